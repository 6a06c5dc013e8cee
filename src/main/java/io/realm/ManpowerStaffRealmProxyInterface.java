package io.realm;

/**
 * Each persisted field has one get/set pair. staffId is a primitive int, so it is never null.
 */
public interface ManpowerStaffRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$staffId();
    public void realmSet$staffId(int value);
    public String realmGet$status();
    public void realmSet$status(String value);
}
