/*
 * Deletes a ShiftWeather through PcsActivityRepository.deleteShiftWeather and emits the resulting
 * Flowable of Status. The thread executor and post-execution thread go to the
 * FlowableDelayErrorUseCase base, and Params carries the single ShiftWeather to delete.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Status;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class DeleteShiftWeatherLocallyUseCase extends FlowableDelayErrorUseCase<Status, DeleteShiftWeatherLocallyUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    DeleteShiftWeatherLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Status> buildUseCaseObservable(Params params) {
        // This makes the same repository call as DeleteShiftWeatherUseCase, with the same
        // argument. The shiftWeather value, null included, is passed on unchecked. The repository
        // is reached only when this method runs.
        return pcsActivityRepository.deleteShiftWeather(params.shiftWeather);
    }

    public static class Params {
        private ShiftWeather shiftWeather;

        public Params(ShiftWeather shiftWeather) {
            this.shiftWeather = shiftWeather;
        }
    }
}
