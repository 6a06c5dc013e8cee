/*
 * Declares paired Realm accessors for a unit. The unit carries its site and project details, a
 * location, its shift settings, date format and timezone, and its type. It also holds a tbmUnitId,
 * a pairing code and an update stamp.
 */
package io.realm;

public interface UnitRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$siteName();
    public void realmSet$siteName(String value);
    public int realmGet$projectId();
    public void realmSet$projectId(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$projectName();
    public void realmSet$projectName(String value);
    public String realmGet$projectIcon();
    public void realmSet$projectIcon(String value);
    /**
     * latitude and longitude are doubles.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    /**
     * shiftStartTime is an int here, while Shift stores its own shiftStartTime as a long.
     */
    public int realmGet$shiftStartTime();
    public void realmSet$shiftStartTime(int value);
    /**
     * shiftPerDay and timeInterval are plain ints and cannot be null.
     */
    public int realmGet$shiftPerDay();
    public void realmSet$shiftPerDay(int value);
    public int realmGet$timeInterval();
    public void realmSet$timeInterval(int value);
    public String realmGet$dateFormat();
    public void realmSet$dateFormat(String value);
    public int realmGet$tbmUnitId();
    public void realmSet$tbmUnitId(int value);
    /**
     * timezone and dateFormat are free Strings with no type check at this level.
     */
    public String realmGet$timezone();
    public void realmSet$timezone(String value);
    public String realmGet$pairingCode();
    public void realmSet$pairingCode(String value);
    public String realmGet$updatedAt();
    public void realmSet$updatedAt(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * useUnitWbs is an int flag rather than a boolean.
     */
    public int realmGet$useUnitWbs();
    public void realmSet$useUnitWbs(int value);
}
