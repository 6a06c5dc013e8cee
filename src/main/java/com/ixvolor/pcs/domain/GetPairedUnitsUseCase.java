/*
 * Turns the repository's paired-units query into a Flowable of IxvolorResponse<Unit>. It injects
 * UnitRepository and forwards the thread executor and post-execution thread to the FlowableUseCase
 * superclass. It differs from the local variant only in calling getPairedUnits instead of
 * getPairedUnitsLocally.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetPairedUnitsUseCase extends FlowableUseCase<IxvolorResponse<Unit>, GetPairedUnitsUseCase.Params> {

    private final UnitRepository unitRepository;

    @Inject
    GetPairedUnitsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                          UnitRepository unitRepository) {
        super(threadExecutor, postExecutionThread);
        this.unitRepository = unitRepository;
    }

    /**
     * Params is unused, and the repository stream is returned as is.
     */
    @Override
    Flowable<IxvolorResponse<Unit>> buildUseCaseObservable(Params params) {
        return unitRepository.getPairedUnits();
    }

    public static class Params {
        public static Params forParams() {
            return new Params();
        }
    }
}
