/*
 * Creates a material entry under an activity by passing the Activity and ActivityMaterial from
 * Params to PcsActivityRepository.createActivityMaterial. It returns that Flowable unchanged, with
 * the executors handed to the FlowableDelayErrorUseCase superclass.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class CreateActivityMaterialUseCase extends FlowableDelayErrorUseCase<ActivityMaterial,
        CreateActivityMaterialUseCase.Params> {

    /**
     * Injected once; it is the only state the use case holds.
     */
    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    CreateActivityMaterialUseCase(final ThreadExecutor threadExecutor,
                                  final PostExecutionThread postExecutionThread,
                                  final PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityMaterial> buildUseCaseObservable(Params params) {
        // params is dereferenced right away, so a null Params throws NullPointerException here.
        // Null fields inside Params are passed to the repository unchecked.
        return pcsActivityRepository.createActivityMaterial(params.activity, params.activityMaterial);
    }

    public static class Params {
        /**
         * These are private but readable by buildUseCaseObservable, since Java lets an enclosing
         * class reach the private members of its nested class.
         */
        private Activity activity;
        private ActivityMaterial activityMaterial;

        public Params(Activity activity, ActivityMaterial activityMaterial) {
            this.activity = activity;
            this.activityMaterial = activityMaterial;
        }
    }
}
