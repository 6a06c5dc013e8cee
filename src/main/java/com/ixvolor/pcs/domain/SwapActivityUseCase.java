/*
 * Moves an activity from one position to another through PcsActivityRepository.swapActivity and
 * reports only completion or failure, as a Completable. Params holds the activity and both
 * positions, and the outer class reads its private fields directly, which Java allows for a nested
 * class.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Completable;

import javax.inject.Inject;

public class SwapActivityUseCase extends CompletableUseCase<SwapActivityUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    public SwapActivityUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Completable buildUseCaseObservable(Params params) {
        // fromAction runs the swap only when subscribed, once per subscription, and turns any
        // thrown exception into an error signal.
        return Completable.fromAction(() -> pcsActivityRepository.swapActivity(params.activity, params.oldPos, params.newPos));
    }

    public static class Params {
        private Activity activity;
        private int oldPos;
        private int newPos;

        public Params(Activity activity, int oldPos, int newPos) {
            this.activity = activity;
            this.oldPos = oldPos;
            this.newPos = newPos;
        }
    }
}
