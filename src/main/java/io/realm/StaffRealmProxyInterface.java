/*
 * Declares paired Realm accessors for a staff member: id, personal id, name, face image, group,
 * company and project, a deletion flag and an update stamp.
 */
package io.realm;

public interface StaffRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$personalId();
    public void realmSet$personalId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$faceImage();
    public void realmSet$faceImage(String value);
    /**
     * The group and company are each kept as both an id and a name, so the two can drift apart if
     * only one is updated.
     */
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public int realmGet$companyId();
    public void realmSet$companyId(int value);
    public String realmGet$companyName();
    public void realmSet$companyName(String value);
    public int realmGet$projectId();
    public void realmSet$projectId(int value);
    /**
     * isDeleted is an int; updatedAt is a String.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
