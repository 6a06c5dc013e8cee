// Stand-in for com.google.android.gms.gcm.GcmTaskService (play-services-gcm, not served): the
// base of android-priority-jobqueue's GcmJobSchedulerService. A plain started Service that runs
// each task it is sent on a background thread through onRunTask; Google's task service is not
// rebuilt. Tasks come from the GcmNetworkManager stand-in beside it.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class GcmTaskService extends Service {
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_RESCHEDULE = 1;
    public static final int RESULT_FAILURE = 2;

    static final String EXTRA_EXTRAS = "com.google.android.gms.gcm.EXTRA_EXTRAS";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public GcmTaskService() {
    }

    /** Runs one task off the main thread; returns one of the RESULT_ codes. */
    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Bundle extras = intent.getBundleExtra(EXTRA_EXTRAS);
        executor.execute(() -> {
            int result = onRunTask(new TaskParams(extras));
            if (result == RESULT_RESCHEDULE) {
                GcmNetworkManager.getInstance(this).restart(intent);
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}
