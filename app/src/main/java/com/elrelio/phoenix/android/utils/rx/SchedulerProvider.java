/*
 * Supplies RxJava schedulers for computation, I/O, UI and new-thread work.
 */
package com.elrelio.phoenix.android.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler computation();

    Scheduler io();

    Scheduler ui();

    Scheduler newThread();
}
