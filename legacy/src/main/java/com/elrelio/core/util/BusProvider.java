package com.elrelio.core.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the Otto buses of the application. {@link #getInstance()} accepts posts and registrations
 * from any thread; {@link #getInstanceThreadEnforcer()} is the bus whose subscribers register on the
 * main thread: what is posted to it from another thread (counters parsed in the background) is
 * handed to the main thread.
 * A screen may be registered twice (its base class and itself both register it on resume): the
 * second registration is ignored, as the callers expect.
 */
public final class BusProvider {

    private static final Bus BUS = new RegisterOnceBus(ThreadEnforcer.ANY);

    private static final Bus BUS_MAIN = new RegisterOnceBus(ThreadEnforcer.MAIN) {

        private final Handler mainThread = new Handler(Looper.getMainLooper());

        @Override
        public void post(final Object event) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event);
            } else {
                mainThread.post(() -> super.post(event));
            }
        }
    };

    private static class RegisterOnceBus extends Bus {

        RegisterOnceBus(ThreadEnforcer enforcer) {
            super(enforcer);
        }

        @Override
        public void register(Object object) {
            try {
                super.register(object);
            } catch (IllegalArgumentException e) {
                // Already registered
            }
        }
    }

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }

    public static Bus getInstanceThreadEnforcer() {
        return BUS_MAIN;
    }
}
