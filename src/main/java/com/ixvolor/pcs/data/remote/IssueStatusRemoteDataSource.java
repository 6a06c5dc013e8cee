/*
 * Adapts the issue-status data source interface to RetrofitService, passing the server's
 * issue-status response straight through to callers.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.IssueStatusDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueStatus;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Only getIssueStatus() calls the server, returning IxvolorResponse; the list, create, update and
 * delete methods return null or do nothing.
 */
public class IssueStatusRemoteDataSource implements IssueStatusDataSource {
    /**
     * Set once in the constructor; getIssueStatus is the one method that uses it.
     */
    private final RetrofitService retrofitService;

    public IssueStatusRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    @Override
    public Flowable<IxvolorResponse<IssueStatus>> getIssueStatus() {
        // The Flowable is returned with no mapping or caching, so subscribers receive the server's
        // IxvolorResponse directly.
        return retrofitService.getIssueStatus();
    }

    @Override
    public Flowable<IssueStatus> createIssueStatus(IssueStatus status) {
        return null;
    }

    @Override
    public void createIssueStatus(List<IssueStatus> issueStatuses) {
        // no op
    }

    @Override
    public List<IssueStatus> getIssueStatuses() {
        return null;
    }

    @Override
    public Flowable<IssueStatus> updateIssueStatus(IssueStatus status) {
        return null;
    }

    @Override
    public void deleteIssueStatus(int id) {

    }
}
