/*
 * Sets the jobManager field of a GcmJobService from a JobManager provider. injectMembers fetches
 * one JobManager per call and passes it to the static injectJobManager.
 */
package com.ixvolor.pcs.services.job.base;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GcmJobService_MembersInjector
    implements MembersInjector<GcmJobService> {
  private final Provider<JobManager> jobManagerProvider;

  public GcmJobService_MembersInjector(Provider<JobManager> jobManagerProvider) {
    this.jobManagerProvider = jobManagerProvider;
  }

  public static MembersInjector<GcmJobService> create(
      Provider<JobManager> jobManagerProvider) {
    return new GcmJobService_MembersInjector(jobManagerProvider);
  }

  @Override
  public void injectMembers(GcmJobService instance) {
    injectJobManager(instance, jobManagerProvider.get());
  }

  public static void injectJobManager(GcmJobService instance, JobManager jobManager) {
    // The field is package-private, so this write depends on staying in the same package.
    instance.jobManager = jobManager;
  }
}
