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
 * Server-backed issue source; createOrUpdate methods are no-ops and the non-offset reads return
 * null.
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
    public void createOrUpdateIssues(List<Issue> issues, String parentType, int id) {
        // no-op
    }

    @Override
    public Issue getTbmIssueAsync(int id) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(String parentType, int id) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(int offset, String parentType, int id) {
        // offset is not forwarded; the request depends only on parentType and id.
        return retrofitService.getTbmIssues(parentType, id);
    }

    @Override
    public Flowable<Issue> createTbmIssue(String fileName, int statusId, String body, int locationId, String lockVersion) {
        // lockVersion is passed to the server as given, without being read or changed here.
        return retrofitService.postTbmIssue(fileName, statusId, body, locationId, lockVersion);
    }

    @Override
    public Flowable<Issue> updateIssueAssignee(int issueId, int statusId, long fileSize, MultipartBody.Part file) {
        return retrofitService.updateIssueAssignee(issueId, statusId, fileSize, file);
    }

    @Override
    public Flowable<Issue> deleteIssue(int id) {
        // The server answers with an Issue, not a Status as deleteAttachment does.
        return retrofitService.deleteIssue(id);
    }
}
