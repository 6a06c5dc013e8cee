/*
 * Creates an equipment entry under an activity by forwarding the Activity and ActivityEquipment in
 * Params to PcsActivityRepository.createActivityEquipment. It returns that Flowable unchanged
 * through the FlowableDelayErrorUseCase superclass, which receives the two executors.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class CreateActivityEquipmentUseCase extends FlowableDelayErrorUseCase<ActivityEquipment,
        CreateActivityEquipmentUseCase.Params> {

    /**
     * The repository is the only state the use case keeps; it is set once by injection.
     */
    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    CreateActivityEquipmentUseCase(final ThreadExecutor threadExecutor,
                                   final PostExecutionThread postExecutionThread,
                                   final PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityEquipment> buildUseCaseObservable(Params params) {
        // params is dereferenced at once, so a null Params throws NullPointerException here. Null
        // fields inside it are passed on unchecked.
        return pcsActivityRepository.createActivityEquipment(params.activity, params.activityEquipment);
    }

    public static class Params {
        /**
         * These fields are private and are read only by the enclosing class, which Java allows for
         * nested-class members.
         */
        private Activity activity;
        private ActivityEquipment activityEquipment;

        public Params(Activity activity, ActivityEquipment activityEquipment) {
            this.activity = activity;
            this.activityEquipment = activityEquipment;
        }
    }
}
