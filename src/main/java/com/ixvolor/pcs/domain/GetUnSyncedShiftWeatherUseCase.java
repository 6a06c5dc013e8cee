package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableUseCase} that represents a use case for
 * retrieving modified shift weather entries that are not yet synced.
 */
public class GetUnSyncedShiftWeatherUseCase extends FlowableUseCase<IxvolorResponse<ShiftWeather>, GetUnSyncedShiftWeatherUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    GetUnSyncedShiftWeatherUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    /**
     * Params is ignored, so a shared or null instance works. Only the entries that
     * getModifiedShiftWeather returns are emitted; this class adds no filter or mapping.
     */
    @Override
    Flowable<IxvolorResponse<ShiftWeather>> buildUseCaseObservable(Params params) {
        return this.pcsActivityRepository.getModifiedShiftWeather();
    }

    public static class Params {}
}
