/*
 * Fetches a single activity by id from PcsActivityRepository as a FlowableUseCase. Params carries
 * only that id, and buildUseCaseObservable passes it through unchanged.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetActivityLocallyUseCase extends FlowableUseCase<Activity, GetActivityLocallyUseCase.Params> {

  private final PcsActivityRepository pcsActivityRepository;

  @Inject
  GetActivityLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository){
    super(threadExecutor, postExecutionThread);
    this.pcsActivityRepository = pcsActivityRepository;
  }

  @Override
  Flowable<Activity> buildUseCaseObservable(Params params) {
    return pcsActivityRepository.getActivityLocally(params.activityId);
  }

  public static class Params {
    /**
     * Private, but the outer use case may still read it, since nested private members are visible
     * within the top-level class.
     */
    private int activityId;

    public Params(int activityId){
      this.activityId = activityId;
    }
  }
}
