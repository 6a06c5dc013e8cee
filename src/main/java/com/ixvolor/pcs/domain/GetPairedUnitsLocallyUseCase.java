/*
 * Exposes the repository's locally paired units as a Flowable of IxvolorResponse<Unit>. The use
 * case is wired through injection, and the two executor objects are handed to the FlowableUseCase
 * superclass. Params carries no data, so the built stream does not depend on what the caller
 * passes.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetPairedUnitsLocallyUseCase extends FlowableUseCase<IxvolorResponse<Unit>, GetPairedUnitsLocallyUseCase.Params> {

    private final UnitRepository unitRepository;

    @Inject
    GetPairedUnitsLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                 UnitRepository unitRepository) {
        super(threadExecutor, postExecutionThread);
        this.unitRepository = unitRepository;
    }

    /**
     * Ignores params entirely and returns the repository's stream unchanged; no filtering or
     * mapping happens here.
     */
    @Override
    Flowable<IxvolorResponse<Unit>> buildUseCaseObservable(Params params) {
        return unitRepository.getPairedUnitsLocally();
    }

    public static class Params {
        /**
         * Returns a new Params with no fields on each call; buildUseCaseObservable never reads it.
         */
        public static Params forParams() {
            return new Params();
        }
    }
}
