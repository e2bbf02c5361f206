package com.elrelio.android.event;

/**
 * Posted when a company's rating says the member may rate it, so that the company page offers the
 * rating.
 */
public class CompanyRateEvent {
}
