/*
 * Creates a manpower entry under an activity by passing the Activity and ActivityManpower held in
 * Params to PcsActivityRepository.createActivityManpower. It returns that Flowable unchanged, and
 * the executors go to the FlowableDelayErrorUseCase superclass.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class CreateActivityManpowerUseCase extends FlowableDelayErrorUseCase<ActivityManpower,
        CreateActivityManpowerUseCase.Params> {

    /**
     * Set once by injection; it is the only state the use case holds.
     */
    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    CreateActivityManpowerUseCase(final ThreadExecutor threadExecutor,
                                  final PostExecutionThread postExecutionThread,
                                  final PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ActivityManpower> buildUseCaseObservable(Params params) {
        // params is read immediately, so a null Params throws NullPointerException from this
        // method. Null values inside Params reach the repository unchecked.
        return pcsActivityRepository.createActivityManpower(params.activity, params.activityManpower);
    }

    public static class Params {
        /**
         * Private to Params, yet buildUseCaseObservable can read these fields because Java lets an
         * enclosing class access the private members of its nested class.
         */
        private Activity activity;
        private ActivityManpower activityManpower;

        public Params(Activity activity, ActivityManpower activityManpower) {
            this.activity = activity;
            this.activityManpower = activityManpower;
        }
    }
}
