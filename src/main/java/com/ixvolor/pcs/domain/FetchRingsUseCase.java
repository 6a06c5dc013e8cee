/*
 * Fetches rings through RingRepository and forwards the lastFetchTime value carried in Params to
 * it. Unlike its sibling fetch use cases in this package, it extends FlowableUseCase rather than
 * FlowableDelayErrorUseCase.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.RingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Ring;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchRingsUseCase extends FlowableUseCase<IxvolorResponse<Ring>, FetchRingsUseCase.Params> {

    private final RingRepository ringRepository;

    @Inject
    FetchRingsUseCase(ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread,
                     RingRepository ringRepository) {
        super(threadExecutor, postExecutionThread);
        this.ringRepository = ringRepository;
    }

    @Override
    Flowable<IxvolorResponse<Ring>> buildUseCaseObservable(Params params) {
        // Params must be non-null, since its field is dereferenced here and a null argument throws
        // NullPointerException. For example, Params.forParams(0L) leads to fetchRings(0).
        return this.ringRepository.fetchRings(params.lastFetchTime);

    }

    public static class Params {

        /**
         * Private and set only through the constructor, so it cannot change after a Params is
         * built.
         */
        private long lastFetchTime;

        public Params(long lastFetchTime) {
            this.lastFetchTime = lastFetchTime;
        }

        /**
         * Static shorthand that behaves exactly like new Params(lastFetchTime).
         */
        public static Params forParams(long lastFetchTime) {
            return new Params(lastFetchTime);
        }
    }

}
