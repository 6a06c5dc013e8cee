/*
 * Reads sequences for one tbmUnitId from the local settings store. buildUseCaseObservable yields
 * them as a Flowable of IxvolorResponse<Sequence> through FlowableDelayErrorUseCase. Three public
 * helpers instead return the last sequence, the next sequence and the unprocessed list directly,
 * on the caller's thread.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class GetSequencesLocallyUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Sequence>, GetSequencesLocallyUseCase.Params> {

    private final PcsSettingRepository pcsSettingRepository;

    @Inject
    GetSequencesLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                               PcsSettingRepository pcsSettingRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsSettingRepository = pcsSettingRepository;
    }

    @Override
    Flowable<IxvolorResponse<Sequence>> buildUseCaseObservable(Params params) {
        return pcsSettingRepository.getSequencesLocally(params.tbmUnitId);
    }

    /**
     * Unlike the Flowable path, this call is not scheduled through the executors passed to the
     * superclass. It runs synchronously and returns the repository's result unchanged.
     */
    public Sequence getLastSequenceLocally(int tbmUnitId) {
        return pcsSettingRepository.getLastSequenceLocally(tbmUnitId);
    }

    public Sequence getNextSequenceLocally(int tbmUnitId) {
        return pcsSettingRepository.getNextSequenceLocally(tbmUnitId);
    }

    public List<Sequence> getUnProcessedSequencesLocally(int tbmUnitId) {
        return pcsSettingRepository.getUnProcessedSequencesLocally(tbmUnitId);
    }

    public static class Params {
        int tbmUnitId;
        public Params(int tbmUnitId) {
            this.tbmUnitId = tbmUnitId;
        }
    }
}
