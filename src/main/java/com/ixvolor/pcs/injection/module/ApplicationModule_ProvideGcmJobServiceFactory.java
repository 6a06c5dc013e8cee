/*
 * Provides a GcmJobService from ApplicationModule.provideGcmJobService, passing it a JobManager
 * drawn from jobManagerProvider. The provider is read inside get(), not in the constructor. So the
 * JobManager is resolved each time a service is requested, and its own wiring may finish after
 * this factory is created. A null result throws NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import com.birbit.android.jobqueue.JobManager;
import com.ixvolor.pcs.services.job.base.GcmJobService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideGcmJobServiceFactory implements Factory<GcmJobService> {
  private final ApplicationModule module;

  private final Provider<JobManager> jobManagerProvider;

  public ApplicationModule_ProvideGcmJobServiceFactory(
      ApplicationModule module, Provider<JobManager> jobManagerProvider) {
    this.module = module;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public GcmJobService get() {
    return Preconditions.checkNotNull(
        module.provideGcmJobService(jobManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideGcmJobServiceFactory create(
      ApplicationModule module, Provider<JobManager> jobManagerProvider) {
    return new ApplicationModule_ProvideGcmJobServiceFactory(module, jobManagerProvider);
  }

  /**
   * Same null check as get(), but the caller passes the JobManager directly instead of a Provider.
   */
  public static GcmJobService proxyProvideGcmJobService(
      ApplicationModule instance, JobManager jobManager) {
    return Preconditions.checkNotNull(
        instance.provideGcmJobService(jobManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
