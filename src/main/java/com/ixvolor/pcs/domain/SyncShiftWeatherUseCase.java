/*
 * Turns one ShiftWeather value into a repository call that creates a shift weather record, exposed
 * as a Flowable of ShiftWeather. The executor pair goes to the FlowableUseCase superclass, and
 * this class only builds the stream from the Params it is given.
 */
package com.ixvolor.pcs.domain;

import android.content.Context;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SyncShiftWeatherUseCase extends FlowableUseCase<ShiftWeather, SyncShiftWeatherUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    /**
     * The constructor is package-private, so instances come from injection or from the factory in
     * this package.
     */
    @Inject
    SyncShiftWeatherUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }
    @Override
    Flowable<ShiftWeather> buildUseCaseObservable(Params params) {
        // Passes the whole object and also, as separate arguments, its date, shift index, start
        // and finish times and weather fields. A null Params or a null shiftWeather throws
        // NullPointerException here, before any Flowable exists.
        ShiftWeather shiftWeather = params.shiftWeather;
        return pcsActivityRepository.createShiftWeather(shiftWeather,
                shiftWeather.getDate(),
                shiftWeather.getShiftIndex(),
                shiftWeather.getStartTime(),
                shiftWeather.getFinishTime(),
                shiftWeather.getWeatherCondition(),
                shiftWeather.getWeatherDescription());
    }

    public static class Params {
        ShiftWeather shiftWeather;
        Context context;


        public Params(ShiftWeather shiftWeather, Context context) {
            this.shiftWeather = shiftWeather;
            this.context = context;
        }
    }
}
