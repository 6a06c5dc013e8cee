/*
 * Routes one material entry of an activity to PcsActivityRepository and returns the repository's
 * Flowable of ActivityMaterial. If the entry's deleted flag is 1, the repository deletes it from
 * the activity. For any other value the entry goes to createActivityMaterial, which is also the
 * path for edits, since no update call appears here. Params groups the activity and the entry.
 */
package com.ixvolor.pcs.domain;

import android.content.Context;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SyncMaterialUseCase extends FlowableUseCase<ActivityMaterial, SyncMaterialUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    SyncMaterialUseCase(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityMaterial> buildUseCaseObservable(Params params) {
        Activity activity = params.activity;
        ActivityMaterial activityMaterial = params.activityMaterial;
        // Only the exact value 1 means deleted, so a flag of 0 or 2 both create. The chosen
        // repository call is made while the stream is built, not on subscription.
        if (activityMaterial.getIsDeleted() == 1) {
            return pcsActivityRepository.deleteActivityMaterial(activity, activityMaterial);
        }
        else
            return pcsActivityRepository.createActivityMaterial(activity, activityMaterial);
    }

    public static class Params {
        Activity activity;
        ActivityMaterial activityMaterial;
        Context context;

        public Params(Activity activity, ActivityMaterial activityMaterial, Context context) {
            this.activity = activity;
            this.activityMaterial = activityMaterial;
            this.context = context;
        }
    }
}
