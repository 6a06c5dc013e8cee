/*
 * Declares Realm accessor pairs for a company record; isDeleted is a boxed Integer here, so it may
 * be null, unlike the int flags elsewhere.
 */
package io.realm;

public interface CompanyRealmProxyInterface {
    int realmGet$id();
    String realmGet$name();
    String realmGet$type();
    String realmGet$shortName();
    Integer realmGet$isDeleted();

    void realmSet$id(int id);
    void realmSet$name(String name);
    void realmSet$type(String type);
    void realmSet$shortName(String shortName);
    void realmSet$isDeleted(Integer isDeleted);
}
