/*
 * Declares the Realm accessor pairs for an activity record, the widest model here: scalar fields
 * for shift, duration, date, confirmation, order, unit and reported versus confirmed progress,
 * plus five RealmList links to its time spans, materials, equipment, manpower and posts. Each
 * getter has a setter of the same type, and an implementing object answers both through the stored
 * record.
 */
package io.realm;

import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Post;
import com.ixvolor.pcs.data.models.TimeSpan;

public interface ActivityRealmProxyInterface {
    int realmGet$id();
    /**
     * Company ids are held in one String rather than a list, unlike the child collections declared
     * below.
     */
    String realmGet$companyIds();
    String realmGet$updatedAt();

    int realmGet$isDeleted();

    int realmGet$shiftIndex();
    int realmGet$totalDuration();
    String realmGet$date();
    int realmGet$isConfirmed();

    int realmGet$order();
    int realmGet$unitId();
    int realmGet$workBreakdownItemId();
    double realmGet$progressReported();
    double realmGet$progressConfirmed();

    /**
     * Boxed Long, unlike the primitive fields, so this timestamp can be null.
     */
    Long realmGet$offlineRecordedAt();

    /**
     * Each list links to records of the activity child types declared in the sibling interfaces,
     * such as ActivityMaterial and ActivityManpower.
     */
    RealmList<TimeSpan> realmGet$timespans();
    RealmList<ActivityMaterial> realmGet$materials();
    RealmList<ActivityEquipment> realmGet$equipments();
    RealmList<ActivityManpower> realmGet$manpowers();
    RealmList<Post> realmGet$posts();

    void realmSet$id(int id);
    void realmSet$companyIds(String companyIds);
    void realmSet$updatedAt(String updatedAt);
    void realmSet$isDeleted(int isDeleted);

    void realmSet$shiftIndex(int shiftIndex);
    void realmSet$totalDuration(int totalDuration);
    void realmSet$date(String date);
    void realmSet$isConfirmed(int isConfirmed);

    void realmSet$order(int order);
    void realmSet$unitId(int unitId);
    void realmSet$workBreakdownItemId(int workBreakdownItemId);
    void realmSet$progressReported(double progressReported);
    void realmSet$progressConfirmed(double progressConfirmed);

    void realmSet$offlineRecordedAt(Long offlineRecordedAt);

    void realmSet$timespans(RealmList<TimeSpan> timespans);
    void realmSet$materials(RealmList<ActivityMaterial> materials);
    void realmSet$equipments(RealmList<ActivityEquipment> equipments);
    void realmSet$manpowers(RealmList<ActivityManpower> manpowers);
    void realmSet$posts(RealmList<Post> posts);
}
