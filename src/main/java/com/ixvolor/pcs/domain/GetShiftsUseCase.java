/*
 * Supplies a stream of shift responses for a date range. buildUseCaseObservable hands the two
 * strings held in Params straight to ReportRepository.getShifts and returns that Flowable
 * unchanged. The executor and post-execution thread go only to the FlowableUseCase base
 * constructor.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableUseCase} that represents a use case for
 * getting shifts within a date range.
 */
public class GetShiftsUseCase extends FlowableUseCase<IxvolorResponse<Shift>, GetShiftsUseCase.Params> {

    private final ReportRepository reportRepository;

    @Inject
    GetShiftsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ReportRepository reportRepository) {
        super(threadExecutor, postExecutionThread);
        this.reportRepository = reportRepository;
    }

    @Override
    Flowable<IxvolorResponse<Shift>> buildUseCaseObservable(Params params) {
        // The dates are passed on unparsed and unchecked, and a null Params throws
        // NullPointerException at this line.
        return this.reportRepository.getShifts(params.dateFrom, params.dateTo);
    }

    public static class Params {

        /**
         * Private, yet buildUseCaseObservable can read these because an enclosing class may access
         * a nested class's private fields.
         */
        private String dateFrom;
        private String dateTo;

        public Params(String dateFrom, String dateTo) {
            this.dateFrom = dateFrom;
            this.dateTo = dateTo;
        }
    }
}
