/*
 * Forwards runnables to a wrapped executor until shutdown is called. After that, new submissions
 * are dropped, and queued tasks that have not started are skipped.
 */
package com.ixvolor.pcs.utils;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Executor that does not execute the submitted commands if shutdown() has been called.
 */
public class ScopedExecutor implements Executor {

    private final Executor executor;
    private final AtomicBoolean shutdown;

    public ScopedExecutor(@NonNull Executor executor) {
        shutdown = new AtomicBoolean();
        this.executor = executor;
    }

    @Override
    public void execute(@NonNull Runnable command) {
        // Skips queuing entirely once shut down.
        if (shutdown.get()) {
            return;
        }

        executor.execute(() -> {
            // Checked again at run time, so tasks queued before shutdown but not yet started do
            // nothing. A task already running is not interrupted.
            if (shutdown.get()) {
                return;
            }
            command.run();
        });
    }

    public void shutdown() {
        shutdown.set(true);
    }
}
