/*
 * Updates an issue's assignee through IssueRepository.updateIssueAssignee and emits the resulting
 * Issue as a Flowable. Params bundles the issue id, staff id, signing time and an image part.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class UpdateIssueAssigneeUseCase extends FlowableDelayErrorUseCase<Issue, UpdateIssueAssigneeUseCase.Params> {

    private final IssueRepository repository;

    @Inject
    UpdateIssueAssigneeUseCase(ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread,
                               IssueRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    Flowable<Issue> buildUseCaseObservable(Params params) {
        // The private Params fields are readable here because Params is nested in this class. They
        // are forwarded in declaration order without any checks.
        return repository.updateIssueAssignee(params.id, params.staffId, params.signedAt, params.signedImage);
    }

    /**
     * Params has no getters, so after construction only this use case can read its values.
     */
    public static class Params {
        private int id;
        private int staffId;
        private long signedAt;
        /**
         * Nothing here rejects a null part; it is passed on unchanged.
         */
        private MultipartBody.Part signedImage;

        public Params(int id, int staffId, long signedAt, MultipartBody.Part signedImage) {
            this.id = id;
            this.staffId = staffId;
            this.signedAt = signedAt;
            this.signedImage = signedImage;
        }
    }
}
