/*
 * Serves issues from the default Realm and joins each one to its locally stored IssueCategory
 * through issueCategoryId. Reads skip rows whose isDeleted is not 0 and return detached copies. A
 * category is looked up only while the Realm is still open. Deletes and upserts each run in one
 * transaction, and try-with-resources closes the Realm.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.IssueDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.IssueCategory;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

@Singleton
public class IssueLocalDataSource implements IssueDataSource {
    @Inject
    public IssueLocalDataSource() {
    }

    @Override
    public Flowable<Issue> updateIssueAssignee(int assigneeId, int staffId, long signedAt, MultipartBody.Part signatureImage) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(String parentType, int parentId) {
        return null;
    }

    @Override
    public Flowable<IxvolorResponse<Issue>> getTbmIssues(int unitId, String parentType, int parentId) {
        Realm realm = Realm.getDefaultInstance();
        // Filters by unit, parent type, parent id and isDeleted 0, sorted by id. For example, unit
        // 5 with parent "tbm"/12 returns only that parent's live issues, in ascending id order.
        List<Issue> issues = realm.copyFromRealm(
                realm.where(Issue.class)
                        .equalTo("unitId", unitId)
                        .equalTo("parentType", parentType)
                        .equalTo("parentId", parentId)
                        .equalTo("isDeleted", 0)
                        .findAllSorted("id"));
        if (issues != null && issues.size() > 0) {
            // Each issue is already a detached copy, so setIssueCategory needs no write
            // transaction. The stored category is copied too, so it stays usable after close.
            for (Issue issue : issues) {
                IssueCategory stored = realm.where(IssueCategory.class)
                        .equalTo("id", issue.getIssueCategoryId())
                        .findFirst();
                // Issues whose category is not stored locally keep no category
                if (stored != null) {
                    issue.setIssueCategory(realm.copyFromRealm(stored));
                }
            }
        }
        // The Realm closes only after all category lookups, because those queries need it open.
        realm.close();
        return Flowable.just(new IxvolorResponse<>(issues));
    }

    @Override
    public Flowable<Issue> createTbmIssue(String parentType, int parentId, String title, int issueCategoryId, String description) {
        return null;
    }

    @Override
    public Issue getTbmIssueAsync(int issueId) {
        Realm realm = Realm.getDefaultInstance();
        // Runs on the caller's thread. It returns null when no row has this id or when the row's
        // isDeleted is not 0.
        Issue issue = realm.where(Issue.class).equalTo("id", issueId)
                .equalTo("isDeleted", 0)
                .findFirst();
        if (issue != null) {
            // Copying first lets setIssueCategory change a plain object; a managed object could
            // only be changed inside a write transaction.
            issue = realm.copyFromRealm(issue);
            IssueCategory category = realm.where(IssueCategory.class)
                    .equalTo("id", issue.getIssueCategoryId())
                    .findFirst();
            if (category != null) {
                issue.setIssueCategory(realm.copyFromRealm(category));
            }
        }
        realm.close();
        return issue;
    }

    @Override
    public Flowable<Issue> deleteIssue(int issueId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Removes every row with this id, then returns a Flowable that completes at once with
            // no item.
            realm.executeTransaction(realm1 -> realm1.where(Issue.class).equalTo("id", issueId).findAll().deleteAllFromRealm());
        }
        return Flowable.empty();
    }

    @Override
    public void createOrUpdateIssue(Issue issue) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(issue));
        }
    }

    @Override
    public void createOrUpdateIssues(List<Issue> issues, String parentType, int parentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Nothing is deleted before the upsert, so stored issues absent from this list remain.
            // Rows sharing an id are overwritten.
            realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(issues));
        }
    }
}
