/*
 * Holds one staff group's working, standby and breakdown counts for a company, together with a
 * Realm-stored list of per-staff links that each carry a staff id and a status. Realm persists the
 * ids, counts, the link list, the deletion flag and a nullable timestamp. Group and Company are
 * kept only in memory and supply the display name. Helper methods match links by staff id to check
 * membership, remove a link or join the links against a full staff list. A nested comparator
 * orders entries by company and then by group, and the Parcelable methods must keep one shared
 * field order.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ActivityManpower extends RealmObject implements Parcelable {
    @PrimaryKey
    private int id;
    private int companyId;
    private int groupId;
    private double workingCount;
    private double standbyCount;
    private double breakdownCount;
    /**
     * Realm persists this list. toFilterableStaffs and containStaffId treat a null list as empty.
     */
    private RealmList<ManpowerStaff> staffs;
    /**
     * Realm does not store these two fields, so they are null after loading until callers set
     * them.
     */
    @Ignore
    private Group group;
    @Ignore
    private Company company;
    private int isDeleted;
    private Long offlineRecordedAt;
    /**
     * Status codes 0 to 3; unlike ActivityEquipment, code 2 means absent, and there is an extra
     * code for other.
     */
    public static final int STATUS_WORKING_INT = 0;
    public static final int STATUS_STANDBY_INT = 1;
    public static final int STATUS_ABSENT_INT = 2;
    public static final int OTHERS = 3;

    public static final String IS_DELETED = "isDeleted";
    public static final String ID = "id";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public double getWorkingCount() {
        return workingCount;
    }

    public void setWorkingCount(double workingCount) {
        this.workingCount = workingCount;
    }

    public double getStandbyCount() {
        return standbyCount;
    }

    public void setStandbyCount(double standbyCount) {
        this.standbyCount = standbyCount;
    }

    public double getBreakdownCount() {
        return breakdownCount;
    }

    public void setBreakdownCount(double breakdownCount) {
        this.breakdownCount = breakdownCount;
    }

    public Group getGroup() {
        return group;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public Company getCompany() {
        return company;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public RealmList<ManpowerStaff> getStaffs() {
        return staffs;
    }

    public void setStaffs(RealmList<ManpowerStaff> staffs) {
        this.staffs = staffs;
    }

    public String getName() {
        // A missing group or company becomes an empty part, so group "Team A" with no company
        // gives "Team A / ".
        return String.format("%s / %s", getGroupName(), getCompanyName());
    }

    public String getGroupName() {
        if(group ==  null) return "";
        return group.getName();
    }

    public String getCompanyName() {
        if(company ==  null) return "";
        return company.getName();
    }

    /**
     * Joins each link to the full staff list by id, taking the name from Staff and the status from
     * the link. The output follows the order of the links: links [5, 2] against staff ids [2, 5,
     * 9] give entries for 5, then 2. A link with no matching staff is dropped, and a staff id
     * repeated in allStaffs yields repeated entries.
     */
    public List<FilterableName> toFilterableStaffs(List<Staff> allStaffs) {
        List<FilterableName> filterableStaffs = new ArrayList<>();
        if (staffs == null) return filterableStaffs;
        for (ManpowerStaff manpowerStaff : staffs) {
            for (Staff staff : allStaffs) {
                if (staff.getId() == manpowerStaff.getStaffId()) {
                    filterableStaffs.add(new FilterableName(staff.getId()
                            , staff.getName(), manpowerStaff.getStatus()));
                }
            }
        }
        return filterableStaffs;
    }

    /**
     * Linear scan over the links that stops at the first match.
     */
    public boolean containStaffId(int id) {
        if (staffs == null) return false;
        for (ManpowerStaff manpowerStaff : staffs) {
            if (manpowerStaff.getStaffId() == id) return true;
        }
        return false;
    }

    /**
     * Requires staffs to be non-null. Only the first link with this staff id is removed, and
     * nothing changes if none matches. On a Realm-managed object, the removal changes stored data,
     * so it has to run inside a write transaction.
     */
    public void removeStaffById(int id) {
        ManpowerStaff selectedStaff = null;
        for (ManpowerStaff staff : staffs) {
            if (staff.getStaffId() == id) {
                selectedStaff = staff;
                break;
            }
        }
        if (selectedStaff != null) {
            staffs.remove(selectedStaff);
        }
    }


    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getOfflineRecordedAt() {
        return offlineRecordedAt;
    }

    public void setOfflineRecordedAt(Long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.companyId);
        dest.writeInt(this.groupId);
        dest.writeDouble(this.workingCount);
        dest.writeDouble(this.standbyCount);
        dest.writeDouble(this.breakdownCount);
        // Written before group and company, so the constructor must read the list at the same
        // point.
        dest.writeList(this.staffs);
        dest.writeParcelable(this.group, flags);
        dest.writeParcelable(this.company, flags);
        dest.writeInt(this.isDeleted);
        // The timestamp is written last, and a null value is kept as null.
        dest.writeValue(this.offlineRecordedAt);
    }

    public ActivityManpower() {
    }

    protected ActivityManpower(Parcel in) {
        this.id = in.readInt();
        this.companyId = in.readInt();
        this.groupId = in.readInt();
        this.workingCount = in.readDouble();
        this.standbyCount = in.readDouble();
        this.breakdownCount = in.readDouble();
        // readList appends into an existing list, so an empty unmanaged RealmList is created first
        // to receive the links.
        this.staffs = new RealmList<>();
        in.readList(this.staffs, ManpowerStaff.class.getClassLoader());
        this.group = in.readParcelable(Group.class.getClassLoader());
        this.company = in.readParcelable(Company.class.getClassLoader());
        this.isDeleted = in.readInt();
        // A failed read of the trailing timestamp leaves it null instead of failing the whole
        // object.
        try {
            this.offlineRecordedAt = (Long) in.readValue(Long.class.getClassLoader());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Android uses this to rebuild instances from a parcel and to create typed arrays.
     */
    public static final Creator<ActivityManpower> CREATOR = new Creator<ActivityManpower>() {
        @Override
        public ActivityManpower createFromParcel(Parcel source) {
            return new ActivityManpower(source);
        }

        @Override
        public ActivityManpower[] newArray(int size) {
            return new ActivityManpower[size];
        }
    };

    /**
     * Sorts ascending by company id and falls back to group id only when the companies are equal.
     * For example, (company 2, group 7) against (company 2, group 3) returns 4, so the group 3
     * entry comes first.
     */
    public static class ManpowerComparator implements Comparator<ActivityManpower> {
        @Override
        public int compare(ActivityManpower o1, ActivityManpower o2) {
            int keyO1;
            int keyO2;
            if (o1.getCompanyId() != o2.getCompanyId()) {
                keyO1 = o1.getCompanyId();
                keyO2 = o2.getCompanyId();
            } else {
                keyO1 = o1.getGroupId();
                keyO2 = o2.getGroupId();
            }
            return keyO1 - keyO2;
        }
    }
}
