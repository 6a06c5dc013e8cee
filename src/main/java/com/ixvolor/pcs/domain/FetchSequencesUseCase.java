/*
 * Fetches sequences for a single tbmUnitId from PcsSettingRepository, taking the id from Params
 * and returning the repository's Flowable. The executor and post-execution thread pass to the
 * FlowableDelayErrorUseCase superclass.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchSequencesUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Sequence>, FetchSequencesUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    FetchSequencesUseCase(ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread,
                          PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<Sequence>> buildUseCaseObservable(Params params) {
        // Params must be non-null because its tbmUnitId is read here. For example, new Params(3)
        // results in fetchSequences(3).
        return this.pcsSettingRepository.fetchSequences(params.tbmUnitId);

    }

    public static class Params {
        /**
         * Package-private and not final, so code in this package can change it after construction
         * and before the stream is built.
         */
        int tbmUnitId;

        public Params(int tbmUnitId) {
            this.tbmUnitId = tbmUnitId;
        }
    }

}
