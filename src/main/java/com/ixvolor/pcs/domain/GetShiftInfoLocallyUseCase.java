/*
 * Loads information for one shift, chosen by a date string and a shift index, from local storage
 * as a Flowable of Shift through FlowableDelayErrorUseCase. Its result type is a bare Shift, not
 * the IxvolorResponse wrapper used by the list use cases.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetShiftInfoLocallyUseCase extends FlowableDelayErrorUseCase<Shift, GetShiftInfoLocallyUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    GetShiftInfoLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    /**
     * Forwards date and shiftIndex unchanged to getShiftInfoLocally; no range check is made on the
     * index.
     */
    @Override
    Flowable<Shift> buildUseCaseObservable(Params params) {
        return pcsActivityRepository.getShiftInfoLocally(params.date, params.shiftIndex);
    }

    public static class Params {
        private String date;
        private int shiftIndex;

        public Params(String date, int shiftIndex) {
            this.date = date;
            this.shiftIndex = shiftIndex;
        }
    }
}
