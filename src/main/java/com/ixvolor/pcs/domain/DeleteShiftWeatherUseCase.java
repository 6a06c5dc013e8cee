/*
 * Deletes a ShiftWeather as a reactive use case. The executors go to the FlowableDelayErrorUseCase
 * base. buildUseCaseObservable forwards the ShiftWeather held in Params to
 * PcsActivityRepository.deleteShiftWeather and returns its Flowable of Status unchanged.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteShiftWeatherUseCase extends FlowableDelayErrorUseCase<Status, DeleteShiftWeatherUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    DeleteShiftWeatherUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Status> buildUseCaseObservable(Params params) {
        // Nothing is checked before the call, so a null shiftWeather is handed to the repository
        // as is. The repository runs only once this method is invoked, not when Params is created.
        return pcsActivityRepository.deleteShiftWeather(params.shiftWeather);
    }

    public static class Params {
        private ShiftWeather shiftWeather;

        public Params(ShiftWeather shiftWeather) {
            this.shiftWeather = shiftWeather;
        }
    }
}
