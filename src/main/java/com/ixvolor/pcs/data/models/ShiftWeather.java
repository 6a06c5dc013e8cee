/*
 * Records the weather for one shift of a unit as a Realm object with an integer primary key. It
 * stores the unit, date string and shift index, start and finish timestamps, a condition and
 * description, a deletion flag and an optional offline-recorded time. The string constants repeat
 * field names so other code can refer to fields without literals. Helper methods turn the stored
 * timestamps into display text through DateTimeUtils and DateUtils, each time in a time zone the
 * caller passes. All ten fields are parceled in one fixed order, with the nullable offline time
 * written as a boxed value.
 */
package com.ixvolor.pcs.data.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.DateUtils;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Calendar;

public class ShiftWeather extends RealmObject implements Parcelable {

    /**
     * Each constant must equal the exact name of its field below; renaming a field without
     * updating its constant breaks any lookup made by that string.
     */
    public static final String ID = "id";
    public static final String UNIT_ID = "unitId";
    public static final String DATE = "date";
    public static final String SHIFT_INDEX = "shiftIndex";
    public static final String OFFLINE_RECORDED_AT = "offlineRecordedAt";


    /**
     * Realm requires this id to be unique among stored ShiftWeather objects.
     */
    @PrimaryKey
    private int id;
    private int unitId;
    private String date;
    private int shiftIndex;
    private long startTime;
    private long finishTime;
    private String weatherCondition;
    /**
     * A boxed Long so it can be null. The setter below takes a primitive long, so a value set
     * through it can't be cleared back to null that way.
     */
    private Long offlineRecordedAt;
    private int isDeleted;
    private String weatherDescription;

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

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getShiftIndex() {
        return shiftIndex;
    }

    public void setShiftIndex(int shiftIndex) {
        this.shiftIndex = shiftIndex;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public String getWeatherCondition() {
        return weatherCondition;
    }

    public void setWeatherCondition(String weatherCondition) {
        this.weatherCondition = weatherCondition;
    }

    public Long getOfflineRecordedAt() {
        return offlineRecordedAt;
    }

    public void setOfflineRecordedAt(long offlineRecordedAt) {
        this.offlineRecordedAt = offlineRecordedAt;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getWeatherDescription() {
        return weatherDescription;
    }

    public void setWeatherDescription(String weatherDescription) {
        this.weatherDescription = weatherDescription;
    }

    public ShiftWeather() {
    }

    /**
     * Returns 24-hour "HH : MM" with zero padding, so 9:05 becomes "09 : 05". The calendar comes
     * from DateTimeUtils.getCalendar with the given time zone.
     */
    public String getStartTimeFromTimeStamp(String timeZone) {
        Calendar startTimeCalendar = DateTimeUtils.getCalendar(timeZone);
        // The stored long is cast to int before DateTimeUtils.convertToTimeMs, and the result is
        // passed to setTimeInMillis as epoch milliseconds.
        startTimeCalendar.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) getStartTime()));
        int hour = startTimeCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = startTimeCalendar.get(Calendar.MINUTE);
        return String.format("%02d".concat(" : ").concat("%02d"), hour, minute);
    }

    /**
     * Same steps as getStartTimeFromTimeStamp applied to finishTime, giving the same zero-padded
     * HH : MM form.
     */
    public String getFinishTimeFromTimeStamp(String timeZone) {
        Calendar finishTimeCalendar = DateTimeUtils.getCalendar(timeZone);
        finishTimeCalendar.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) getFinishTime()));
        int hour = finishTimeCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = finishTimeCalendar.get(Calendar.MINUTE);
        return String.format("%02d".concat(" : ").concat("%02d"), hour, minute);
    }

    /**
     * Unlike the HH : MM helpers, this passes the full long timestamp to
     * DateUtils.getDisplayDateTime with no int cast; the output follows the caller's pattern and
     * zone.
     */
    public String getStartDateTimeFromTimeStamp(String dateFormat, String timeZone) {
        return DateUtils.getDisplayDateTime(getStartTime(),dateFormat,timeZone);
    }

    public String getEndDateTimeFromTimeStamp(String dateFormat, String timeZone) {
        return DateUtils.getDisplayDateTime(getFinishTime(),dateFormat,timeZone);
    }
    /**
     * Uses DateTimeUtils.formatDateTime instead of DateUtils.getDisplayDateTime, again with the
     * uncast start time; the End variant below does the same for finishTime.
     */
    public String getStartDateFromTimeStamp(String dateFormat,String timeZone) {
        return DateTimeUtils.formatDateTime(getStartTime(),dateFormat,timeZone);
    }

    public String getEndDateFromTimeStamp(String dateFormat,String timeZone) {
        return DateTimeUtils.formatDateTime(getFinishTime(),dateFormat,timeZone);
    }

    /**
     * Returns the same value as the ID constant.
     */
    public static String getID() {
        return ID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.unitId);
        dest.writeString(this.date);
        dest.writeInt(this.shiftIndex);
        dest.writeLong(this.startTime);
        dest.writeLong(this.finishTime);
        dest.writeString(this.weatherCondition);
        dest.writeString(this.weatherDescription);
        dest.writeInt(this.isDeleted);
        // writeValue tags the value with its type and accepts null, which writeLong cannot, so a
        // missing offline time survives the round trip.
        dest.writeValue(this.offlineRecordedAt);
    }

    protected ShiftWeather(Parcel in) {
        this.id = in.readInt();
        this.unitId = in.readInt();
        this.date = in.readString();
        this.shiftIndex = in.readInt();
        this.startTime = in.readLong();
        this.finishTime = in.readLong();
        this.weatherCondition = in.readString();
        this.weatherDescription = in.readString();
        this.isDeleted = in.readInt();
        // readValue gives back null when null was written, and the cast to Long keeps the field
        // nullable; this read must stay last to match writeToParcel.
        this.offlineRecordedAt = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android reads this static field to recreate instances and arrays from a Parcel.
     */
    public static final Creator<ShiftWeather> CREATOR = new Creator<ShiftWeather>() {
        @Override
        public ShiftWeather createFromParcel(Parcel source) {
            return new ShiftWeather(source);
        }

        @Override
        public ShiftWeather[] newArray(int size) {
            return new ShiftWeather[size];
        }
    };
}
