/*
 * Clears a report signature locally by passing the Signature held in Params to
 * ReportRepository.clearSignatureLocally and returning that Flowable as is. The two executors go
 * unchanged to the FlowableUseCase superclass, and the repository is the only state kept here.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class ClearReportAssigneeLocallyUseCase extends
        FlowableUseCase<Signature, ClearReportAssigneeLocallyUseCase.Params> {

    private final ReportRepository reportRepository;

    @Inject
    ClearReportAssigneeLocallyUseCase(final ThreadExecutor threadExecutor,
                                      final PostExecutionThread postExecutionThread,
                                      final ReportRepository reportRepository) {
        super(threadExecutor, postExecutionThread);
        this.reportRepository = reportRepository;
    }

    @Override
    Flowable<Signature> buildUseCaseObservable(Params params) {
        // params is dereferenced at once, so a null Params throws NullPointerException from this
        // method itself, before any stream exists.
        return reportRepository.clearSignatureLocally(params.signature);
    }

    public static class Params {

        /**
         * Package-private and mutable; the value used is whatever the field holds when
         * buildUseCaseObservable runs.
         */
        Signature signature;

        public Params(Signature signature) {
            this.signature = signature;
        }
    }
}
