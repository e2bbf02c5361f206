/*
 * Holds one lazily created RxBus for InternetEvent, so a new subscriber immediately gets the
 * latest posted internet event.
 */
package com.elrelio.phoenix.android.domain.bus;

import com.elrelio.phoenix.android.domain.event.InternetEvent;

/**
 * Internet Sticky Bus
 */
public class InternetRxBus extends RxBus<InternetEvent> {

    public static InternetRxBus mInstance;

    public static InternetRxBus getInstance() {
        if (null == mInstance) {
            mInstance = new InternetRxBus();
        }

        return mInstance;
    }

}
