/*
 * Declares the accessor pairs Realm uses to read and write an activity-equipment record, so an
 * implementing object can route each get and set of its id, company, deletion flag, equipment id,
 * counts and offline timestamp through the database.
 */
package io.realm;

public interface ActivityEquipmentRealmProxyInterface {

    int realmGet$id();
    int realmGet$companyId();
    int realmGet$isDeleted();

    int realmGet$equipmentId();
    double realmGet$workingCount();
    double realmGet$standbyCount();
    double realmGet$breakdownCount();
    /**
     * Boxed Long, unlike the primitive fields above, so this timestamp can hold null.
     */
    Long realmGet$offlineRecordedAt();


    void realmSet$id(int id);
    void realmSet$companyId(int companyId);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$equipmentId(int equipmentId);
    void realmSet$workingCount(double workingCount);
    void realmSet$standbyCount(double standbyCount);
    void realmSet$breakdownCount(double breakdownCount);
    void realmSet$offlineRecordedAt(Long offlineRecordedAt);
}
