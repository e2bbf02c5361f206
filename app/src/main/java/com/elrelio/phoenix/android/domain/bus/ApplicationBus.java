/*
 * Holds one lazily created app-wide PublisherRxBus for AppEvent, so subscribers receive only
 * events posted after they subscribe.
 */
package com.elrelio.phoenix.android.domain.bus;

import com.elrelio.phoenix.android.domain.event.AppEvent;

/**
 * Application bus
 */
public class ApplicationBus extends PublisherRxBus<AppEvent> {

    public static ApplicationBus mInstance;

    public static ApplicationBus getInstance() {
        if (null == mInstance) {
            mInstance = new ApplicationBus();
        }

        return mInstance;
    }

}
