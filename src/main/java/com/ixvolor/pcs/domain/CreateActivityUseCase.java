/*
 * Builds a new activity through PcsActivityRepository.createActivity from the date, shift index,
 * company ids and WBS item id held in Params. It returns that Flowable unchanged, with the
 * executors passed to the FlowableDelayErrorUseCase superclass.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class CreateActivityUseCase extends FlowableDelayErrorUseCase<Activity,
        CreateActivityUseCase.Params> {

    private final PcsActivityRepository pcsActivityRepository;

    @Inject
    CreateActivityUseCase(final ThreadExecutor threadExecutor,
                          final PostExecutionThread postExecutionThread,
                          final PcsActivityRepository pcsActivityRepository) {
        super(threadExecutor, postExecutionThread);
        this.pcsActivityRepository = pcsActivityRepository;
    }

    @Override
    Flowable<Activity> buildUseCaseObservable(Params params) {
        // The first argument is always null, and the other four come from Params in order. For
        // example, Params("d", 1, [3, 4], 9) leads to createActivity(null, "d", 1, [3, 4], 9).
        return pcsActivityRepository.createActivity(null, params.date, params.shiftIndex,
                params.companyIds, params.wbsItemId);
    }

    public static class Params {
        private String date;
        private int shiftIndex;
        /**
         * The List is stored by reference, not copied, so changes the caller makes to it later are
         * visible to the repository.
         */
        private List<Integer> companyIds;
        private int wbsItemId;

        /**
         * No value is checked here; a null or empty companyIds list and any shiftIndex or
         * wbsItemId are passed on as given.
         */
        public Params(String date, int shiftIndex, List<Integer> companyIds, int wbsItemId) {
            this.date = date;
            this.shiftIndex = shiftIndex;
            this.companyIds = companyIds;
            this.wbsItemId = wbsItemId;
        }
    }
}
