/*
 * Updates a sequence record through PcsActivityRepository.updateSequence and emits the resulting
 * Sequence as a Flowable. Params carries the sequence id and number, a date string, a shift index,
 * start and finish times, a list of activity ids and a unit id. buildUseCaseObservable spreads
 * these across the repository call.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class UpdateSequenceUseCase extends FlowableDelayErrorUseCase<Sequence, UpdateSequenceUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    UpdateSequenceUseCase(ThreadExecutor threadExecutor,
                          PostExecutionThread postExecutionThread,
                          PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Sequence> buildUseCaseObservable(Params params) {
        // The first repository argument is always null from this use case. The remaining eight
        // come from Params in field order, unvalidated, so finishedAt may be earlier than
        // startedAt and activityIds may be empty or null.
        return pcsActivityRepository.updateSequence(null, params.id, params.sequenceNumber,
                params.date, params.shiftIndex, params.startedAt, params.finishedAt,
                params.activityIds, params.unitId);
    }

    public static class Params {
        private int id;
        private String sequenceNumber;
        private String date;
        private int shiftIndex;
        private long startedAt;
        private long finishedAt;
        /**
         * Params stores the caller's list reference without copying it. Any change the caller
         * makes to the list before the Flowable is built is therefore seen by the repository call.
         */
        private List<Integer> activityIds;
        private int unitId;

        public Params(int id, String sequenceNumber, String date, int shiftIndex,
                      long startedAt, long finishedAt, List<Integer> activityIds,
                      int unitId) {
            this.id = id;
            this.sequenceNumber = sequenceNumber;
            this.date = date;
            this.shiftIndex = shiftIndex;
            this.startedAt = startedAt;
            this.finishedAt = finishedAt;
            this.activityIds = activityIds;
            this.unitId = unitId;
        }
    }
}
