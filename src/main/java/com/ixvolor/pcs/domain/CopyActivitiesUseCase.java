/*
 * Wraps one repository call as a FlowableUseCase. Params holds two date and shift pairs, and
 * buildUseCaseObservable forwards them to PcsActivityRepository.copyActivities and returns its
 * Flowable unchanged. The executors go to the superclass and are not kept here.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Copies activities from one date and shift to another through PcsActivityRepository, emitting
 * IxvolorResponse<Activity>.
 */
public class CopyActivitiesUseCase extends FlowableUseCase<IxvolorResponse<Activity>,
        CopyActivitiesUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    CopyActivitiesUseCase(final ThreadExecutor threadExecutor,
                          final PostExecutionThread postExecutionThread,
                          final PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<IxvolorResponse<Activity>> buildUseCaseObservable(Params params) {
        // The values are passed source first, then target. For example, Params("a", 1, "b", 2)
        // leads to copyActivities("a", 1, "b", 2), so swapping the constructor arguments swaps
        // source and target.
        return pcsActivityRepository.copyActivities(params.fromDate, params.fromShift,
                params.toDate, params.toShift);
    }

    public static class Params {
        /**
         * These fields are private, but buildUseCaseObservable can still read them because Java
         * lets an enclosing class reach the private members of its nested class. No dates or
         * shifts are checked here.
         */
        private String fromDate;
        private int fromShift;
        private String toDate;
        private int toShift;

        public Params(String fromDate, int fromShift, String toDate, int toShift) {
            this.fromDate = fromDate;
            this.fromShift = fromShift;
            this.toDate = toDate;
            this.toShift = toShift;
        }
    }
}
