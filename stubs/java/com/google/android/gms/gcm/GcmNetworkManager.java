// Stand-in for com.google.android.gms.gcm.GcmNetworkManager (play-services-gcm, not served), as
// android-priority-jobqueue's GcmScheduler calls it: a scheduled one-off task starts its
// GcmTaskService with the task's extras once the window opens (the network requirement
// is not watched); cancelAllTasks drops the tasks of a service that have not started yet. Tasks
// do not survive the process. Google's scheduler is not rebuilt.
package com.google.android.gms.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GcmNetworkManager {
    private static GcmNetworkManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Pending> pending = new ArrayList<>();

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (instance == null) {
            instance = new GcmNetworkManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void schedule(Task task) {
        Intent intent = new Intent()
                .setComponent(new ComponentName(context, task.getServiceName()))
                .putExtra(GcmTaskService.EXTRA_EXTRAS, task.getExtras());
        long delaySeconds = task instanceof OneoffTask ? ((OneoffTask) task).getWindowStart() : 0;
        post(task.getServiceName(), intent, delaySeconds * 1000L);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        Iterator<Pending> iterator = pending.iterator();
        while (iterator.hasNext()) {
            Pending entry = iterator.next();
            if (entry.serviceName.equals(service.getName())) {
                handler.removeCallbacks(entry);
                iterator.remove();
            }
        }
    }

    /** Sends a task that asked to be rescheduled again, after 30 seconds. */
    synchronized void restart(Intent intent) {
        post(intent.getComponent().getClassName(), intent, 30_000L);
    }

    private void post(String serviceName, Intent intent, long delayMillis) {
        Pending entry = new Pending(serviceName, intent);
        pending.add(entry);
        handler.postDelayed(entry, delayMillis);
    }

    private final class Pending implements Runnable {
        final String serviceName;
        final Intent intent;

        Pending(String serviceName, Intent intent) {
            this.serviceName = serviceName;
            this.intent = intent;
        }

        @Override
        public void run() {
            synchronized (GcmNetworkManager.this) {
                pending.remove(this);
            }
            context.startService(intent);
        }
    }
}
