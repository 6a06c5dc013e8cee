/*
 * Serves WBS items from local storage through PcsSettingRepository. buildUseCaseObservable hands
 * the repository's getWbsItemsLocally stream to FlowableDelayErrorUseCase, not the plain
 * FlowableUseCase the other use cases here extend. getWbsItemLocally fetches one item directly,
 * without the base class's executors.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * This class is an implementation of {@link FlowableDelayErrorUseCase} that represents a use case for
 * getting WBS items locally.
 */
public class GetWbsItemsLocallyUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<WbsItem>, GetWbsItemsLocallyUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    GetWbsItemsLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<WbsItem>> buildUseCaseObservable(Params params) {
        // Params is never read, so any instance or null yields the same stream.
        return this.pcsSettingRepository.getWbsItemsLocally();
    }

    /**
     * Runs on the calling thread and returns the repository's result unchanged.
     */
    public WbsItem getWbsItemLocally(int id) {
        return this.pcsSettingRepository.getWbsItemLocally(id);
    }

    /**
     * Holds no data. It only fills the Params type parameter of the base class.
     */
    public static class Params {
        public Params() {}
    }

}
