/*
 * Runs a repository action that fetches a report PDF from a URL. Through CompletableUseCase it
 * signals only completion or error, not a Flowable of data. Params holds just the URL string.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Completable;

import javax.inject.Inject;

public class GetReportPdfUseCase extends CompletableUseCase<GetReportPdfUseCase.Params> {

    private final ReportRepository reportRepository;

    @Inject
    GetReportPdfUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                        ReportRepository reportRepository) {
        super(threadExecutor, postExecutionThread);
        this.reportRepository = reportRepository;
    }

    /**
     * The URL is handed to the repository without validation, so an empty or null url reaches
     * getReportPdf as is.
     */
    @Override
    Completable buildUseCaseObservable(Params params) {
        return reportRepository.getReportPdf(params.url);
    }

    public static class Params {
        public String url;

        public Params(String url) {
            this.url = url;
        }
    }
}
