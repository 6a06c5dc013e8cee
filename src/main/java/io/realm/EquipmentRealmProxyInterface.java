/*
 * Declares Realm accessor pairs for an equipment record: id, update timestamp string, int deletion
 * flag, name and an int order.
 */
package io.realm;

public interface EquipmentRealmProxyInterface {
    int realmGet$id();
    String realmGet$updatedAt();
    int realmGet$isDeleted();

    String realmGet$name();
    int realmGet$order();


    void realmSet$id(int id);
    void realmSet$updatedAt(String updatedAt);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$name(String name);
    void realmSet$order(int order);
}
