/*
 * Removes one manpower entry from an activity by passing the Activity and the ActivityManpower
 * objects to PcsActivityRepository.deleteActivityManpower. It returns the resulting Flowable of
 * ActivityManpower. Scheduling comes from FlowableDelayErrorUseCase.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteActivityManpowerUseCase extends FlowableDelayErrorUseCase<ActivityManpower, DeleteActivityManpowerUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    DeleteActivityManpowerUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityManpower> buildUseCaseObservable(Params params) {
        // Both arguments are full model objects, not ids, so the repository relies on whatever
        // identifiers they already carry.
        return pcsActivityRepository.deleteActivityManpower(params.activity, params.activityManpower);
    }

    /**
     * Holds the owning activity and the manpower entry. Both are set once in the constructor with
     * no null check.
     */
    public static class Params {
        private Activity activity;
        private ActivityManpower activityManpower;

        public Params(Activity activity, ActivityManpower activityManpower) {
            this.activity = activity;
            this.activityManpower = activityManpower;
        }
    }
}
