/*
 * Issue statuses are requested from the remote source, and each result is copied into the local
 * source before it is emitted. If the remote stream fails, the local data is used instead. The
 * public helpers expose the local read, the local bulk insert and a remote fetch without fallback,
 * and the read paths themselves call these helpers.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueStatus;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Concrete implementation to load issue statuses from the data sources.
 */

public class IssueStatusRepository implements IssueStatusDataSource {

    private final IssueStatusDataSource issueStatusLocalDataSource;
    private final IssueStatusDataSource issueStatusRemoteDataSource;

    @Inject
    public IssueStatusRepository(@Local IssueStatusDataSource localDataSource,
                                 @Remote IssueStatusDataSource remoteDataSource) {
        this.issueStatusLocalDataSource = localDataSource;
        this.issueStatusRemoteDataSource = remoteDataSource;
    }

    @Override
    public Flowable<IxvolorResponse<IssueStatus>> getIssueStatus() {

        // onErrorResumeNext gets a Flowable built right away: getIssueStatusLocally() runs when
        // this method is called. The local stream is only subscribed once an error arrives.
        return issueStatusRemoteDataSource.getIssueStatus()
                .doOnNext((t) -> {
                    // The items are stored before they go downstream. An exception from the local
                    // insert also triggers the local fallback.
                    createIssueStatusLocally(t.getItems());
                }).onErrorResumeNext(getIssueStatusLocally());
    }


    @Override
    public Flowable<IssueStatus> createIssueStatus(IssueStatus status) {
        return null;
    }


    @Override
    public void createIssueStatus(List<IssueStatus> issues) {

    }

    @Override
    public void deleteIssueStatus(int id) {

    }

    @Override
    public Flowable<IssueStatus> updateIssueStatus(IssueStatus status) {
        return null;
    }

    @Override
    public List<IssueStatus> getIssueStatuses() {
        return null;
    }

    public List<IssueStatus> getIssueStatusesLocally() {
        return issueStatusLocalDataSource.getIssueStatuses();
    }

    /**
     * There is no fallback here, so remote and storage errors reach the subscriber.
     */
    public Flowable<IxvolorResponse<IssueStatus>> fetchIssueStatus() {
        return issueStatusRemoteDataSource.getIssueStatus()
                .doOnNext((t) -> {
                    createIssueStatusLocally(t.getItems());
                });

    }

    public Flowable<IxvolorResponse<IssueStatus>> getIssueStatusLocally() {
        return issueStatusLocalDataSource.getIssueStatus();
    }

    /**
     * Delegates to the list overload of createIssueStatus on the local source.
     */
    public void createIssueStatusLocally(List<IssueStatus> issues) {
        issueStatusLocalDataSource.createIssueStatus(issues);
    }


}
