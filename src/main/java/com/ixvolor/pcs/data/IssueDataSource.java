package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Issue access keyed by parent type and id; the three-argument getTbmIssues also takes a unit id,
 * which the local source filters on.
 */
public interface IssueDataSource {
    Flowable<IxvolorResponse<Issue>> getTbmIssues(int unitId, String parentType, int parentId);

    Flowable<IxvolorResponse<Issue>> getTbmIssues(String parentType, int parentId);

    Flowable<Issue> createTbmIssue(String parentType, int parentId, String title, int issueCategoryId, String description);

    /**
     * signedAt is a long while the assignee and staff ids are int; signatureImage is a multipart
     * file part.
     */
    Flowable<Issue> updateIssueAssignee(int assigneeId, int staffId, long signedAt, MultipartBody.Part signatureImage);

    Flowable<Issue> deleteIssue(int issueId);

    void createOrUpdateIssues(List<Issue> issues, String parentType, int parentId);

    void createOrUpdateIssue(Issue issue);

    Issue getTbmIssueAsync(int issueId);
}
