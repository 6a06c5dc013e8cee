/*
 * Declares Realm accessor pairs for an assignee record, which holds a display name, a type and
 * colour string, two int flags, an update timestamp string and a linked RealmList of Staff
 * records.
 */
package io.realm;

import com.ixvolor.pcs.data.models.Staff;

public interface AssigneeRealmProxyInterface {
    int realmGet$id();
    String realmGet$displayName();
    String realmGet$type();
    RealmList<Staff> realmGet$staffs();

    String realmGet$color();
    int realmGet$isUneditable();
    int realmGet$isSkippable();
    String realmGet$updatedAt();

    void realmSet$id(int id);
    void realmSet$displayName(String displayName);
    void realmSet$type(String type);
    void realmSet$staffs(RealmList<Staff> staffs);

    void realmSet$color(String color);
    void realmSet$isUneditable(int isUneditable);
    void realmSet$isSkippable(int isSkippable);
    void realmSet$updatedAt(String updatedAt);
}
