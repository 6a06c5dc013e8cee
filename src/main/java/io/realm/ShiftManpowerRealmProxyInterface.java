/*
 * Declares paired Realm accessors for per-shift manpower figures for a group: the unit, date,
 * company and shift index, and three counts.
 */
package io.realm;

/**
 * This type has the same shape as the equipment figures, with groupId in place of equipmentId.
 */
public interface ShiftManpowerRealmProxyInterface {
    public int realmGet$groupId();
    public void realmSet$groupId(int value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public String realmGet$date();
    public void realmSet$date(String value);
    /**
     * The counts are doubles and may be fractional.
     */
    public double realmGet$breakdownCount();
    public void realmSet$breakdownCount(double value);
    public double realmGet$standbyCount();
    public void realmSet$standbyCount(double value);
    public double realmGet$workingCount();
    public void realmSet$workingCount(double value);
    public int realmGet$companyId();
    public void realmSet$companyId(int value);
    public int realmGet$shiftIndex();
    public void realmSet$shiftIndex(int value);
}
