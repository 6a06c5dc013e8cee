package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableUseCase} that represents a use case for
 * retrieving modified sequences that are not yet synced.
 */
public class GetUnSyncedSequenceUseCase extends FlowableUseCase<IxvolorResponse<Sequence>, GetUnSyncedSequenceUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    GetUnSyncedSequenceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    /**
     * Params holds nothing and is not read, so null or a shared instance works. Which sequences
     * count as unsynced is decided by getModifiedSequence, not here.
     */
    @Override
    Flowable<IxvolorResponse<Sequence>> buildUseCaseObservable(Params params) {
        return this.pcsActivityRepository.getModifiedSequence();
    }

    public static class Params {}
}
