package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableUseCase} that represents a use case for
 * retrieving modified activities that are not yet synced.
 */
public class GetUnSyncedActivitiesUseCase extends FlowableUseCase<IxvolorResponse<Activity>, GetUnSyncedActivitiesUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    GetUnSyncedActivitiesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    /**
     * Params is never read, so any instance or null works here. Which activities count as unsynced
     * is decided by getModifiedActivities; this class adds no filter of its own.
     */
    @Override
    Flowable<IxvolorResponse<Activity>> buildUseCaseObservable(Params params) {
        return this.pcsActivityRepository.getModifiedActivities();
    }

    public static class Params {}
}
