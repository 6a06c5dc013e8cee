/*
 * Declares Realm accessor pairs for an issue record: its category id, parent type and id, project,
 * unit, title, description, status string and report time, plus a linked list of assignees.
 */
package io.realm;

import com.ixvolor.pcs.data.models.Signature;

public interface IssueRealmProxyInterface {
    int realmGet$id();
    String realmGet$updatedAt();
    int realmGet$isDeleted();

    int realmGet$issueCategoryId();
    String realmGet$parentType();
    int realmGet$parentId();
    String realmGet$title();
    String realmGet$description();
    int realmGet$projectId();
    int realmGet$unitId();
    String realmGet$status();
    /**
     * Report time is an int, whereas updatedAt above is a String.
     */
    int realmGet$reportedAt();
    /**
     * Assignees are typed as Signature records, not the Assignee model, so values set here must be
     * Signature lists.
     */
    RealmList<Signature> realmGet$assignees();

    void realmSet$id(int id);
    void realmSet$updatedAt(String updatedAt);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$issueCategoryId(int issueCategoryId);
    void realmSet$parentType(String parentType);
    void realmSet$parentId(int parentId);
    void realmSet$title(String title);
    void realmSet$description(String description);
    void realmSet$projectId(int projectId);
    void realmSet$unitId(int unitId);
    void realmSet$status(String status);
    void realmSet$reportedAt(int reportedAt);
    void realmSet$assignees(RealmList<Signature> assignees);
}
