/*
 * Deletes an activity within a shift as a reactive use case. The two executors are handed to the
 * FlowableDelayErrorUseCase base. buildUseCaseObservable passes the shift id and Activity held in
 * Params to PcsActivityRepository.deleteActivity and returns its Flowable of Activity unchanged.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteActivityUseCase extends FlowableDelayErrorUseCase<Activity, DeleteActivityUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    DeleteActivityUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Activity> buildUseCaseObservable(Params params) {
        // The repository is reached only when this method runs. shiftId goes through as any int,
        // including 0 or a negative value, and a null activity is passed on without a check here.
        return pcsActivityRepository.deleteActivity(params.shiftId, params.activity);
    }

    public static class Params {
        private int shiftId;
        private Activity activity;

        public Params(int shiftId, Activity activity) {
            this.shiftId = shiftId;
            this.activity = activity;
        }
    }
}
