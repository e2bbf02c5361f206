package com.elrelio.core.event;

public class F2FSubscriptionEvent {
}
