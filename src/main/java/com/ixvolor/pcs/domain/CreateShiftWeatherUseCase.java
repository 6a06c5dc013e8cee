/*
 * Records the weather for one shift of a day through PcsActivityRepository.createShiftWeather and
 * returns that Flowable of ShiftWeather. Params carries the date, the shift index, the start and
 * finish times, a condition and a description. Those six values follow a leading null in the
 * repository call, and scheduling is left to FlowableDelayErrorUseCase.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class CreateShiftWeatherUseCase extends FlowableDelayErrorUseCase<ShiftWeather, CreateShiftWeatherUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    CreateShiftWeatherUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<ShiftWeather> buildUseCaseObservable(Params params) {
        // The first argument is always the literal null, because Params has no field to fill that
        // slot. The remaining six follow Params field order.
        return pcsActivityRepository.createShiftWeather(null, params.date, params.shiftIndex, params.startTime, params.finishTime,
                params.weatherCondition, params.weatherDescription);
    }

    public static class Params {
        private String date;
        private int shiftIndex;
        /**
         * startTime and finishTime are plain longs, and nothing here checks that start precedes
         * finish.
         */
        private long startTime;
        private long finishTime;
        /**
         * weatherCondition and weatherDescription are both Strings passed by position, so the
         * caller must keep them in order.
         */
        private String weatherCondition;
        private String weatherDescription;

        public Params(String date, int shiftIndex, long startTime, long finishTime, String weatherCondition, String weatherDescription) {
            this.date = date;
            this.shiftIndex = shiftIndex;
            this.startTime = startTime;
            this.finishTime = finishTime;
            this.weatherCondition = weatherCondition;
            this.weatherDescription = weatherDescription;
        }
    }
}
