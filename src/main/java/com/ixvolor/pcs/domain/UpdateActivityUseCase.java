/*
 * Wraps PcsActivityRepository.updateActivity as a use case that emits the updated Activity through
 * a Flowable. It is built on FlowableDelayErrorUseCase with the injected executor pair.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class UpdateActivityUseCase extends FlowableDelayErrorUseCase<Activity, UpdateActivityUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    UpdateActivityUseCase(ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread,
                          PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Activity> buildUseCaseObservable(Params params) {
        // The Activity held by Params is forwarded without any check, so a null activity reaches
        // the repository as null.
        return pcsActivityRepository.updateActivity(params.activity);
    }

    public static class Params {
        private Activity activity;

        public Params(Activity activity) {
            this.activity = activity;
        }
    }
}
