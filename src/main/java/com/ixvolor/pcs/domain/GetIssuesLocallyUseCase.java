/*
 * Reads issues belonging to one parent from IssueRepository's local data. The parent type and id
 * travel in Params to buildUseCaseObservable, whose Flowable the FlowableDelayErrorUseCase base
 * runs with the given executor and post-execution thread. getIssueLocally fetches a single issue
 * by id synchronously.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetIssuesLocallyUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Issue>, GetIssuesLocallyUseCase.Params> {

    private final IssueRepository repository;

    @Inject
    GetIssuesLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IssueRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<IxvolorResponse<Issue>> buildUseCaseObservable(Params params) {
        // Params must not be null here, because both fields are read directly; a null argument
        // throws NullPointerException.
        return repository.getTbmIssuesLocally(params.parentType, params.parentId);
    }

    public Issue getIssueLocally(int issueId) {
        return repository.getTbmIssueLocally(issueId);
    }

    public static class Params {

        private String parentType;
        private int parentId;

        /**
         * Values are set only here; the enclosing use case reads the private fields directly.
         */
        public Params(String parentType, int parentId) {
            this.parentType = parentType;
            this.parentId = parentId;
        }

    }

}
