/*
 * Sets the jobManager field of an existing SchedulerJobService from a JobManager provider.
 * SchedulerJobService_Factory also calls the static injectJobManager right after construction.
 */
package com.ixvolor.pcs.services.job.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchedulerJobService_MembersInjector
    implements MembersInjector<SchedulerJobService> {
  private final Provider<JobManager> jobManagerProvider;

  public SchedulerJobService_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<SchedulerJobService> create(
      Provider<JobManager> jobManagerProvider) {
    return new SchedulerJobService_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(SchedulerJobService instance) {
    // Each call asks the provider again, so injecting the same instance twice replaces its
    // JobManager with whatever the provider returns then.
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(SchedulerJobService instance, JobManager jobManager) {
    instance.jobManager = jobManager;
  }
}
