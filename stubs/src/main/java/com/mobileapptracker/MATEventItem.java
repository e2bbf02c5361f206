// Stand-in for MobileAppTracker's com.mobileapptracker.MATEventItem (MobileAppTracker 3.x, which no
// registry serves).
package com.mobileapptracker;

/**
 * One line of a measured purchase: item, quantity, unit price and the line's revenue.
 */
public class MATEventItem {

    public MATEventItem(String item, int quantity, double unitPrice, double revenue) {
    }
}
