package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableUseCase} that represents a use case for
 * retrieving modified shifts that are not yet synced.
 */
public class GetUnSyncedShiftReportUseCase extends FlowableUseCase<IxvolorResponse<Shift>, GetUnSyncedShiftReportUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    GetUnSyncedShiftReportUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    /**
     * The stream holds Shift models from getModifiedShifts, despite the class name. Params is
     * never read, so null is accepted by this method.
     */
    @Override
    Flowable<IxvolorResponse<Shift>> buildUseCaseObservable(Params params) {
        return this.pcsActivityRepository.getModifiedShifts();
    }

    public static class Params {}
}
