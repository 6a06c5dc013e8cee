/*
 * Queries reports of one type over a date span and exposes them as a Flowable of
 * IxvolorResponse<Report>. Params groups the report type with the from and to dates, all kept as
 * strings. buildUseCaseObservable passes them to ReportRepository.getReports without parsing.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetReportsUseCase extends FlowableUseCase<IxvolorResponse<Report>, GetReportsUseCase.Params> {

    private final ReportRepository reportRepository;

    @Inject
    GetReportsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                      ReportRepository reportRepository) {
        super(threadExecutor, postExecutionThread);
        this.reportRepository = reportRepository;
    }

    @Override
    Flowable<IxvolorResponse<Report>> buildUseCaseObservable(Params params) {
        return reportRepository.getReports(params.reportType, params.dateFrom, params.dateTo);
    }

    public static class Params {
        private String reportType;
        private String dateFrom;
        private String dateTo;

        /**
         * Dates stay as plain strings. Their format, and whether dateFrom comes before dateTo, are
         * not checked here.
         */
        public Params(String reportType, String dateFrom, String dateTo) {
            this.reportType = reportType;
            this.dateFrom = dateFrom;
            this.dateTo = dateTo;
        }
    }
}
