/*
 * Pushes one equipment change of an activity to PcsActivityRepository and returns the repository's
 * Flowable of ActivityEquipment. The equipment's deleted flag picks the call: a value of 1 removes
 * it from the given activity, and any other value, including 0, goes to the create path. Params
 * bundles the parent activity and the equipment entry.
 */
package com.ixvolor.pcs.domain;

import android.content.Context;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SyncEquipementsUseCase extends FlowableUseCase<ActivityEquipment, SyncEquipementsUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    SyncEquipementsUseCase(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityEquipment> buildUseCaseObservable(Params params) {
        Activity activity = params.activity;
        ActivityEquipment activityEquipment = params.activityEquipment;
        // Only the exact value 1 counts as deleted, so a flag of 2, for example, still creates.
        // The repository method is invoked here, while the stream is built, not deferred to
        // subscription.
        if (activityEquipment.getIsDeleted() == 1) {
            return pcsActivityRepository.deleteActivityEquipment(activity, activityEquipment);
        }
        else
            return pcsActivityRepository.createActivityEquipment(activity, activityEquipment);
    }

    public static class Params {
        Activity activity;
        ActivityEquipment activityEquipment;
        Context context;

        public Params(Activity activity, ActivityEquipment activityEquipment, Context context) {
            this.activity = activity;
            this.activityEquipment = activityEquipment;
            this.context = context;
        }
    }
}
