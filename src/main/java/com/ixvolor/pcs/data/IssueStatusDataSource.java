/*
 * Declares how issue statuses are read and written, with reactive calls for single statuses and
 * the wrapped list, plus synchronous methods that take or return plain lists and ids.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueStatus;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Main entry point for accessing PCS data.
 */

public interface IssueStatusDataSource {

    Flowable<IxvolorResponse<IssueStatus>> getIssueStatus();

    Flowable<IssueStatus> createIssueStatus(IssueStatus status);

    /**
     * Bulk overload of createIssueStatus that returns nothing.
     */
    void createIssueStatus(List<IssueStatus> issues);

    void deleteIssueStatus(int id);

    Flowable<IssueStatus> updateIssueStatus(IssueStatus status);

    List<IssueStatus> getIssueStatuses();
}
