package com.ixvolor.pcs;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.birbit.android.jobqueue.JobManager;
import com.blankj.utilcode.util.Utils;
import com.ixvolor.pcs.injection.component.ApplicationComponent;
import com.ixvolor.pcs.injection.component.DaggerApplicationComponent;
import com.ixvolor.pcs.injection.module.ApplicationModule;

import io.realm.Realm;

import timber.log.Timber;

/**
 * The application: sets up logging, the local store, the helpers' application reference and
 * WorkManager, and holds the application component that every screen and worker is injected from.
 */
public class IxvolorApplication extends Application {

    private ApplicationModule applicationModule;
    private ApplicationComponent applicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Debug logging only in debuggable builds.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Timber.plant(new Timber.DebugTree());
        }
        // Utils.getApp() is what the repositories hand to WorkUtils.
        Utils.init(this);
        Realm.init(this);
        // The manifest has no WorkManager initializer provider, so it is set up here.
        try {
            WorkManager.initialize(this, new Configuration.Builder().build());
        } catch (IllegalStateException e) {
            // Already set up in this process (a test host creating the application again).
            Timber.w(e, "WorkManager already initialized");
        }
    }

    public static IxvolorApplication get(Context context) {
        return (IxvolorApplication) context.getApplicationContext();
    }

    /**
     * Built on first use and kept for the life of the process.
     */
    public synchronized ApplicationComponent getComponent() {
        if (applicationComponent == null) {
            applicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(getApplicationModule())
                    .build();
        }
        return applicationComponent;
    }

    /**
     * The component's job queue, for job services that Android creates without injection.
     */
    public JobManager getJobManager() {
        return getApplicationModule().jobManager();
    }

    private synchronized ApplicationModule getApplicationModule() {
        if (applicationModule == null) {
            applicationModule = new ApplicationModule(this);
        }
        return applicationModule;
    }
}
