/*
 * Declares paired Realm accessors (realmGet$ and realmSet$) for a staff entry's id, staffId and
 * status text.
 */
package io.realm;

/**
 * One getter and one setter per field is the contract a persisted model and its Realm proxy share.
 */
public interface MaterialRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$quantityDecimal();
    public void realmSet$quantityDecimal(int value);
    public String realmGet$quantityUnit();
    public void realmSet$quantityUnit(String value);
    public int realmGet$order();
    public void realmSet$order(int value);
    /**
     * isDeleted is an int rather than a boolean, so callers test it as a number.
     */
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
