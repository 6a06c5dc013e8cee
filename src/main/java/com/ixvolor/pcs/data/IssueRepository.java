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

/**
 * One instance per injecting component, so every caller shares the same local and remote sources.
 */
@Singleton
public class IssueRepository implements IssueDataSource {

    private final IssueDataSource issueLocalDataSource;
    private final IssueDataSource issueRemoteDataSource;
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
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(int unitId, String date, int shiftId) {
        return null;
    }

    /**
     * Tries the server first and writes each response to the local store before passing it on. On
     * any error it falls back to the issues stored locally for the same unit, date and shift. That
     * includes an exception from the local write inside doOnNext.
     */
    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(String date, int shiftId) {
        // The unit id here is read when this method runs, but the fallback's unit id is read only
        // when an error arrives. A unit change in between makes them differ.
        return issueRemoteDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), date, shiftId)
                .doOnNext(listIxvolorResponse -> {
                    issueLocalDataSource.createOrUpdateIssues(listIxvolorResponse.getItems(), date, shiftId);
                })
                .onErrorResumeNext((Throwable throwable) -> issueLocalDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), date, shiftId));
    }

    /**
     * Same remote-then-cache path without the local fallback, so network and write errors reach
     * the subscriber.
     */
    public Flowable<IxvolorResponse<Issue>> fetchTbmIssues(String date, int shiftId) {
        return issueRemoteDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), date, shiftId)
                .doOnNext(listIxvolorResponse -> {
                    issueLocalDataSource.createOrUpdateIssues(listIxvolorResponse.getItems(), date, shiftId);
                });
    }

    /**
     * Reads only the local store and never contacts the server.
     */
    public Flowable<IxvolorResponse<Issue>> getTbmIssuesLocally(String date, int shiftId) {
        return issueLocalDataSource.getTbmIssues(preferenceHelper.getCurrentUnitId(), date, shiftId);
    }

    /**
     * Returns the stored issue directly from the local source, with no Flowable.
     */
    public Issue getTbmIssueLocally(int issueId) {
        return issueLocalDataSource.getTbmIssueAsync(issueId);
    }

    @Override
    public void createOrUpdateIssues(List<Issue> issues, String date, int shiftId) {
    }

    @Override
    public Issue getTbmIssueAsync(int issueId) {
        return null;
    }

    @Override
    public void createOrUpdateIssue(Issue issue) {

    }

    /**
     * The created issue is stored locally before it is emitted. An exception from the local write
     * turns into an error for the subscriber.
     */
    @Override
    public Flowable<Issue> createTbmIssue(String date, int shiftId, String title, int priority, String description) {
        return issueRemoteDataSource.createTbmIssue(date, shiftId, title, priority, description)
                .map(issue -> {
                    issueLocalDataSource.createOrUpdateIssue(issue);
                    return issue;
                });

    }

    @Override
    public Flowable<Issue> updateIssueAssignee(int issueId, int actionId, long actionTime, MultipartBody.Part  image) {
        return issueRemoteDataSource.updateIssueAssignee(issueId, actionId, actionTime, image)
                .map(issue -> {
                    issueLocalDataSource.createOrUpdateIssue(issue);
                    return issue;
                });

    }

    /**
     * The issue the server returns is upserted with createOrUpdateIssue, not removed, so the local
     * copy takes whatever state the server reports.
     */
    @Override
    public Flowable<Issue> deleteIssue(int issueId) {
        return issueRemoteDataSource.deleteIssue(issueId)
                .doOnNext(issue -> {
                    issueLocalDataSource.createOrUpdateIssue(issue);
                });
    }
}
