/*
 * Defines how a caller obtains an RxJava Scheduler, through getScheduler(), so implementations can
 * supply different ones.
 */
package com.ixvolor.pcs.executor;

import io.reactivex.Scheduler;

public interface PostExecutionThread {
    Scheduler getScheduler();
}
