/*
 * Provides a JobScheduler by calling ApplicationModule.jobScheduler() on each get(), keeping no
 * instance of its own. A null return is rejected with NullPointerException.
 */
package com.ixvolor.pcs.injection.module;

import android.app.job.JobScheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_JobSchedulerFactory implements Factory<JobScheduler> {
  private final ApplicationModule module;

  public ApplicationModule_JobSchedulerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public JobScheduler get() {
    return Preconditions.checkNotNull(
        module.jobScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_JobSchedulerFactory create(ApplicationModule module) {
    return new ApplicationModule_JobSchedulerFactory(module);
  }

  /**
   * Static form of get() for a caller that already holds the module; it applies the same null
   * check.
   */
  public static JobScheduler proxyJobScheduler(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.jobScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
