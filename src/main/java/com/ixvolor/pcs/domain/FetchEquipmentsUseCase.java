/*
 * Supplies equipment responses as a Flowable taken straight from PcsSettingRepository. The
 * injected thread executor and post-execution thread go only to the FlowableDelayErrorUseCase
 * superclass, and the use case keeps just the repository for itself.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchEquipmentsUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Equipment>, FetchEquipmentsUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    FetchEquipmentsUseCase(ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread,
                           PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<Equipment>> buildUseCaseObservable(Params params) {
        // The repository's Flowable is returned unchanged. The params argument is never read, so
        // any Params instance yields the same stream.
        return this.pcsSettingRepository.fetchEquipments();

    }

    /**
     * Carries no data; it exists to fill the superclass's second type parameter.
     */
    public static class Params {

        public Params() {}
    }

}
