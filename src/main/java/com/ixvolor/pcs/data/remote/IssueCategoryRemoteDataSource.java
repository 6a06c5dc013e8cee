/*
 * Connects the issue-category data source interface to RetrofitService for the remote side. The
 * no-argument getIssueCategory is the one method that contacts the server. It forwards to the
 * service's getIssueCategories and returns that Flowable as is.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.IssueCategoryDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueCategory;

import io.reactivex.Flowable;

import java.util.List;

public class IssueCategoryRemoteDataSource implements IssueCategoryDataSource {
    private final RetrofitService retrofitService;

    public IssueCategoryRemoteDataSource(RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    /**
     * Despite the singular name, this fetches every category, wrapped in IxvolorResponse;
     * getIssueCategory(int) is a different method.
     */
    @Override
    public Flowable<IxvolorResponse<IssueCategory>> getIssueCategory() {
        // The service method here is getIssueCategories, while this class's own
        // getIssueCategories() is a separate method returning a List that does not touch the
        // service.
        return retrofitService.getIssueCategories();
    }

    @Override
    public Flowable<IssueCategory> createIssueCategory(IssueCategory category) {
        return null;
    }

    @Override
    public void createIssueCategory(List<IssueCategory> issueCategories) {

    }

    @Override
    public List<IssueCategory> getIssueCategories() {
        return null;
    }

    @Override
    public IssueCategory getIssueCategory(int id) {
        return null;
    }

    @Override
    public Flowable<IssueCategory> updateIssueCategory(IssueCategory category) {
        return null;
    }

    @Override
    public void deleteIssueCategory(int id) {

    }
}
