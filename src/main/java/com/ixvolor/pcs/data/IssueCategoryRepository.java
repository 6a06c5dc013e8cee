/*
 * Reads issue categories from the remote source and writes each response's items into the local
 * source before passing the response on. getIssueCategory switches to the local stream when that
 * chain fails with an Exception, while fetchIssueCategory lets the error through. Synchronous
 * lookups by list or id go straight to the local source and return on the caller's thread.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

/**
 * Remote-first issue categories with local caching; getIssueCategoryResponseLocally and
 * createIssueCategoriesLocally work on IssueCategory data in the local source.
 */
public class IssueCategoryRepository implements IssueCategoryDataSource {

    private final IssueCategoryDataSource issueCategoryRemoteDataSource;
    private final IssueCategoryDataSource issueCategoryLocalDataSource;

    @Inject
    public IssueCategoryRepository(@Local IssueCategoryDataSource issueCategoryLocalDataSource,
                                   @Remote IssueCategoryDataSource issueCategoryRemoteDataSource) {
        this.issueCategoryLocalDataSource = issueCategoryLocalDataSource;
        this.issueCategoryRemoteDataSource = issueCategoryRemoteDataSource;
    }

    @Override
    public Flowable<IxvolorResponse<IssueCategory>> getIssueCategory() {
        // getIssueCategoryResponseLocally() is evaluated here, so the local stream exists before
        // any remote result arrives. If the local write in doOnNext throws an Exception, that also
        // diverts the subscriber to the local stream.
        return issueCategoryRemoteDataSource.getIssueCategory()
                .doOnNext(issueCategoryIxvolorResponse -> createIssueCategoriesLocally(issueCategoryIxvolorResponse.getItems()))
                .onExceptionResumeNext(getIssueCategoryResponseLocally());
    }

    /**
     * Returns the local list directly rather than as a stream, so no remote call is made.
     */
    public List<IssueCategory> getIssueCategoriesLocally() {
        return issueCategoryLocalDataSource.getIssueCategories();
    }

    /**
     * Looks up one category by id in the local source only; what a missing id yields is up to that
     * source.
     */
    public IssueCategory getIssueCategoryLocally(int categoryId) {
        return issueCategoryLocalDataSource.getIssueCategory(categoryId);
    }

    @Override
    public void createIssueCategory(List<IssueCategory> issueCategories) {

    }

    @Override
    public List<IssueCategory> getIssueCategories() {
        return null;
    }

    @Override
    public Flowable<IssueCategory> createIssueCategory(IssueCategory issueCategory) {
        return null;
    }

    @Override
    public Flowable<IssueCategory> updateIssueCategory(IssueCategory issueCategory) {
        return null;
    }

    @Override
    public IssueCategory getIssueCategory(int categoryId) {
        return null;
    }

    @Override
    public void deleteIssueCategory(int id) {

    }

    public Flowable<IxvolorResponse<IssueCategory>> fetchIssueCategory() {
        // Same remote read and local save as getIssueCategory, but without a fallback: a remote or
        // save failure reaches the subscriber.
        return issueCategoryRemoteDataSource.getIssueCategory()
                .doOnNext(issueCategoryIxvolorResponse -> createIssueCategoriesLocally(issueCategoryIxvolorResponse.getItems()));
    }

    public Flowable<IxvolorResponse<IssueCategory>> getIssueCategoryResponseLocally() {
        return issueCategoryLocalDataSource.getIssueCategory();
    }

    /**
     * Passing a List selects the void list overload of createIssueCategory at compile time, not
     * the single-category overload that returns a Flowable.
     */
    public void createIssueCategoriesLocally(List<IssueCategory> issueCategories) {
        issueCategoryLocalDataSource.createIssueCategory(issueCategories);
    }
}
