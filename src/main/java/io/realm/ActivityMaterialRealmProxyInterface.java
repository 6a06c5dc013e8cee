/*
 * Declares Realm accessor pairs for an activity-material record: a material id, a manufacturer
 * company id, arrival and used quantities as doubles, an int deletion flag and a nullable offline
 * timestamp.
 */
package io.realm;

public interface ActivityMaterialRealmProxyInterface {
    int realmGet$id();
    int realmGet$manufacturerCompanyId();
    int realmGet$isDeleted();

    int realmGet$materialId();
    double realmGet$arrivalQuantity();
    double realmGet$amountUsed();
    Long realmGet$offlineRecordedAt();


    void realmSet$id(int id);
    void realmSet$manufacturerCompanyId(int manufacturerCompanyId);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$materialId(int materialId);
    void realmSet$arrivalQuantity(double arrivalQuantity);
    void realmSet$amountUsed(double amountUsed);
    void realmSet$offlineRecordedAt(Long offlineRecordedAt);
}
