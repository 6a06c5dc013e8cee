package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableUseCase} that represents a use case for
 * retrieving signatures that are not yet synced.
 */
public class GetUnSyncedSignaturesUseCase extends FlowableUseCase<IxvolorResponse<Signature>, GetUnSyncedSignaturesUseCase.Params> {

    private final ReportRepository reportRepository;

    @Inject
    GetUnSyncedSignaturesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ReportRepository reportRepository) {
        super(threadExecutor, postExecutionThread);
        this.reportRepository = reportRepository;
    }

    /**
     * This one reads from ReportRepository, while the other unsynced use cases read from
     * PcsActivityRepository. Params is never read, so null works here.
     */
    @Override
    Flowable<IxvolorResponse<Signature>> buildUseCaseObservable(Params params) {
        return this.reportRepository.getUnSyncedSignatures();
    }

    public static class Params {}
}
