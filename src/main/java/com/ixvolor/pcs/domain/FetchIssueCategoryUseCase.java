/*
 * Streams issue categories from IssueCategoryRepository as a Flowable of responses, passing the
 * executor and post-execution thread to the FlowableDelayErrorUseCase superclass and keeping only
 * the repository.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueCategoryRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchIssueCategoryUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<IssueCategory>, FetchIssueCategoryUseCase.Params> {

    private final IssueCategoryRepository repository;

    @Inject
    FetchIssueCategoryUseCase(ThreadExecutor threadExecutor,
                              PostExecutionThread postExecutionThread,
                              IssueCategoryRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<IxvolorResponse<IssueCategory>> buildUseCaseObservable(Params params) {
        // Delegates with no arguments; params is ignored, so every Params instance produces the
        // same repository stream.
        return this.repository.fetchIssueCategory();

    }

    /**
     * Empty holder used only to satisfy the superclass's type parameter.
     */
    public static class Params {
        public Params() {
        }
    }

}
