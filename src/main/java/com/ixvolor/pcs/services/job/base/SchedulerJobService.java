package com.ixvolor.pcs.services.job.base;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.FrameworkJobSchedulerService;
import com.ixvolor.pcs.IxvolorApplication;

import javax.inject.Inject;

/**
 * The framework JobScheduler's entry point into the job queue: when a scheduled wake-up fires,
 * the queue's scheduler runs the pending jobs. Needs the BIND_JOB_SERVICE permission in the
 * manifest.
 */
public class SchedulerJobService extends FrameworkJobSchedulerService {

  /**
   * Not private, so the injector in this package can assign it.
   */
  @Inject JobManager jobManager;

  /** Default constructor, required so that Android can instantiate the service. */
  @Inject
  public SchedulerJobService() {}

  /**
   * When Android created the service itself, nothing injected the field, so the application's
   * queue is taken instead.
   */
  @Override
  protected JobManager getJobManager() {
    if (jobManager == null) {
      jobManager = IxvolorApplication.get(this).getJobManager();
    }
    return jobManager;
  }
}
