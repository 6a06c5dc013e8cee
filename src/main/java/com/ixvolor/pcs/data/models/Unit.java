/*
 * Holds one site unit that is stored in Realm and passed between Android components as a
 * Parcelable. Public getters read through the realmGet$ accessors, so they give plain field values
 * on an unmanaged object and stored values where a Realm proxy overrides them. The nineteen fields
 * are parceled in one fixed order that the Parcel constructor reads back. equals and hashCode use
 * the same nineteen fields, so two Units match only when every stored value matches.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.UnitRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.Objects;

/**
 * Site unit entity for realm database. A device works on the units it is paired to; the unit gives
 * the time zone, date format and shift layout that its screens use.
 */
public class Unit extends RealmObject implements Parcelable, UnitRealmProxyInterface {

    /**
     * Primary key, so Realm keeps at most one stored Unit for each id. equals still compares every
     * other field as well.
     */
    @PrimaryKey
    private int id;
    private String siteName;
    private int projectId;
    private String name;
    /**
     * It has no public getter. It is reached through realmGet$countryCode, the parcel and equals.
     */
    private String countryCode;
    private String projectName;
    private String projectIcon;
    /**
     * latitude and longitude are parceled with writeDouble and readDouble and compared with
     * Double.compare in equals.
     */
    private double latitude;
    private double longitude;
    /**
     * Start of the first shift as an HHmm number, e.g. 730 for 07:30.
     */
    private int shiftStartTime;
    private int shiftPerDay;
    /**
     * Step of the production time pickers in minutes.
     */
    private int timeInterval;
    private String dateFormat;
    /**
     * Above 0 when the unit has a tunnel boring machine, which enables ring sequences.
     */
    private int tbmUnitId;
    private String timezone;
    private String pairingCode;
    private String updatedAt;
    private String type;
    private int useUnitWbs;

    /**
     * For a plain new Unit the instanceof test is false and nothing runs. Only a Realm proxy gets
     * its object context injected here.
     */
    public Unit() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Fills a new unmanaged Unit through realmSet$ in the order writeToParcel uses. Each read
     * consumes exactly what the matching write produced, so every field after a changed one
     * depends on both sides changing together.
     */
    protected Unit(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // id is read first because it is written first.
        realmSet$id(in.readInt());
        realmSet$siteName(in.readString());
        realmSet$projectId(in.readInt());
        realmSet$name(in.readString());
        realmSet$countryCode(in.readString());
        realmSet$projectName(in.readString());
        realmSet$projectIcon(in.readString());
        // The two doubles sit between Strings and ints. Reading them with any other type would
        // shift every later field.
        realmSet$latitude(in.readDouble());
        realmSet$longitude(in.readDouble());
        realmSet$shiftStartTime(in.readInt());
        realmSet$shiftPerDay(in.readInt());
        realmSet$timeInterval(in.readInt());
        realmSet$dateFormat(in.readString());
        realmSet$tbmUnitId(in.readInt());
        realmSet$timezone(in.readString());
        realmSet$pairingCode(in.readString());
        realmSet$updatedAt(in.readString());
        realmSet$type(in.readString());
        // useUnitWbs is the last value written and read. A new field must take the same position
        // on both sides.
        realmSet$useUnitWbs(in.readInt());
    }

    /**
     * Reads go through realmGet$, so a managed Unit is read from the database at this moment. Null
     * Strings come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeString(realmGet$siteName());
        dest.writeInt(realmGet$projectId());
        dest.writeString(realmGet$name());
        dest.writeString(realmGet$countryCode());
        dest.writeString(realmGet$projectName());
        dest.writeString(realmGet$projectIcon());
        dest.writeDouble(realmGet$latitude());
        dest.writeDouble(realmGet$longitude());
        dest.writeInt(realmGet$shiftStartTime());
        dest.writeInt(realmGet$shiftPerDay());
        dest.writeInt(realmGet$timeInterval());
        dest.writeString(realmGet$dateFormat());
        dest.writeInt(realmGet$tbmUnitId());
        dest.writeString(realmGet$timezone());
        dest.writeString(realmGet$pairingCode());
        dest.writeString(realmGet$updatedAt());
        dest.writeString(realmGet$type());
        dest.writeInt(realmGet$useUnitWbs());
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel always returns a new unmanaged Unit, so the result does not follow later
     * database changes.
     */
    public static final Creator<Unit> CREATOR = new Creator<Unit>() {
        @Override
        public Unit createFromParcel(Parcel in) {
            return new Unit(in);
        }

        @Override
        public Unit[] newArray(int size) {
            return new Unit[size];
        }
    };

    /**
     * There are only getters here. Fields change through realmSet$, which on a managed object
     * needs a Realm write transaction.
     */
    public int getId() {
        return realmGet$id();
    }

    public String getSiteName() {
        return realmGet$siteName();
    }

    public int getProjectId() {
        return realmGet$projectId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getProjectName() {
        return realmGet$projectName();
    }

    public String getProjectIcon() {
        return realmGet$projectIcon();
    }

    public int getShiftStartTime() {
        return realmGet$shiftStartTime();
    }

    public int getShiftPerDay() {
        return realmGet$shiftPerDay();
    }

    public int getTimeInterval() {
        return realmGet$timeInterval();
    }

    public String getDateFormat() {
        return realmGet$dateFormat();
    }

    public int getTbmUnitId() {
        return realmGet$tbmUnitId();
    }

    public String getTimezone() {
        return realmGet$timezone();
    }

    public String getPairingCode() {
        return realmGet$pairingCode();
    }

    public String getType() {
        return realmGet$type();
    }

    public int getUseUnitWbs() {
        return realmGet$useUnitWbs();
    }

    /**
     * Units are equal when all their stored fields match, so a unit whose settings changed on the
     * server is a different unit from the one held before.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut. The same instance is equal without reading any field.
        if (this == o) {
            return true;
        }
        // This uses getClass rather than instanceof. A Realm proxy subclass and a plain Unit have
        // different classes, so a managed Unit never equals an unmanaged copy, even with identical
        // values. null gives false.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail because the classes were just checked to be the same.
        Unit unit = (Unit) o;
        // Strings are compared with Objects.equals, so two nulls match and a single null gives
        // false without throwing. Doubles are compared with Double.compare, which treats NaN as
        // equal to NaN and tells 0.0 from -0.0, matching how boxed Doubles hash in hashCode.
        return realmGet$id() == unit.realmGet$id()
                && Objects.equals(realmGet$siteName(), unit.realmGet$siteName())
                && realmGet$projectId() == unit.realmGet$projectId()
                && Objects.equals(realmGet$name(), unit.realmGet$name())
                && Objects.equals(realmGet$countryCode(), unit.realmGet$countryCode())
                && Objects.equals(realmGet$projectName(), unit.realmGet$projectName())
                && Objects.equals(realmGet$projectIcon(), unit.realmGet$projectIcon())
                && Double.compare(realmGet$latitude(), unit.realmGet$latitude()) == 0
                && Double.compare(realmGet$longitude(), unit.realmGet$longitude()) == 0
                && realmGet$shiftStartTime() == unit.realmGet$shiftStartTime()
                && realmGet$shiftPerDay() == unit.realmGet$shiftPerDay()
                && realmGet$timeInterval() == unit.realmGet$timeInterval()
                && Objects.equals(realmGet$dateFormat(), unit.realmGet$dateFormat())
                && realmGet$tbmUnitId() == unit.realmGet$tbmUnitId()
                && Objects.equals(realmGet$timezone(), unit.realmGet$timezone())
                && Objects.equals(realmGet$pairingCode(), unit.realmGet$pairingCode())
                && Objects.equals(realmGet$updatedAt(), unit.realmGet$updatedAt())
                && Objects.equals(realmGet$type(), unit.realmGet$type())
                && realmGet$useUnitWbs() == unit.realmGet$useUnitWbs();
    }

    @Override
    public int hashCode() {
        // Hashes the same nineteen fields that equals compares, so equal Units always hash
        // equally. Changing any field changes the hash, so a Unit held in a HashSet or used as a
        // map key must not be changed while it is there.
        return Objects.hash(realmGet$id(), realmGet$siteName(), realmGet$projectId(),
                realmGet$name(), realmGet$countryCode(), realmGet$projectName(),
                realmGet$projectIcon(), realmGet$latitude(), realmGet$longitude(),
                realmGet$shiftStartTime(), realmGet$shiftPerDay(), realmGet$timeInterval(),
                realmGet$dateFormat(), realmGet$tbmUnitId(), realmGet$timezone(),
                realmGet$pairingCode(), realmGet$updatedAt(), realmGet$type(),
                realmGet$useUnitWbs());
    }

    /**
     * Plain field accessors for unmanaged objects. Their names and signatures must match
     * UnitRealmProxyInterface.
     */
    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public String realmGet$dateFormat() {
        return dateFormat;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$pairingCode() {
        return pairingCode;
    }

    @Override
    public String realmGet$projectIcon() {
        return projectIcon;
    }

    @Override
    public int realmGet$projectId() {
        return projectId;
    }

    @Override
    public String realmGet$projectName() {
        return projectName;
    }

    @Override
    public int realmGet$shiftPerDay() {
        return shiftPerDay;
    }

    @Override
    public int realmGet$shiftStartTime() {
        return shiftStartTime;
    }

    @Override
    public String realmGet$siteName() {
        return siteName;
    }

    @Override
    public int realmGet$tbmUnitId() {
        return tbmUnitId;
    }

    @Override
    public int realmGet$timeInterval() {
        return timeInterval;
    }

    @Override
    public String realmGet$timezone() {
        return timezone;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$updatedAt() {
        return updatedAt;
    }

    @Override
    public int realmGet$useUnitWbs() {
        return useUnitWbs;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public void realmSet$dateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$pairingCode(String pairingCode) {
        this.pairingCode = pairingCode;
    }

    @Override
    public void realmSet$projectIcon(String projectIcon) {
        this.projectIcon = projectIcon;
    }

    @Override
    public void realmSet$projectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    public void realmSet$projectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public void realmSet$shiftPerDay(int shiftPerDay) {
        this.shiftPerDay = shiftPerDay;
    }

    @Override
    public void realmSet$shiftStartTime(int shiftStartTime) {
        this.shiftStartTime = shiftStartTime;
    }

    @Override
    public void realmSet$siteName(String siteName) {
        this.siteName = siteName;
    }

    @Override
    public void realmSet$tbmUnitId(int tbmUnitId) {
        this.tbmUnitId = tbmUnitId;
    }

    @Override
    public void realmSet$timeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void realmSet$timezone(String timezone) {
        this.timezone = timezone;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public void realmSet$useUnitWbs(int useUnitWbs) {
        this.useUnitWbs = useUnitWbs;
    }
}
