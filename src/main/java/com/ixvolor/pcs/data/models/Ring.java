/*
 * Holds one ring record that Realm stores by its integer id and that Android can pass between
 * components as a Parcelable. The design and actual segment ids, the key positions and the built
 * shift are nullable Integers. isChecked is a flag that Realm does not store but the parcel
 * carries. writeToParcel and the protected Parcel constructor must handle the fields in the same
 * order, and equality and hashing depend only on the id.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class Ring extends RealmObject implements Parcelable {

    /**
     * Each value is the name of a field below, for use in Realm queries. RING_NUMBER maps to
     * number and BUILT_DATE to builtdate, so these strings must follow the field names rather than
     * the constant names.
     */
    public final static String ID = "id";
    public final static String RING_NUMBER = "number";
    public final static String UNIT_ID = "unitId";
    public final static String SEQUENCE_NUMBER = "sequenceNumber";
    public final static String IS_DELETED = "isDeleted";
    public final static String UPDATED_AT = "updatedAt";
    public final static String BUILT_DATE = "builtdate";

    @PrimaryKey
    private int id;
    private int unitId;
    private int number;
    private String sequenceNumber;
    /**
     * This boxed Integer and the ones below can be null, which is why they are parceled with
     * writeValue and readValue rather than writeInt.
     */
    private Integer designSegmentId;
    private String designSegmentName;
    private Integer designKeyPosition;
    private Integer actualSegmentId;
    private String actualSegmentName;
    private Integer actualKeyPosition;
    private String builtdate;
    private Integer builtShift;
    private int isDeleted;
    private long updatedAt;

    @Ignore
    private boolean isChecked;

    public Ring() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUnitId() {
        return unitId;
    }

    public void setUnitId(int unitId) {
        this.unitId = unitId;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(String sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Integer getDesignSegmentId() {
        return designSegmentId;
    }

    public void setDesignSegmentId(Integer designSegmentId) {
        this.designSegmentId = designSegmentId;
    }

    public String getDesignSegmentName() {
        return designSegmentName;
    }

    public void setDesignSegmentName(String designSegmentName) {
        this.designSegmentName = designSegmentName;
    }

    public Integer getDesignKeyPosition() {
        return designKeyPosition;
    }

    public void setDesignKeyPosition(Integer designKeyPosition) {
        this.designKeyPosition = designKeyPosition;
    }

    public Integer getActualSegmentId() {
        return actualSegmentId;
    }

    public void setActualSegmentId(Integer actualSegmentId) {
        this.actualSegmentId = actualSegmentId;
    }

    public String getActualSegmentName() {
        return actualSegmentName;
    }

    public void setActualSegmentName(String actualSegmentName) {
        this.actualSegmentName = actualSegmentName;
    }

    public Integer getActualKeyPosition() {
        return actualKeyPosition;
    }

    public void setActualKeyPosition(Integer actualKeyPosition) {
        this.actualKeyPosition = actualKeyPosition;
    }

    public String getBuiltdate() {
        return builtdate;
    }

    public void setBuiltdate(String builtdate) {
        this.builtdate = builtdate;
    }

    public Integer getBuiltShift() {
        return builtShift;
    }

    public void setBuiltShift(Integer builtShift) {
        this.builtShift = builtShift;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * isCheck/setCheck and isChecked/setChecked read and write the same flag, so either pair can
     * be used.
     */
    public boolean isCheck() {
        return isChecked;
    }

    public void setCheck(boolean check) {
        isChecked = check;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Uses instanceof, so any Ring or Ring subclass with the same id is equal; hashCode returns
     * the id so it stays consistent with this.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Ring)) {
            return false;
        }

        return this.id == ((Ring) o).getId();
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here defines the format the Parcel constructor reads. writeValue tags each boxed
     * Integer, so a null is restored as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.unitId);
        dest.writeInt(this.number);
        dest.writeString(this.sequenceNumber);
        dest.writeValue(this.designSegmentId);
        dest.writeString(this.designSegmentName);
        dest.writeValue(this.designKeyPosition);
        dest.writeValue(this.actualSegmentId);
        dest.writeString(this.actualSegmentName);
        dest.writeValue(this.actualKeyPosition);
        dest.writeString(this.builtdate);
        dest.writeValue(this.builtShift);
        dest.writeInt(this.isDeleted);
        dest.writeLong(this.updatedAt);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads values back in the writeToParcel order. Each readValue result is cast to Integer, so
     * those slots must hold only an Integer or null when written.
     */
    protected Ring(Parcel in) {
        this.id = in.readInt();
        this.unitId = in.readInt();
        this.number = in.readInt();
        this.sequenceNumber = in.readString();
        this.designSegmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.designSegmentName = in.readString();
        this.designKeyPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualSegmentId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.actualSegmentName = in.readString();
        this.actualKeyPosition = (Integer) in.readValue(Integer.class.getClassLoader());
        this.builtdate = in.readString();
        this.builtShift = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isDeleted = in.readInt();
        this.updatedAt = in.readLong();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild a Ring from a parcel through the protected constructor and allocate
     * Ring arrays.
     */
    public static final Parcelable.Creator<Ring> CREATOR = new Parcelable.Creator<Ring>() {
        @Override
        public Ring createFromParcel(Parcel source) {
            return new Ring(source);
        }

        @Override
        public Ring[] newArray(int size) {
            return new Ring[size];
        }
    };
}
