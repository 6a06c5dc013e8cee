/*
 * Declares issue category access. It provides a stream of the full list, a bulk save from a list,
 * a synchronous list and single lookup by id, stream-based create and update of one category, and
 * delete by id. createIssueCategory is overloaded on a List versus a single IssueCategory, and the
 * two overloads have different return types.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.IssueCategory;

import io.reactivex.Flowable;

import java.util.List;

public interface IssueCategoryDataSource {
    Flowable<IxvolorResponse<IssueCategory>> getIssueCategory();

    void createIssueCategory(List<IssueCategory> issueCategories);

    List<IssueCategory> getIssueCategories();

    Flowable<IssueCategory> createIssueCategory(IssueCategory issueCategory);

    Flowable<IssueCategory> updateIssueCategory(IssueCategory issueCategory);

    IssueCategory getIssueCategory(int categoryId);

    void deleteIssueCategory(int id);
}
