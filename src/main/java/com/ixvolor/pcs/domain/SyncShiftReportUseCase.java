/*
 * Hands the shift in Params to PcsActivityRepository.getShiftInfo and returns that Flowable of
 * Shift unchanged, with the FlowableUseCase base class taking the executor and post-execution
 * thread. No local data is checked or transformed before the call.
 */
package com.ixvolor.pcs.domain;

import android.content.Context;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SyncShiftReportUseCase extends FlowableUseCase<Shift, SyncShiftReportUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;


    @Inject
    SyncShiftReportUseCase(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Shift> buildUseCaseObservable(Params params) {
        Shift shift = params.shift;
        // getShiftInfo is called as soon as the stream is built, not deferred to subscription.
        return pcsActivityRepository.getShiftInfo(shift);
    }

    public static class Params {
        Shift shift;
        Context context;


        public Params(Shift shift, Context context) {
            this.shift = shift;
            this.context = context;
        }
    }
}
