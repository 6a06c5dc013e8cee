/*
 * Fetches information for one shift, picked by a date string and a shift index, as a Flowable of
 * Shift through FlowableDelayErrorUseCase. It mirrors the local variant but calls
 * PcsActivityRepository.getShiftInfo rather than getShiftInfoLocally.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetShiftInfoUseCase extends FlowableDelayErrorUseCase<Shift, GetShiftInfoUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    GetShiftInfoUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                        PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Shift> buildUseCaseObservable(Params params) {
        return pcsActivityRepository.getShiftInfo(params.date, params.shiftIndex);
    }

    /**
     * Both fields are private and set once in the constructor. The enclosing use case reads them
     * directly, so no getters are needed.
     */
    public static class Params {
        private String date;
        private int shiftIndex;

        public Params(String date, int shiftIndex) {
            this.date = date;
            this.shiftIndex = shiftIndex;
        }
    }
}
