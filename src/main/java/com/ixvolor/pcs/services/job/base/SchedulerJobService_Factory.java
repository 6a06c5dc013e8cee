/*
 * Creates a SchedulerJobService with its no-argument constructor, then sets its jobManager through
 * SchedulerJobService_MembersInjector. Each get() returns a new instance.
 */
package com.ixvolor.pcs.services.job.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SchedulerJobService_Factory implements Factory<SchedulerJobService> {
  private final Provider<JobManager> jobManagerProvider;

  public SchedulerJobService_Factory(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public SchedulerJobService get() {
    SchedulerJobService instance = newSchedulerJobService();
    // During construction jobManager is still unset. It is filled only here, after the constructor
    // returns.
    SchedulerJobService_MembersInjector.injectJobManager(instance, jobManagerProvider.get());
    return instance;
  }

  public static SchedulerJobService_Factory create(Provider<JobManager> jobManagerProvider) {
    return new SchedulerJobService_Factory(jobManagerProvider);
  }

  public static SchedulerJobService newSchedulerJobService() {
    return new SchedulerJobService();
  }
}
