package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;

import io.reactivex.Flowable;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Issue access keyed by parent type and id; the three-argument getTbmIssues also scopes the
 * request by unit.
 */
public interface IssueDataSource {
    Flowable<IxvolorResponse<Issue>> getTbmIssues(int unitId, String parentType, int parentId);

    Flowable<IxvolorResponse<Issue>> getTbmIssues(String parentType, int parentId);

    Flowable<Issue> createTbmIssue(String parentType, int parentId, String title, int severity, String description);

    /**
     * assigneeId is a long while issue and status ids are int; resolutionPhoto is a multipart file
     * part.
     */
    Flowable<Issue> updateIssueAssignee(int issueId, int statusId, long assigneeId, MultipartBody.Part resolutionPhoto);

    Flowable<Issue> deleteIssue(int issueId);

    void createOrUpdateIssues(List<Issue> issues, String parentType, int parentId);

    void createOrUpdateIssue(Issue issue);

    Issue getTbmIssueAsync(int issueId);
}
