/*
 * Sends a sequence to PcsActivityRepository.updateSequence and returns the resulting Flowable of
 * Sequence. Every call takes the update path, and nothing here branches on a deleted flag or on
 * the sign of the id.
 */
package com.ixvolor.pcs.domain;

import android.content.Context;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class SyncSequenceUseCase extends FlowableUseCase<Sequence, SyncSequenceUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    SyncSequenceUseCase(ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread,
                        PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Sequence> buildUseCaseObservable(Params params) {
        Sequence sequence = params.sequence;
        // The sequence is passed whole and also split into its id, number, date, shift index,
        // start and finish times, activity ids and unit id, in the order updateSequence declares
        // them. Keep this order when editing, because arguments of the same type would be swapped
        // without any compile error. The repository method is called while the stream is built.
        return pcsActivityRepository.updateSequence(sequence, sequence.getId(), sequence.getSequenceNumber(),
                sequence.getDate(), sequence.getShiftIndex(),
                sequence.getStartedAt(), sequence.getFinishedAt(),
                sequence.getActivityIds(), sequence.getUnitId());
    }

    public static class Params {
        Sequence sequence;
        Context context;

        public Params(Sequence sequence, Context context) {
            this.sequence = sequence;
            this.context = context;
        }
    }
}
