/*
 * Provides a JobManager by calling ApplicationModule.jobManager() on every get(). The factory
 * holds only the module and keeps no built instance. A null result throws NullPointerException
 * carrying the given message.
 */
package com.ixvolor.pcs.injection.module;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_JobManagerFactory implements Factory<JobManager> {
  private final ApplicationModule module;

  public ApplicationModule_JobManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JobManager get() {
    return Preconditions.checkNotNull(
        module.jobManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_JobManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_JobManagerFactory(module);
  }

  /**
   * Static entry that takes a module instance directly, for callers that need no Factory object.
   */
  public static JobManager proxyJobManager(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.jobManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
