/*
 * Streams issue statuses from IssueStatusRepository as a Flowable of responses. The executor and
 * post-execution thread are forwarded to the FlowableDelayErrorUseCase superclass, and only the
 * repository is kept here.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueStatusRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueStatus;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class FetchIssueStatusUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<IssueStatus>, FetchIssueStatusUseCase.Params> {

    private final IssueStatusRepository repository;

    @Inject
    FetchIssueStatusUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread,
                            IssueStatusRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<IxvolorResponse<IssueStatus>> buildUseCaseObservable(Params params) {
        // The repository method takes no arguments and params is not read, so callers may pass any
        // Params instance.
        return this.repository.fetchIssueStatus();

    }

    /**
     * Has no fields and serves only as the second type argument of the superclass.
     */
    public static class Params {
        public Params() {
        }
    }

}
