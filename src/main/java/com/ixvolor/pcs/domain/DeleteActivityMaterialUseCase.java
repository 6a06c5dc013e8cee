/*
 * Removes one material from an activity as a reactive use case. The thread executor and
 * post-execution thread go straight to the FlowableDelayErrorUseCase base. buildUseCaseObservable
 * forwards the Params pair to PcsActivityRepository.deleteActivityMaterial and returns that
 * Flowable of ActivityMaterial unchanged.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteActivityMaterialUseCase extends FlowableDelayErrorUseCase<ActivityMaterial, DeleteActivityMaterialUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    DeleteActivityMaterialUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityMaterial> buildUseCaseObservable(Params params) {
        // The repository is called only when this method runs, not when Params is built. Neither
        // Params field is null-checked, so a null activity or material reaches the repository as
        // is. The fields are private but readable here because Params is nested in this class.
        return pcsActivityRepository.deleteActivityMaterial(params.activity, params.material);
    }

    public static class Params {
        private Activity activity;
        private ActivityMaterial material;

        public Params(Activity activity, ActivityMaterial material) {
            this.activity = activity;
            this.material = material;
        }
    }
}
