/*
 * Provides materials as a Flowable of responses returned directly by PcsSettingRepository. The
 * FlowableDelayErrorUseCase superclass receives the executor and post-execution thread, and this
 * class holds only the repository.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchMaterialsUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Material>, FetchMaterialsUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    FetchMaterialsUseCase(ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread,
                          PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<Material>> buildUseCaseObservable(Params params) {
        // Returns the repository's stream as is; params is never consulted, so the call is the
        // same for every Params instance.
        return this.pcsSettingRepository.fetchMaterials();

    }

    /**
     * Empty parameter type kept only to fill the superclass's generic signature.
     */
    public static class Params {
        public Params() {
        }
    }

}
