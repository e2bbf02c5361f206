/*
 * Lazily builds one shared greenrobot EventBus that neither logs nor posts anything when an event
 * has no subscriber, and declares three empty event types whose class alone selects the receiving
 * handlers.
 */
package com.elrelio.phoenix.android.domain.bus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class ApplicationEventBus {
    public static EventBus mBusInstance;

    public static EventBus getInstance() {
        if (null == mBusInstance) {
            // set up bus, ignoring no subscriber events
            EventBusBuilder eb = EventBus.builder();
            eb.logNoSubscriberMessages(false);
            eb.sendNoSubscriberEvent(false);
            mBusInstance = eb.build();
        }

        return mBusInstance;
    }

    public static class OnForegroundEvent {}
    public static class OnBackgroundEvent {}

    public static class ShowNotationPopupAskedEvent { }

}
