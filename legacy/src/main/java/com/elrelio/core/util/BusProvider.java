package com.elrelio.core.util;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * Holds the Otto buses of the application. {@link #getInstance()} accepts posts and registrations
 * from any thread; {@link #getInstanceThreadEnforcer()} is the bus that insists on the main thread.
 */
public final class BusProvider {

    private static final Bus BUS = new Bus(ThreadEnforcer.ANY);

    private static final Bus BUS_MAIN = new Bus(ThreadEnforcer.MAIN);

    private BusProvider() {
    }

    public static Bus getInstance() {
        return BUS;
    }

    public static Bus getInstanceThreadEnforcer() {
        return BUS_MAIN;
    }
}
