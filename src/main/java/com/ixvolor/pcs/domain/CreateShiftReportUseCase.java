/*
 * Creates a report for one shift of a given day through PcsActivityRepository.createShiftReport
 * and returns that Flowable of Report. Only the date string and shift index are taken from Params.
 * Scheduling is handled by FlowableDelayErrorUseCase.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class CreateShiftReportUseCase extends FlowableDelayErrorUseCase<Report, CreateShiftReportUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    CreateShiftReportUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Report> buildUseCaseObservable(Params params) {
        // The date goes through as the caller's String, unparsed and unchecked, and shiftIndex has
        // no range check here.
        return pcsActivityRepository.createShiftReport(params.date, params.shiftIndex);
    }

    /**
     * Set once in the constructor and read directly by the enclosing class, with no setters.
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
