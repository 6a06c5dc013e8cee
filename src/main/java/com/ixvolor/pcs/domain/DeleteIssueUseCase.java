/*
 * Wraps IssueRepository.deleteIssue as a reactive use case. The two executors go to the
 * FlowableDelayErrorUseCase base, and the repository is kept for buildUseCaseObservable to call.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

/**
 * Deletes an issue by id; the Issue emitted is whatever deleteIssue produces.
 */
public class DeleteIssueUseCase extends FlowableDelayErrorUseCase<Issue, DeleteIssueUseCase.Params> {

    private final IssueRepository repository;

    @Inject
    DeleteIssueUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
            IssueRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<Issue> buildUseCaseObservable(Params params) {
        // Only the int id from Params reaches the repository, and only when this method runs. The
        // id is not range-checked, so 0 or a negative id goes through unchanged.
        return repository.deleteIssue(params.id);
    }

    public static class Params {
        private int id;

        public Params(int id) {
            this.id = id;
        }
    }
}
