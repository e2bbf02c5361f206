/*
 * Holds one lazily created app-wide RxBus for AppEvent, whose BehaviorSubject replays the latest
 * posted event to each new subscriber.
 */
package com.elrelio.phoenix.android.domain.bus;

import com.elrelio.phoenix.android.domain.event.AppEvent;

/**
 * Application Sticky Bus
 */
public class ApplicationStickyBus extends RxBus<AppEvent> {

    public static ApplicationStickyBus mInstance;

    public static ApplicationStickyBus getInstance() {
        if (null == mInstance) {
            mInstance = new ApplicationStickyBus();
        }

        return mInstance;
    }

}
