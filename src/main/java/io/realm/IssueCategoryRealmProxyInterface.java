/*
 * Declares Realm accessor pairs for an issue category, with the same id, timestamp, deletion flag
 * and name shape as a group.
 */
package io.realm;

public interface IssueCategoryRealmProxyInterface {
    int realmGet$id();
    String realmGet$updatedAt();
    int realmGet$isDeleted();

    String realmGet$name();

    void realmSet$id(int id);
    void realmSet$updatedAt(String updatedAt);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$name(String name);
}
