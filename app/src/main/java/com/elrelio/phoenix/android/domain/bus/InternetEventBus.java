/*
 * Lazily builds a second greenrobot EventBus, separate from the one in ApplicationEventBus, so
 * events posted here reach only its own subscribers, and events with no subscriber are dropped
 * silently.
 */
package com.elrelio.phoenix.android.domain.bus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class InternetEventBus {
    public static org.greenrobot.eventbus.EventBus mBusInstance;

    public static org.greenrobot.eventbus.EventBus getInstance() {
        if (null == mBusInstance) {
            // set up bus, ignoring no subscriber events
            EventBusBuilder eb = EventBus.builder();
            eb.logNoSubscriberMessages(false);
            eb.sendNoSubscriberEvent(false);
            mBusInstance = eb.build();
        }

        return mBusInstance;
    }
}
