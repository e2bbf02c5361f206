/*
 * Base view, presenter and router types. Presenters get attach and detach, screen-appearance and
 * bundle save and restore hooks.
 */
package com.elrelio.phoenix.android.modules.core;

import android.os.Bundle;

import com.elrelio.phoenix.android.utils.analytics.CurrentScreen;

public interface BaseContract {

    interface View {}

    interface Presenter {
        void subscribe(View view);
        void unsubscribe(View view);
        void onViewAppeared(CurrentScreen currentScreen);

        void onRestore(Bundle savedInstanceState);
        void onSave(Bundle savedInstanceState);
    }

    interface Router {}
}
