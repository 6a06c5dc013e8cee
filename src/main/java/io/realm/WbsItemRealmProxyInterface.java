/*
 * Declares paired Realm accessors for a WBS item, covering its unit, hierarchy text, names and
 * types, and bill-of-quantity amount and unit. It also covers a weight, a parentId, disabled and
 * deleted flags, and an update stamp.
 */
package io.realm;

public interface WbsItemRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public String realmGet$hierarchy();
    public void realmSet$hierarchy(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$shortName();
    public void realmSet$shortName(String value);
    public String realmGet$categoryType();
    public void realmSet$categoryType(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * billOfQuantity and weight are doubles and may hold fractions.
     */
    public double realmGet$billOfQuantity();
    public void realmSet$billOfQuantity(double value);
    public String realmGet$billOfQuantityUnit();
    public void realmSet$billOfQuantityUnit(String value);
    public double realmGet$weight();
    public void realmSet$weight(double value);
    /**
     * parentId is a primitive int, so it cannot be null.
     */
    public int realmGet$parentId();
    public void realmSet$parentId(int value);
    /**
     * isDisabled is a boolean, while isDeleted below is an int, so the two flags are tested
     * differently.
     */
    public boolean realmGet$isDisabled();
    public void realmSet$isDisabled(boolean value);
    public int realmGet$isDeleted();
    public void realmSet$isDeleted(int value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
}
