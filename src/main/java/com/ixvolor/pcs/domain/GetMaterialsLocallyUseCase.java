/*
 * Exposes locally stored materials from PcsSettingRepository in two ways. buildUseCaseObservable
 * gives the FlowableDelayErrorUseCase base a Flowable, and only the base gets the thread executor
 * and post-execution thread. Two direct methods return the whole list or a single material by id
 * on the caller's thread.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetMaterialsLocallyUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Material>, GetMaterialsLocallyUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    GetMaterialsLocallyUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<Material>> buildUseCaseObservable(Params params) {
        // Params is empty, so the argument plays no part in the request.
        return pcsSettingRepository.getMaterialsLocally();
    }

    /**
     * Returns the repository's list straight away, without the stream or either executor.
     */
    public List<Material> getMaterialsLocally() {
        return pcsSettingRepository.getMaterialsAsyncLocally();
    }

    public Material getMaterialByIdLocally(int materialId) {
        return pcsSettingRepository.getMaterialByIdLocally(materialId);
    }

    public static class Params {
    }

}
