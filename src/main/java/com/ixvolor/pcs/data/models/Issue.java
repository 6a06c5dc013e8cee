/*
 * Models an issue stored in Realm under the integer primary key id, with project, unit and parent
 * references, text, a category id, status, report time, a deletion flag and a list of assignee
 * signatures. Stored values pass through the realmGet$/realmSet$ accessors, while the category
 * object is held only in memory and travels with the parcel. The parcel constructor reads fields
 * in the same order writeToParcel writes them and always gives the instance a fresh assignee list.
 * Two helpers search the assignees, one by status and one for the last signed entry, and equality
 * rests on id alone.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.IssueRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

/**
 * Issue entity for realm database
 */
public class Issue extends RealmObject implements Parcelable, IssueRealmProxyInterface {

    /**
     * Each constant equals the name of a field declared below, so code that names fields by string
     * can refer to them.
     */
    public static final String UNIT_ID = "unitId";
    public static final String ID = "id";
    public static final String PARENT_ID = "parentId";
    public static final String PARENT_TYPE = "parentType";
    public static final String IS_DELETED = "isDeleted";

    /**
     * The primary key; equals and hashCode use only this value.
     */
    @PrimaryKey
    private int id;
    private int projectId;
    private int unitId;
    private String parentType;
    private int parentId;
    private String title;
    private String description;
    private int issueCategoryId;
    private int reportedAt;
    private String status;
    private RealmList<Signature> assignees;
    private String updatedAt;
    /**
     * Stored as an int, not a boolean; IS_DELETED names this field.
     */
    private int isDeleted;

    /**
     * Realm does not store issueCategory. It is still carried through the parcel and is only
     * reachable through getIssueCategory and setIssueCategory.
     */
    @Ignore
    private IssueCategory issueCategory;

    public Issue() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format, and the Parcel constructor must read the same sequence,
        // including status before reportedAt and the category before isDeleted.
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$projectId());
        dest.writeInt(realmGet$unitId());
        dest.writeString(realmGet$parentType());
        dest.writeInt(realmGet$parentId());
        dest.writeString(realmGet$title());
        dest.writeString(realmGet$description());
        dest.writeInt(realmGet$issueCategoryId());
        dest.writeString(realmGet$status());
        dest.writeInt(realmGet$reportedAt());
        // A null list is written as a length of -1, which createTypedArrayList later turns back
        // into null.
        dest.writeTypedList(realmGet$assignees());
        dest.writeString(realmGet$updatedAt());
        // A null category is written as a null marker and read back as null.
        dest.writeParcelable(this.issueCategory, flags);
        dest.writeInt(realmGet$isDeleted());
    }

    protected Issue(Parcel in) {
        // A proxy instance is bound to its Realm context before the setters below run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$projectId(in.readInt());
        realmSet$unitId(in.readInt());
        realmSet$parentType(in.readString());
        realmSet$parentId(in.readInt());
        realmSet$title(in.readString());
        realmSet$description(in.readString());
        realmSet$issueCategoryId(in.readInt());
        realmSet$status(in.readString());
        realmSet$reportedAt(in.readInt());
        // A new list is always created first, so getAssignees does not return null after
        // unparceling, even when the parcel held a null or empty list.
        realmSet$assignees(new RealmList<Signature>());
        List<Signature> parcelledAssignees = in.createTypedArrayList(Signature.CREATOR);
        if (parcelledAssignees != null) {
            realmGet$assignees().addAll(parcelledAssignees);
        }
        realmSet$updatedAt(in.readString());
        // Uses IssueCategory's class loader so that the category's CREATOR can be found.
        this.issueCategory = in.readParcelable(IssueCategory.class.getClassLoader());
        realmSet$isDeleted(in.readInt());
    }

    public static final Parcelable.Creator<Issue> CREATOR = new Parcelable.Creator<Issue>() {
        // Rebuilds each issue through the protected Parcel constructor.
        public Issue createFromParcel(Parcel source) {
            return new Issue(source);
        }

        public Issue[] newArray(int size) {
            return new Issue[size];
        }
    };

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public int getProjectId() {
        return realmGet$projectId();
    }

    public void setProjectId(int projectId) {
        realmSet$projectId(projectId);
    }

    public int getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(int unitId) {
        realmSet$unitId(unitId);
    }

    public String getParentType() {
        return realmGet$parentType();
    }

    public void setParentType(String parentType) {
        realmSet$parentType(parentType);
    }

    public int getParentId() {
        return realmGet$parentId();
    }

    public void setParentId(int parentId) {
        realmSet$parentId(parentId);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public int getIssueCategoryId() {
        return realmGet$issueCategoryId();
    }

    public void setIssueCategoryId(int issueCategoryId) {
        realmSet$issueCategoryId(issueCategoryId);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public int getReportedAt() {
        return realmGet$reportedAt();
    }

    public void setReportedAt(int reportedAt) {
        realmSet$reportedAt(reportedAt);
    }

    public RealmList<Signature> getAssignees() {
        return realmGet$assignees();
    }

    public void setAssignees(RealmList<Signature> assignees) {
        realmSet$assignees(assignees);
    }

    public String getUpdatedAt() {
        return realmGet$updatedAt();
    }

    public void setUpdatedAt(String updatedAt) {
        realmSet$updatedAt(updatedAt);
    }

    public int getIsDeleted() {
        return realmGet$isDeleted();
    }

    public void setIsDeleted(int isDeleted) {
        realmSet$isDeleted(isDeleted);
    }

    /**
     * Returns only the in-memory category set here or read from a parcel; it is not looked up from
     * issueCategoryId.
     */
    public IssueCategory getIssueCategory() {
        return issueCategory;
    }

    public void setIssueCategory(IssueCategory issueCategory) {
        this.issueCategory = issueCategory;
    }

    /**
     * Gets issue assignee with status
     *
     * @param status the issue assignee status
     * @return assignee of issue
     */
    public Signature getAssignee(String status) {
        // Returns the first assignee whose status equals the argument ignoring case. It returns
        // null when the list is missing, when nothing matches, or when status is null, since
        // equalsIgnoreCase(null) is false. Assignees with a null status are skipped. For example,
        // with statuses "Approved" and "approved", asking for "APPROVED" returns the first one.
        if (realmGet$assignees() == null) {
            return null;
        }
        for (Signature signature : realmGet$assignees()) {
            if (signature.getStatus() != null && signature.getStatus().equalsIgnoreCase(status))
                return signature;
        }
        return null;
    }

    /**
     * Get last signed signature
     *
     * @return last item of assignees has already signed, or null if none of them is signed
     */
    public Signature getLastSignedSignature() {
        // Walks from the end toward index 0 and returns the first signed entry it meets, which is
        // the signed assignee with the highest index. For example, with [A signed, B unsigned, C
        // signed] it returns C, and with [A signed, B unsigned] it returns A.
        if (realmGet$assignees() != null && realmGet$assignees().size() > 0) {
            for (int i = realmGet$assignees().size() - 1; i >= 0; i --) {
                if (realmGet$assignees().get(i).isSigned()) {
                    return realmGet$assignees().get(i);
                }
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Issue issue = (Issue) o;
        // Only id is compared, so two issues with the same id but different content are equal;
        // hashCode returns id to match.
        return !(realmGet$id() != issue.realmGet$id());
    }

    @Override
    public int hashCode() {
        return realmGet$id();
    }

    /**
     * Realm proxy accessors; on an unmanaged Issue they read and write the fields directly.
     */
    @Override
    public RealmList<Signature> realmGet$assignees() {
        return assignees;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public int realmGet$issueCategoryId() {
        return issueCategoryId;
    }

    @Override
    public int realmGet$parentId() {
        return parentId;
    }

    @Override
    public String realmGet$parentType() {
        return parentType;
    }

    @Override
    public int realmGet$projectId() {
        return projectId;
    }

    @Override
    public int realmGet$reportedAt() {
        return reportedAt;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$unitId() {
        return unitId;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public void realmSet$assignees(RealmList<Signature> assignees) {
        this.assignees = assignees;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$issueCategoryId(int issueCategoryId) {
        this.issueCategoryId = issueCategoryId;
    }

    @Override
    public void realmSet$parentId(int parentId) {
        this.parentId = parentId;
    }

    @Override
    public void realmSet$parentType(String parentType) {
        this.parentType = parentType;
    }

    @Override
    public void realmSet$projectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$reportedAt(int reportedAt) {
        this.reportedAt = reportedAt;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$unitId(int unitId) {
        this.unitId = unitId;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

}
