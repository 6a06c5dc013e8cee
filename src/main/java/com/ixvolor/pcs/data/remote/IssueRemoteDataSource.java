package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.IssueDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

/**
 * Server-backed issue source; createOrUpdate methods are no-ops and the reads without a unit id
 * return null.
 */
@Singleton
public class IssueRemoteDataSource implements IssueDataSource {

    private final RetrofitService retrofitService;

    @Inject
    public IssueRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public void createOrUpdateIssue(Issue issue) {
        // no-op
    }

    @Override
    public void createOrUpdateIssues(List<Issue> issues, String parentType, int parentId) {
        // no-op
    }

    @Override
    public Issue getTbmIssueAsync(int id) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(String parentType, int parentId) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(int unitId, String parentType, int parentId) {
        // unitId is not forwarded; the request depends only on parentType and parentId.
        return retrofitService.getTbmIssues(parentType, parentId);
    }

    @Override
    public Flowable<Issue> createTbmIssue(String parentType, int parentId, String title, int issueCategoryId, String description) {
        // description is passed to the server as given, without being read or changed here.
        return retrofitService.postTbmIssue(parentType, parentId, title, issueCategoryId, description);
    }

    @Override
    public Flowable<Issue> updateIssueAssignee(int assigneeId, int staffId, long signedAt, MultipartBody.Part signatureImage) {
        return retrofitService.updateIssueAssignee(assigneeId, staffId, signedAt, signatureImage);
    }

    @Override
    public Flowable<Issue> deleteIssue(int id) {
        // The server answers with an Issue, not a Status as deleteAttachment does.
        return retrofitService.deleteIssue(id);
    }
}
