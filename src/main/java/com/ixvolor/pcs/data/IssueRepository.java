/*
 * Issues are read from the remote source for the current unit, and each remote result is copied
 * into the local source before the caller receives it. Creating an issue, updating an assignee and
 * deleting an issue follow the same route: the server's reply is written locally and then emitted.
 * The Locally methods read only from the local source. The unit id comes from PreferenceHelper on
 * every call, so the repository keeps no state of its own beyond its three collaborators.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

@Singleton
public class IssueRepository implements IssueDataSource {

    private final IssueDataSource issueLocalDataSource;
    private final IssueDataSource issueRemoteDataSource;
    /**
     * The current unit id is read on every call rather than cached, so a change of unit applies to
     * the next request.
     */
    private final PreferenceHelper preferenceHelper;

    @Inject
    public IssueRepository(@Local IssueDataSource localDataSource,
                           @Remote IssueDataSource remoteDataSource,
                           PreferenceHelper preferenceHelper) {
        this.issueLocalDataSource = localDataSource;
        this.issueRemoteDataSource = remoteDataSource;
        this.preferenceHelper = preferenceHelper;
    }


    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(int unitId, String parentType, int parentId) {
        return null;
    }

    /**
     * Tries the server first and writes each response to the local store before passing it on. On
     * any error it falls back to the issues stored locally for the same unit, parent type and parent
     * id. That includes an exception from the local write inside doOnNext.
     */
    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(String parentType, int parentId) {
        // This unit id is read when the method runs. The fallback reads it again inside the lambda
        // when an error arrives, so the two values can differ if the unit changes in between.
        return issueRemoteDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), parentType, parentId)
                .doOnNext(listIxvolorResponse -> {
                    // The local write runs synchronously before the response goes downstream, so
                    // subscribers see data that is already stored.
                    issueLocalDataSource.createOrUpdateIssues(listIxvolorResponse.getItems(), parentType, parentId);
                })
                .onErrorResumeNext((Throwable throwable) -> issueLocalDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), parentType, parentId));
    }

    /**
     * This follows the same remote-then-store path as getTbmIssues but has no fallback, so network
     * and storage errors reach the subscriber.
     */
    public Flowable<IxvolorResponse<Issue>> fetchTbmIssues(String parentType, int parentId) {
        return issueRemoteDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), parentType, parentId)
                .doOnNext(listIxvolorResponse -> {
                    issueLocalDataSource.createOrUpdateIssues(listIxvolorResponse.getItems(), parentType, parentId);
                });
    }

    /**
     * Reads only the local store for the current unit and makes no network call.
     */
    public Flowable<IxvolorResponse<Issue>> getTbmIssuesLocally(String parentType, int parentId) {
        return issueLocalDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), parentType, parentId);
    }

    /**
     * Blocking read that calls the local source directly on the caller's thread.
     */
    public Issue getTbmIssueLocally(int issueId) {
        return issueLocalDataSource.getTbmIssueAsync(issueId);
    }

    @Override
    public void createOrUpdateIssues(List<Issue> issues, String parentType, int parentId) {
    }

    @Override
    public Issue getTbmIssueAsync(int issueId) {
        return null;
    }

    @Override
    public void createOrUpdateIssue(Issue issue) {

    }

    /**
     * map stores the issue and returns the same object, so subscribers get the server's issue only
     * after the upsert. An exception from the upsert becomes a stream error.
     */
    @Override
    public Flowable<Issue> createTbmIssue(String parentType, int parentId, String title, int issueCategoryId, String description) {
        return issueRemoteDataSource.createTbmIssue(parentType, parentId, title, issueCategoryId, description)
                .map(issue -> {
                    issueLocalDataSource.createOrUpdateIssue(issue);
                    return issue;
                });

    }

    /**
     * Same pattern as createTbmIssue: the issue returned by the server is upserted locally, then
     * emitted.
     */
    @Override
    public Flowable<Issue> updateIssueAssignee(int assigneeId, int staffId, long signedAt, MultipartBody.Part  signatureImage) {
        return issueRemoteDataSource.updateIssueAssignee(assigneeId, staffId, signedAt, signatureImage)
                .map(issue -> {
                    issueLocalDataSource.createOrUpdateIssue(issue);
                    return issue;
                });

    }

    /**
     * The Issue returned by the delete call is passed to createOrUpdateIssue, so the local record
     * takes whatever state the server sent back. doOnNext emits the element unchanged, just as the
     * map in the methods above does.
     */
    @Override
    public Flowable<Issue> deleteIssue(int issueId) {
        return issueRemoteDataSource.deleteIssue(issueId)
                .doOnNext(issue -> {
                    issueLocalDataSource.createOrUpdateIssue(issue);
                });
    }
}
