/*
 * Creates an issue under a parent record. It hands the parent type, parent id, title, category id
 * and description to IssueRepository.createTbmIssue and returns that Flowable of Issue unchanged.
 * The executor and post-execution thread are only forwarded to FlowableDelayErrorUseCase, so this
 * class adds just the mapping from Params to the repository call.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class CreateIssueUseCase extends FlowableDelayErrorUseCase<Issue, CreateIssueUseCase.Params> {

    private final IssueRepository repository;

    @Inject
    CreateIssueUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, IssueRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<Issue> buildUseCaseObservable(Params params) {
        // Arguments are positional: swapping title and description, both Strings, would still
        // compile and store them in the wrong places.
        return repository.createTbmIssue(params.parentType, params.parentId, params.title, params.issueCategoryId, params.description);
    }

    /**
     * Fields are private and only set in the constructor, and the enclosing class reads them
     * directly, as Java permits for a nested class.
     */
    public static class Params {
        private String parentType;
        private int parentId;
        private String title;
        private int issueCategoryId;
        private String description;

        public Params(String parentType, int parentId, String title, int issueCategoryId, String description) {
            this.parentType = parentType;
            this.parentId = parentId;
            this.title = title;
            this.issueCategoryId = issueCategoryId;
            this.description = description;
        }
    }
}
