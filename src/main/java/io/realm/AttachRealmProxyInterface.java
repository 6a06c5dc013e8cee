/*
 * Declares Realm accessor pairs for an attachment record tied to a project and a unit, with a
 * parent given as a type string plus an id, and title, description and file URL strings.
 */
package io.realm;

public interface AttachRealmProxyInterface {
    int realmGet$id();
    int realmGet$projectId();

    String realmGet$parentType();
    int realmGet$parentId();

    String realmGet$title();
    String realmGet$description();

    int realmGet$unitId();
    String realmGet$fileUrl();


    void realmSet$id(int id);
    void realmSet$projectId(int projectId);

    void realmSet$parentType(String parentType);
    void realmSet$parentId(int parentId);

    void realmSet$title(String title);
    void realmSet$description(String description);

    void realmSet$unitId(int unitId);
    void realmSet$fileUrl(String fileUrl);
}
