/*
 * Declares paired Realm accessors for per-shift material figures: the material, unit, date,
 * manufacturer company and shift index.
 */
package io.realm;

/**
 * No id accessor is declared, unlike Material itself.
 */
public interface ShiftMaterialRealmProxyInterface {
    public int realmGet$materialId();
    public void realmSet$materialId(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * arrivalQuantity and amountUsed are doubles, so both may hold fractions.
     */
    public double realmGet$arrivalQuantity();
    public void realmSet$arrivalQuantity(double value);
    public double realmGet$amountUsed();
    public void realmSet$amountUsed(double value);
    public int realmGet$manufacturerCompanyId();
    public void realmSet$manufacturerCompanyId(int value);
    public int realmGet$shiftIndex();
    public void realmSet$shiftIndex(int value);
}
