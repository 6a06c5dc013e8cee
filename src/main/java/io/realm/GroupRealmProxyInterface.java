/*
 * Declares Realm accessor pairs for a group record holding an id, an update timestamp string, an
 * int deletion flag and a name.
 */
package io.realm;

public interface GroupRealmProxyInterface {
    int realmGet$id();
    String realmGet$updatedAt();
    int realmGet$isDeleted();

    String realmGet$name();

    void realmSet$id(int id);
    void realmSet$updatedAt(String updatedAt);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$name(String name);
}
