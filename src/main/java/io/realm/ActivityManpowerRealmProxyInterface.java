/*
 * Declares Realm accessor pairs for an activity-manpower record, with the same counts, deletion
 * flag and offline timestamp as the equipment record but keyed by a group id and carrying a staff
 * list.
 */
package io.realm;

import com.ixvolor.pcs.data.models.ManpowerStaff;

public interface ActivityManpowerRealmProxyInterface {
    int realmGet$id();
    int realmGet$companyId();
    int realmGet$isDeleted();

    int realmGet$groupId();
    /**
     * Returns a RealmList, so staff entries are links to ManpowerStaff records held in the
     * database.
     */
    RealmList<ManpowerStaff> realmGet$staffs();
    double realmGet$workingCount();
    double realmGet$standbyCount();
    double realmGet$breakdownCount();
    Long realmGet$offlineRecordedAt();


    void realmSet$id(int id);
    void realmSet$companyId(int companyId);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$groupId(int groupId);
    void realmSet$staffs(RealmList<ManpowerStaff> staffs);
    void realmSet$workingCount(double workingCount);
    void realmSet$standbyCount(double standbyCount);
    void realmSet$breakdownCount(double breakdownCount);
    void realmSet$offlineRecordedAt(Long offlineRecordedAt);
}
