package com.ixvolor.pcs.injection.module;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;
import com.ixvolor.pcs.IxvolorApplication;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.RealmHelper;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.executor.JobExecutor;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.executor.UIThread;
import com.ixvolor.pcs.injection.ApplicationContext;
import com.ixvolor.pcs.services.job.base.BaseJob;
import com.ixvolor.pcs.services.job.base.GcmJobService;
import com.ixvolor.pcs.services.job.base.SchedulerJobService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * Application-wide bindings: the application itself, preferences, the executors the use cases run
 * on, the Retrofit service and the background job queue.
 */
@Module
public class ApplicationModule {
  protected final Application mApplication;
  private JobManager jobManager;

  public ApplicationModule(Application application) {
    mApplication = application;
  }

  @Provides
  Application provideApplication() {
    return mApplication;
  }

  @Provides
  @ApplicationContext
  Context provideApplicationContext() {
    return mApplication;
  }

  /**
   * The app's default preferences file, read and written through PreferenceHelper.
   */
  @Provides
  @Singleton
  SharedPreferences provideSharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(mApplication);
  }

  @Provides
  @Singleton
  ThreadExecutor provideThreadExecutor(JobExecutor jobExecutor) {
    return jobExecutor;
  }

  @Provides
  @Singleton
  PostExecutionThread providePostExecutionThread(UIThread uiThread) {
    return uiThread;
  }

  /**
   * RealmHelper has only static members, so a fresh instance per request costs nothing.
   */
  @Provides
  RealmHelper provideRealmHelper() {
    return new RealmHelper();
  }

  /**
   * Caching on: requests go to the network, with answers kept in the HTTP cache.
   */
  @Provides
  @Singleton
  Retrofit provideRetrofitInstance(RealmHelper realmHelper, PreferenceHelper preferenceHelper) {
    return RetrofitService.Creator.newRetrofitInstance(mApplication, true, realmHelper,
        preferenceHelper);
  }

  @Provides
  @Singleton
  RetrofitService provideInnovatubeService(Retrofit retrofit) {
    return retrofit.create(RetrofitService.class);
  }

  /**
   * One queue per module. Jobs are woken by the framework JobScheduler through
   * SchedulerJobService, or on releases before Lollipop by Google's task service through
   * GcmJobService. Every job added is handed the application component before it runs, so BaseJob
   * subclasses can inject themselves.
   */
  @Provides
  @Singleton
  public synchronized JobManager jobManager() {
    // Kept here too, so a job service that Android starts on its own (see SchedulerJobService)
    // reaches the same queue as the rest of the app.
    if (jobManager != null) {
      return jobManager;
    }
    Configuration.Builder builder = new Configuration.Builder(mApplication)
        .minConsumerCount(1)
        .maxConsumerCount(3)
        .loadFactor(3)
        .consumerKeepAlive(120)
        .injector(job -> {
          if (job instanceof BaseJob) {
            ((BaseJob) job).inject(IxvolorApplication.get(mApplication).getComponent());
          }
        });
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      builder.scheduler(FrameworkJobSchedulerService.createSchedulerFor(mApplication,
          SchedulerJobService.class), true);
    } else {
      builder.scheduler(GcmJobSchedulerService.createSchedulerFor(mApplication,
          GcmJobService.class), true);
    }
    jobManager = new JobManager(builder.build());
    return jobManager;
  }

  @Provides
  @Singleton
  JobScheduler jobScheduler() {
    return (JobScheduler) mApplication.getSystemService(Context.JOB_SCHEDULER_SERVICE);
  }

  @Provides
  GcmJobService provideGcmJobService(JobManager jobManager) {
    return new GcmJobService(jobManager);
  }
}
