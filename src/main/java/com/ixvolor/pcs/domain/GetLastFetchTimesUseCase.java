/*
 * Streams the full list of stored last fetch times from LastFetchTimeRepository through the
 * FlowableUseCase base. Only the base receives the thread executor and post-execution thread. The
 * constructor takes the repository first.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.data.models.LastFetchTime;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetLastFetchTimesUseCase extends FlowableUseCase<List<LastFetchTime>, GetLastFetchTimesUseCase.Params> {

    private final LastFetchTimeRepository lastFetchTimeRepository;

    @Inject
    GetLastFetchTimesUseCase(LastFetchTimeRepository lastFetchTimeRepository,
                            ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.lastFetchTimeRepository = lastFetchTimeRepository;
    }

    @Override
    Flowable<List<LastFetchTime>> buildUseCaseObservable(Params params) {
        // No key is needed, so the empty Params is ignored and every call requests the whole list.
        return lastFetchTimeRepository.getLastFetchTimes();
    }

    public static class Params {
    }

}
