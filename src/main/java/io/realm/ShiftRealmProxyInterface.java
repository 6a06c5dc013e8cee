/*
 * Declares paired Realm accessors for a shift, the type that gathers a unit's day-shift data. It
 * holds RealmLists of issues, manpower, activities, equipment, weather entries and materials, plus
 * a link to a single Report. The scalar fields place the shift by unit, date and shift index, with
 * start and end times as longs. The Shift* list element types carry their own unitId, date and
 * shiftIndex, which repeat the values kept here.
 */
package io.realm;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.ShiftEquipment;
import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.data.models.ShiftMaterial;
import com.ixvolor.pcs.data.models.ShiftWeather;

public interface ShiftRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Each RealmList getter returns linked model objects. Its setter replaces the whole list for
     * that field.
     */
    public RealmList<Issue> realmGet$issues();
    public void realmSet$issues(RealmList<Issue> value);
    public RealmList<ShiftManpower> realmGet$shiftManpowers();
    public void realmSet$shiftManpowers(RealmList<ShiftManpower> value);
    public RealmList<Activity> realmGet$activities();
    public void realmSet$activities(RealmList<Activity> value);
    public RealmList<ShiftEquipment> realmGet$shiftEquipments();
    public void realmSet$shiftEquipments(RealmList<ShiftEquipment> value);
    /**
     * report links to a single Report object rather than a list.
     */
    public Report realmGet$report();
    public void realmSet$report(Report value);
    public int realmGet$shiftIndex();
    public void realmSet$shiftIndex(int value);
    /**
     * shiftStartTime is a long here, but an int in the unit accessors, so the two cannot be
     * assigned to each other without conversion.
     */
    public long realmGet$shiftStartTime();
    public void realmSet$shiftStartTime(long value);
    public long realmGet$shiftEndTime();
    public void realmSet$shiftEndTime(long value);
    public String realmGet$date();
    public void realmSet$date(String value);
    public int realmGet$unitId();
    public void realmSet$unitId(int value);
    public RealmList<ShiftWeather> realmGet$shiftWeathers();
    public void realmSet$shiftWeathers(RealmList<ShiftWeather> value);
    public RealmList<ShiftMaterial> realmGet$shiftMaterials();
    public void realmSet$shiftMaterials(RealmList<ShiftMaterial> value);
    /**
     * offlineRecordedAt is a nullable Long and may be null, unlike the primitive fields.
     */
    public Long realmGet$offlineRecordedAt();
    public void realmSet$offlineRecordedAt(Long value);
}
