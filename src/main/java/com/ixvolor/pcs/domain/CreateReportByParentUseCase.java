/*
 * Asks ReportRepository.createReport for a report of a given type attached to a parent, identified
 * by parent type and id, and returns that Flowable of Report. Unlike its sibling use cases, it
 * extends FlowableUseCase rather than FlowableDelayErrorUseCase. It also takes the repository as
 * its first constructor argument.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class CreateReportByParentUseCase extends FlowableUseCase<Report, CreateReportByParentUseCase.Params> {

    private final ReportRepository reportRepository;

    @Inject
    public CreateReportByParentUseCase(ReportRepository reportRepository,
                                       ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.reportRepository = reportRepository;
    }

    @Override
    Flowable<Report> buildUseCaseObservable(Params params) {
        // reportType and parentType are both Strings passed by position, so swapping them compiles
        // but asks for the wrong report.
        return reportRepository.createReport(params.reportType, params.parentType, params.parentId);
    }

    public static class Params {
        private String reportType;
        private String parentType;
        private int parentId;

        public Params(String reportType, String parentType, int parentId) {
            this.reportType = reportType;
            this.parentType = parentType;
            this.parentId = parentId;
        }

        /**
         * Does the same as the constructor and adds nothing more, since it returns a new Params
         * built from the three arguments.
         */
        public static Params forParams(String reportType, String parentType, int parentId) {
            return new Params(reportType, parentType, parentId);
        }
    }
}
