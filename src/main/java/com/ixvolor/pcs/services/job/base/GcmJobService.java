package com.ixvolor.pcs.services.job.base;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

import javax.inject.Inject;

public class GcmJobService extends GcmJobSchedulerService {

  /**
   * Not private, so the injector in this package can assign it. It stays null until injection or
   * the second constructor sets it.
   */
  @Inject JobManager jobManager;

  /** Default constructor, required so that Android can instantiate the service. */
  public GcmJobService() {}

  /**
   * Constructor that takes a JobManager directly instead of relying on injection. It is returned
   * by {@link #getJobManager()}.
   */
  public GcmJobService(JobManager jobManager) {
    super();

    this.jobManager = jobManager;
  }

  /**
   * Returns null if nothing set the field.
   */
  @Override
  protected JobManager getJobManager() {
    return jobManager;
  }
}
