/*
 * Builds a Flowable of issues for one parent from IssueRepository.getTbmIssues. The parent type
 * and id carried in Params select the issues, and the FlowableDelayErrorUseCase base receives the
 * stream together with the thread executor and post-execution thread.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class GetIssuesUseCase extends FlowableDelayErrorUseCase<IxvolorResponse<Issue>, GetIssuesUseCase.Params> {

    private final IssueRepository repository;

    @Inject
    GetIssuesUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IssueRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<IxvolorResponse<Issue>> buildUseCaseObservable(Params params) {
        // A null Params throws NullPointerException here, as its fields are read without a check.
        return repository.getTbmIssues(params.parentType, params.parentId);
    }

    public static class Params {

        private String parentType;
        private int parentId;

        /**
         * Fields are written only in this constructor and read by the enclosing class directly.
         */
        public Params(String parentType, int parentId) {
            this.parentType = parentType;
            this.parentId = parentId;
        }

    }

}
