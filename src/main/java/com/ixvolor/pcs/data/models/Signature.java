/*
 * Holds one signing step that is stored in Realm and passed between screens as a Parcelable,
 * together with a drawn Bitmap that only the parcel carries. Public getters and setters go through
 * the realmGet$ and realmSet$ accessors, so they act on plain fields of an unmanaged object and on
 * stored values where a Realm proxy overrides them. isSigned and getSelectedStaffIds derive state
 * from signImage and signeeIds. The reports backlink holds data only on managed objects. Parceling
 * writes thirteen stored fields and then the bitmap, in one order that the Parcel constructor
 * reads back identically.
 */
package com.ixvolor.pcs.data.models;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.SignatureRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * Signature entity for realm database: one signing step (assignee) of a report or an issue. It is
 * signed once a sign image is present; staffId is the staff member who signed, 0 when unsigned.
 */
public class Signature extends RealmObject implements Parcelable, SignatureRealmProxyInterface {

    /**
     * Offline-created signatures get negative ids counted down from the lowest existing one.
     */
    @PrimaryKey
    private int id;
    private int staffId;
    /**
     * An int flag with only a public setter; it is read through realmGet$isUneditable and is
     * parceled as an int.
     */
    private int isUneditable;
    /**
     * Display name of the signing step, e.g. the role that signs.
     */
    private String status;
    private String color;
    /**
     * URL of the signed image, or the path of a local image file for a signature made offline.
     */
    private String signImage;
    private String signatureType;
    /**
     * Ids of the staff allowed to sign, joined by ",", e.g. "12,15,31".
     */
    private String signeeIds;
    /**
     * Unix seconds, 0 when unsigned.
     */
    private long signedAt;
    private Long offlineRecordedAt;
    private Integer unitId;
    private int isSkippable;
    private Long offlineClearedAt;
    /**
     * The reports whose reportAssignees list this signature. Realm fills it; it is not parceled.
     */
    @LinkingObjects("reportAssignees")
    private final RealmResults<Report> reports = null;
    /**
     * Signature drawn on the pad and not yet saved. Realm and Gson skip it; it travels in the parcel so
     * the zoomed pad can hand it back.
     */
    @Ignore
    private transient Bitmap signBitmap;

    /**
     * For a plain new Signature the instanceof test is false, so nothing else runs. Only a Realm
     * proxy instance gets its object context injected here.
     */
    public Signature() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads the same sequence that writeToParcel writes. Any change to the order or to one field's
     * read or write method must be made on both sides, or every later value shifts.
     */
    protected Signature(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(in.readInt());
        realmSet$staffId(in.readInt());
        realmSet$isUneditable(in.readInt());
        realmSet$status(in.readString());
        realmSet$color(in.readString());
        realmSet$signImage(in.readString());
        realmSet$signatureType(in.readString());
        realmSet$signeeIds(in.readString());
        realmSet$signedAt(in.readLong());
        // offlineRecordedAt, unitId and offlineClearedAt are boxed and may be null. They are
        // written with writeValue, which adds a type tag, so they must be read with readValue.
        // This way a written null comes back as null rather than 0.
        realmSet$offlineRecordedAt((Long) in.readValue(Long.class.getClassLoader()));
        realmSet$unitId((Integer) in.readValue(Integer.class.getClassLoader()));
        realmSet$isSkippable(in.readInt());
        realmSet$offlineClearedAt((Long) in.readValue(Long.class.getClassLoader()));
        // The bitmap is read last because it is written last. readParcelable returns null when a
        // null bitmap was written.
        signBitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    /**
     * reports is not written, so a copy made from the parcel has the final null field and its
     * getReports returns null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$id());
        dest.writeInt(realmGet$staffId());
        dest.writeInt(realmGet$isUneditable());
        dest.writeString(realmGet$status());
        dest.writeString(realmGet$color());
        dest.writeString(realmGet$signImage());
        dest.writeString(realmGet$signatureType());
        dest.writeString(realmGet$signeeIds());
        dest.writeLong(realmGet$signedAt());
        dest.writeValue(realmGet$offlineRecordedAt());
        dest.writeValue(realmGet$unitId());
        dest.writeInt(realmGet$isSkippable());
        dest.writeValue(realmGet$offlineClearedAt());
        dest.writeParcelable(signBitmap, flags);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel always builds a new unmanaged Signature through the Parcel constructor.
     */
    public static final Creator<Signature> CREATOR = new Creator<Signature>() {
        @Override
        public Signature createFromParcel(Parcel in) {
            return new Signature(in);
        }

        @Override
        public Signature[] newArray(int size) {
            return new Signature[size];
        }
    };

    /**
     * Accessors go through realmGet$ and realmSet$, so on a managed Signature they read and write
     * the stored row, and writes need a Realm write transaction.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * id is the primary key, so it should be set before the object is copied into Realm. Realm
     * does not let a managed object's primary key be changed.
     */
    public void setId(int id) {
        realmSet$id(id);
    }

    public int getStaffId() {
        return realmGet$staffId();
    }

    public void setStaffId(int staffId) {
        realmSet$staffId(staffId);
    }

    public void setIsUneditable(int isUneditable) {
        realmSet$isUneditable(isUneditable);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public void setColor(String color) {
        realmSet$color(color);
    }

    public String getColor() {
        return realmGet$color();
    }

    public String getSignImage() {
        return realmGet$signImage();
    }

    public void setSignImage(String signImage) {
        realmSet$signImage(signImage);
    }

    public void setSignatureType(String signatureType) {
        realmSet$signatureType(signatureType);
    }

    public String getSigneeIds() {
        return realmGet$signeeIds();
    }

    public void setSigneeIds(String signeeIds) {
        realmSet$signeeIds(signeeIds);
    }

    public long getSignedAt() {
        return realmGet$signedAt();
    }

    public void setSignedAt(long signedAt) {
        realmSet$signedAt(signedAt);
    }

    public Long getOfflineRecordedAt() {
        return realmGet$offlineRecordedAt();
    }

    public void setOfflineRecordedAt(Long offlineRecordedAt) {
        realmSet$offlineRecordedAt(offlineRecordedAt);
    }

    public Integer getUnitId() {
        return realmGet$unitId();
    }

    public void setUnitId(Integer unitId) {
        realmSet$unitId(unitId);
    }

    public int getIsSkippable() {
        return realmGet$isSkippable();
    }

    public void setIsSkippable(int isSkippable) {
        realmSet$isSkippable(isSkippable);
    }

    public Long getOfflineClearedAt() {
        return realmGet$offlineClearedAt();
    }

    public void setOfflineClearedAt(Long offlineClearedAt) {
        realmSet$offlineClearedAt(offlineClearedAt);
    }

    /**
     * Returns the final field on an unmanaged Signature, which is null. On a managed one, the
     * proxy returns the reports that link here.
     */
    public RealmResults<Report> getReports() {
        return realmGet$reports();
    }

    public Bitmap getSignBitmap() {
        return signBitmap;
    }

    /**
     * This is not a Realm accessor, so it reads and writes the Java field directly on managed and
     * unmanaged objects alike.
     */
    public void setSignBitmap(Bitmap signBitmap) {
        this.signBitmap = signBitmap;
    }

    /**
     * A signature counts as signed once it has a sign image.
     */
    public boolean isSigned() {
        // Checks for null first, so a missing image means unsigned instead of throwing. A
        // whitespace-only string is not empty and so counts as signed. staffId and signedAt play
        // no part in the result.
        return realmGet$signImage() != null && !realmGet$signImage().isEmpty();
    }

    /**
     * Parses signeeIds into staff ids, e.g. "12,15,31" (or "[12, 15, 31]") gives [12, 15, 31].
     * Entries that are not numbers are skipped; null when signeeIds is null.
     */
    public List<Integer> getSelectedStaffIds() {
        // Null input gives null rather than an empty list, so callers can tell an absent list from
        // an empty one.
        if (realmGet$signeeIds() == null) {
            return null;
        }
        List<Integer> staffIds = new ArrayList<>();
        // Brackets are removed wherever they appear, then the string is split on commas. split
        // drops trailing empty pieces, so "12,15," gives [12, 15], and "7,,9" gives [7, 9] once
        // the empty middle piece fails to parse.
        for (String item : realmGet$signeeIds().replace("[", "").replace("]", "").split(",")) {
            try {
                // trim allows spaces after commas. Duplicates are kept, so "5,5" gives [5, 5]. A
                // number beyond int range throws NumberFormatException and is skipped like text.
                staffIds.add(Integer.parseInt(item.trim()));
            } catch (NumberFormatException e) {
                // Not a staff id, e.g. the empty piece of an empty string.
            }
        }
        // Ids keep the order in which they appear in signeeIds.
        return staffIds;
    }

    /**
     * Plain field accessors for unmanaged objects. Their names and signatures must match
     * SignatureRealmProxyInterface.
     */
    @Override
    public String realmGet$color() {
        return color;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$isSkippable() {
        return isSkippable;
    }

    @Override
    public int realmGet$isUneditable() {
        return isUneditable;
    }

    @Override
    public Long realmGet$offlineClearedAt() {
        return offlineClearedAt;
    }

    @Override
    public Long realmGet$offlineRecordedAt() {
        return offlineRecordedAt;
    }

    @Override
    public RealmResults<Report> realmGet$reports() {
        return reports;
    }

    @Override
    public String realmGet$signImage() {
        return signImage;
    }

    @Override
    public String realmGet$signatureType() {
        return signatureType;
    }

    @Override
    public long realmGet$signedAt() {
        return signedAt;
    }

    @Override
    public String realmGet$signeeIds() {
        return signeeIds;
    }

    @Override
    public int realmGet$staffId() {
        return staffId;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public Integer realmGet$unitId() {
        return unitId;
    }

    @Override
    public void realmSet$color(String color) {
        this.color = color;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$isSkippable(int isSkippable) {
        this.isSkippable = isSkippable;
    }

    @Override
    public void realmSet$isUneditable(int isUneditable) {
        this.isUneditable = isUneditable;
    }

    @Override
    public void realmSet$offlineClearedAt(Long offlineClearedAt) {
        this.offlineClearedAt = offlineClearedAt;
    }

    @Override
    public void realmSet$offlineRecordedAt(Long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    @Override
    public void realmSet$signImage(String signImage) {
        this.signImage = signImage;
    }

    @Override
    public void realmSet$signatureType(String signatureType) {
        this.signatureType = signatureType;
    }

    @Override
    public void realmSet$signedAt(long signedAt) {
        this.signedAt = signedAt;
    }

    @Override
    public void realmSet$signeeIds(String signeeIds) {
        this.signeeIds = signeeIds;
    }

    @Override
    public void realmSet$staffId(int staffId) {
        this.staffId = staffId;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$unitId(Integer unitId) {
        this.unitId = unitId;
    }
}
