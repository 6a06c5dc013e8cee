/*
 * Looks up the last fetch time stored under one key in LastFetchTimeRepository. One path is a
 * Flowable built for the FlowableUseCase base, which runs it with the executor and post-execution
 * thread. The other is getLastFetchTime, which calls getLastFetchTimeNow on the calling thread.
 * Both paths take the key from Params.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.data.models.LastFetchTime;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetLastFetchTimeUseCase extends FlowableUseCase<LastFetchTime, GetLastFetchTimeUseCase.Params> {

    private final LastFetchTimeRepository lastFetchTimeRepository;

    /**
     * The repository comes first in this parameter list, before both executors, and the factory
     * passes its arguments in this order.
     */
    @Inject
    GetLastFetchTimeUseCase(LastFetchTimeRepository lastFetchTimeRepository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.lastFetchTimeRepository = lastFetchTimeRepository;
    }

    @Override
    Flowable<LastFetchTime> buildUseCaseObservable(Params params) {
        return lastFetchTimeRepository.getLastFetchTime(params.fetchKey);
    }

    public LastFetchTime getLastFetchTime(Params params) {
        return lastFetchTimeRepository.getLastFetchTimeNow(params.fetchKey);
    }

    public static class Params {

        private String fetchKey;

        public Params(String fetchKey) {
            this.fetchKey = fetchKey;
        }

        /**
         * Same result as calling the constructor with the key.
         */
        public static Params forParams(String fetchKey) {
            return new Params(fetchKey);
        }
    }

}
