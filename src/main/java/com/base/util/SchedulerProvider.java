/*
 * Pair of schedulers; AppSchedulerProvider gives the io pool and the main thread.
 */
package com.base.util;

import io.reactivex.Scheduler;

public interface SchedulerProvider {
    Scheduler io();

    Scheduler ui();
}
