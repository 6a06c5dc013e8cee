/*
 * Removes one equipment entry from an activity by passing both the Activity and the
 * ActivityEquipment objects to PcsActivityRepository.deleteActivityEquipment. It returns the
 * resulting Flowable of ActivityEquipment. Scheduling is left to FlowableDelayErrorUseCase.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteActivityEquipmentUseCase extends FlowableDelayErrorUseCase<ActivityEquipment, DeleteActivityEquipmentUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    DeleteActivityEquipmentUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityEquipment> buildUseCaseObservable(Params params) {
        // Whole model objects are passed rather than ids, so whatever the repository needs to
        // identify the entry must already be set on them.
        return pcsActivityRepository.deleteActivityEquipment(params.activity, params.activityEquipment);
    }

    /**
     * Pairs the owning activity with the equipment entry. Both are set only in the constructor,
     * and no null check is done here.
     */
    public static class Params {
        private Activity activity;
        private ActivityEquipment activityEquipment;

        public Params(Activity activity, ActivityEquipment activityEquipment) {
            this.activity = activity;
            this.activityEquipment = activityEquipment;
        }
    }
}
