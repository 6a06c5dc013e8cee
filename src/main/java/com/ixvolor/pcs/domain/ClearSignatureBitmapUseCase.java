/*
 * Runs ImageUtils.clearSignature for one assignee id, with the injected Activity, as a
 * CompletableUseCase. Params carries the id, and the work waits until the returned Completable is
 * subscribed.
 */
package com.ixvolor.pcs.domain;

import android.app.Activity;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.utils.ImageUtils;

import io.reactivex.Completable;

import javax.inject.Inject;

public class ClearSignatureBitmapUseCase extends CompletableUseCase<ClearSignatureBitmapUseCase.Params> {

    /**
     * Passed to ImageUtils.clearSignature on every run; the Activity instance is chosen by
     * injection.
     */
    private final Activity activity;

    @Inject
    ClearSignatureBitmapUseCase(ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread,
                                Activity activity) {
        super(threadExecutor, postExecutionThread);
        this.activity = activity;
    }

    @Override
    Completable buildUseCaseObservable(Params params) {
        // fromAction defers the call until subscription and repeats it on each subscription.
        // params.assigneeId is read at that moment, so a null params or an exception from
        // clearSignature reaches the subscriber as onError.
        return Completable.fromAction(() -> ImageUtils.clearSignature(activity, params.assigneeId));
    }

    public static class Params {

        /**
         * Public and non-final, so a change made after the stream is built but before it is
         * subscribed is the id that gets cleared.
         */
        public int assigneeId;

        public Params(int assigneeId) {
            this.assigneeId = assigneeId;
        }

        /**
         * Same result as the constructor; for example, forParams(7) returns a Params whose
         * assigneeId is 7.
         */
        public static Params forParams(int assigneeId) {
            return new Params(assigneeId);
        }
    }
}
