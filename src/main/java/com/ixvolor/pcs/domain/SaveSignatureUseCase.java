/*
 * Turns an assignee id and a signature bitmap into a single-item Flowable of the File returned by
 * ImageUtils.saveSignature, using the Android Activity injected at construction. The executor and
 * post-execution thread go to FlowableUseCase, which runs the stream, while Params carries the
 * per-call inputs.
 */
package com.ixvolor.pcs.domain;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.utils.ImageUtils;

import io.reactivex.Flowable;

import java.io.File;

import javax.inject.Inject;

public class SaveSignatureUseCase extends FlowableUseCase<File, SaveSignatureUseCase.Params> {

    private final Activity activity;

    @Inject
    SaveSignatureUseCase(ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread,
                         Activity activity) {
        super(threadExecutor, postExecutionThread);
        this.activity = activity;
    }

    @Override
    Flowable<File> buildUseCaseObservable(Params params) {
        // defer postpones saveSignature until subscription, where a bare Flowable.just would call
        // it at once on the thread building the stream. If saveSignature returns null, just
        // throws, and defer passes that on as an error signal.
        return Flowable.defer(() ->
                Flowable.just(ImageUtils.saveSignature(activity, params.assigneeId, params.bitmap))
        );
    }

    public static class Params {
        public int assigneeId;
        public Bitmap bitmap;

        public Params(int assigneeId, Bitmap bitmap) {
            this.assigneeId = assigneeId;
            this.bitmap = bitmap;
        }

        public static Params forParams(int assigneeId, Bitmap bitmap) {
            return new Params(assigneeId, bitmap);
        }
    }
}
