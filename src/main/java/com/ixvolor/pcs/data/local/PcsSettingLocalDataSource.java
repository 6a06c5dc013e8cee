/*
 * Local Realm store for the reference data used to fill in activities: equipment, manpower groups,
 * materials, weather, WBS items and per-unit work sequences. Every method opens the default Realm
 * and closes it before returning, so any objects it hands back are detached copies that stay
 * usable afterwards, and Flowable results only wrap data read at call time. Bulk saves replace a
 * whole table inside one transaction, except sequences, where only one unit's rows are replaced.
 * The getActivity...Locally methods pair a company with an equipment, material or group, save that
 * pair and emit it.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.PcsSettingDataSource;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.data.models.Weather;

import io.reactivex.Flowable;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PcsSettingLocalDataSource implements PcsSettingDataSource {
    private final PreferenceHelper preferenceHelper;

    @Inject
    public PcsSettingLocalDataSource(PreferenceHelper preferenceHelper) {
        this.preferenceHelper = preferenceHelper;
    }

    @Override
    public Flowable<IxvolorResponse<Equipment>> getEquipments() {
        // Reads synchronously through getEquipmentsAsync and then wraps the list, so the query
        // runs at call time rather than on subscription.
        List<Equipment> equipments = getEquipmentsAsync();
        return Flowable.just(new IxvolorResponse<>(equipments));
    }

    @Override
    public void createOrUpdateEquipments(final List<Equipment> equipments) {
        Realm realm = Realm.getDefaultInstance();
        // Clearing the table and inserting the new list in one transaction removes rows that are
        // missing from the new list. If the insert fails, the old data is left intact.
        realm.executeTransaction(realm1 -> {
            RealmHelper.deleteAllFrom(Equipment.class, realm1);
            realm1.copyToRealmOrUpdate(equipments);
        });
        realm.close();
    }

    @Override
    public List<Equipment> getEquipmentsAsync() {
        Realm realm = Realm.getDefaultInstance();
        // Only rows whose isDeleted equals 0 are listed, so soft-deleted equipment stays in the
        // table but is hidden from this list.
        RealmResults<Equipment> rr = realm.where(Equipment.class).equalTo("isDeleted", 0).findAll();

        List<Equipment> equipments = new ArrayList<>();
        // The result starts as an empty list, so a query with no matches yields an empty list,
        // never null.
        if (rr != null) {
            equipments = realm.copyFromRealm(rr);
        }
        realm.close();
        return equipments;
    }

    @Override
    public Equipment getEquipmentById(int id) {
        Realm realm = Realm.getDefaultInstance();
        Equipment equipment = realm.where(Equipment.class).equalTo("id", id).findFirst();
        if (equipment != null) {
            equipment = realm.copyFromRealm(equipment);
        }
        realm.close();
        return equipment;
    }

    @Override
    public Flowable<IxvolorResponse<Group>> getGroups() {
        return Flowable.just(new IxvolorResponse<>(getGroupsAsync()));
    }

    @Override
    public List<Group> getGroupsAsync() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Group> rr = realm.where(Group.class).equalTo("isDeleted", 0).findAll();
        List<Group> groups = new ArrayList<>();
        if (rr != null) {
            groups = realm.copyFromRealm(rr);
        }
        realm.close();
        return groups;
    }

    @Override
    public Group getGroupById(int id) {
        Realm realm = Realm.getDefaultInstance();
        Group group = realm.where(Group.class).equalTo("id", id).findFirst();
        if (group != null) {
            group = realm.copyFromRealm(group);
        }
        realm.close();
        return group;
    }

    @Override
    public void createOrUpdateGroups(final List<Group> groups) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmHelper.deleteAllFrom(Group.class, realm1);
            realm1.copyToRealmOrUpdate(groups);
        });
        realm.close();
    }

    @Override
    public Flowable<IxvolorResponse<Material>> getMaterials() {
        return Flowable.just(new IxvolorResponse<>(getMaterialsAsync()));
    }

    @Override
    public List<Material> getMaterialsAsync() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Material> rr = realm.where(Material.class).equalTo("isDeleted", 0).findAll();
        List<Material> materials = new ArrayList<>();
        if (rr != null) {
            materials = realm.copyFromRealm(rr);
        }
        realm.close();
        return materials;
    }

    @Override
    public Material getMaterialById(int id) {
        Realm realm = Realm.getDefaultInstance();
        Material material = realm.where(Material.class).equalTo("id", id).findFirst();
        if (material != null) {
            material = realm.copyFromRealm(material);
        }
        realm.close();
        return material;
    }

    @Override
    public void createOrUpdateMaterials(final List<Material> materials) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmHelper.deleteAllFrom(Material.class, realm1);
            realm1.copyToRealmOrUpdate(materials);
        });
        realm.close();
    }

    @Override
    public Flowable<IxvolorResponse<Weather>> getWeathers() {
        // Weather has no isDeleted filter, so every stored row is returned.
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Weather> rr = realm.where(Weather.class).findAll();
        List<Weather> weathers = new ArrayList<>();
        if (rr != null) {
            weathers = realm.copyFromRealm(rr);
        }
        realm.close();
        return Flowable.just(new IxvolorResponse<>(weathers));
    }

    @Override
    public void createOrUpdateWeathers(final List<Weather> weathers) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmHelper.deleteAllFrom(Weather.class, realm1);
            realm1.copyToRealmOrUpdate(weathers);
        });
        realm.close();
    }

    @Override
    public Flowable<IxvolorResponse<WbsItem>> getWbsItems() {
        Realm realm = Realm.getDefaultInstance();
        // A WBS item is listed only if it is both not deleted (isDeleted 0) and not disabled.
        RealmResults<WbsItem> rr = realm.where(WbsItem.class)
                .equalTo("isDeleted", 0)
                .equalTo("isDisabled", false)
                .findAll();
        List<WbsItem> wbsItems = new ArrayList<>();
        if (rr != null) {
            wbsItems = realm.copyFromRealm(rr);
        }
        realm.close();
        return Flowable.just(new IxvolorResponse<>(wbsItems));
    }

    @Override
    public void createOrUpdateWbsItems(final List<WbsItem> wbsItems) {
        final Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(realm1 -> {
            RealmHelper.deleteAllFrom(WbsItem.class, realm1);
            realm1.copyToRealmOrUpdate(wbsItems);
        });
        realm.close();
    }

    @Override
    public Flowable<IxvolorResponse<Sequence>> getSequences(int unitId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Sequence> rr = realm.where(Sequence.class)
                .equalTo("unitId", unitId)
                .findAllSorted("order", Sort.ASCENDING);
        List<Sequence> sequences = new ArrayList<>();
        if (rr != null) {
            sequences = realm.copyFromRealm(rr);
        }
        realm.close();
        return Flowable.just(new IxvolorResponse<>(sequences));
    }

    @Override
    public List<Sequence> getUnProcessedSequences(int unitId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Sequence> rr = realm.where(Sequence.class)
                .notEqualTo("startedAt", 0)
                .notEqualTo("finishedAt", 0)
                .equalTo("unitId", unitId)
                .findAllSorted("order", Sort.ASCENDING);
        List<Sequence> sequences = new ArrayList<>();
        if (rr != null) {
            sequences = realm.copyFromRealm(rr);
        }
        realm.close();
        return sequences;
    }

    @Override
    public void createOrUpdateSequences(final List<Sequence> sequences) {
        // A null or empty list does nothing, so it never clears a unit's sequences. The unit comes
        // from the first element: for example, a first item with unitId 7 clears unit 7's rows.
        // Items in the list that belong to other units are inserted without their units' rows
        // being cleared first.
        if (sequences != null && sequences.size() > 0) {

            final int unitId = sequences.get(0).getUnitId();

            final Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                // Only this unit's rows are deleted, unlike the other bulk saves that clear the
                // whole table, so sequences of other units survive.
                RealmResults<Sequence> items = realm1.where(Sequence.class)
                        .equalTo("unitId", unitId).findAll();
                items.deleteAllFromRealm();
                realm1.copyToRealmOrUpdate(sequences);
            });
            realm.close();
        }
    }

    @Override
    public Sequence getLastSequence(int unitId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Sequence> rr = realm.where(Sequence.class)
                .notEqualTo("startedAt", 0)
                .notEqualTo("finishedAt", 0)
                .equalTo("unitId", unitId)
                .findAllSorted("order", Sort.DESCENDING);
        Sequence sequence = null;
        if (rr != null && rr.size() > 0) {
            sequence = realm.copyFromRealm(rr.get(0));
        }
        realm.close();
        return sequence;
    }

    @Override
    public Sequence getNextSequence(int unitId) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Sequence> rr = realm.where(Sequence.class)
                .equalTo("startedAt", 0)
                .equalTo("finishedAt", 0)
                .equalTo("unitId", unitId)
                .findAllSorted("order", Sort.ASCENDING);
        Sequence sequence = null;
        if (rr != null && rr.size() > 0) {
            sequence = realm.copyFromRealm(rr.get(0));
        }
        realm.close();
        return sequence;
    }

    @Override
    public WbsItem getWbsItem(int id) {
        Realm realm = Realm.getDefaultInstance();
        WbsItem wbsItem = realm.where(WbsItem.class).equalTo("id", id).findFirst();
        if (wbsItem != null) {
            wbsItem = realm.copyFromRealm(wbsItem);
        }
        realm.close();
        return wbsItem;
    }

    @Override
    public Flowable<ActivityEquipment> getActivityEquipmentLocally(int companyId, int equipmentId) {
        Realm realm = Realm.getDefaultInstance();
        Company company = realm.where(Company.class).equalTo("id", companyId).findFirst();
        if (company != null) {
            company = realm.copyFromRealm(company);
        }
        Equipment equipment = realm.where(Equipment.class).equalTo("id", equipmentId).findFirst();
        if (equipment != null) {
            equipment = realm.copyFromRealm(equipment);
        }

        // Both the ids and the full company and equipment objects are set on the new record.
        final ActivityEquipment activityEquipment = new ActivityEquipment();
        activityEquipment.setCompanyId(company.getId());
        activityEquipment.setEquipmentId(equipment.getId());
        activityEquipment.setCompany(company);
        activityEquipment.setEquipment(equipment);

        // The emitted object is the unmanaged one built above, not the managed copy returned by
        // copyToRealmOrUpdate, so it stays valid after the Realm closes.
        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(activityEquipment));
        realm.close();
        return Flowable.just(activityEquipment);
    }


    @Override
    public Flowable<ActivityMaterial> getActivityMaterialLocally(int companyId, int materialId) {
        Realm realm = Realm.getDefaultInstance();
        Company company = realm.where(Company.class).equalTo("id", companyId).findFirst();
        if (company != null) {
            company = realm.copyFromRealm(company);
        }
        Material material = realm.where(Material.class).equalTo("id", materialId).findFirst();
        if (material != null) {
            material = realm.copyFromRealm(material);
        }

        final ActivityMaterial activityMaterial = new ActivityMaterial();
        activityMaterial.setManufacturerCompanyId(company.getId());
        activityMaterial.setMaterialId(material.getId());
        activityMaterial.setManufacturer(company);
        activityMaterial.setMaterial(material);

        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(activityMaterial));
        realm.close();

        return Flowable.just(activityMaterial);
    }


    @Override
    public Flowable<ActivityManpower> getActivityManpowerLocally(int companyId, int groupId) {
        Realm realm = Realm.getDefaultInstance();
        Company company = realm.where(Company.class).equalTo("id", companyId).findFirst();
        if (company != null) {
            company = realm.copyFromRealm(company);
        }
        Group group = realm.where(Group.class).equalTo("id", groupId).findFirst();
        if (group != null) {
            group = realm.copyFromRealm(group);
        }

        final ActivityManpower activityManpower = new ActivityManpower();
        activityManpower.setCompanyId(company.getId());
        activityManpower.setGroupId(group.getId());
        activityManpower.setCompany(company);
        activityManpower.setGroup(group);

        realm.executeTransaction(realm1 -> realm1.copyToRealmOrUpdate(activityManpower));
        realm.close();

        return Flowable.just(activityManpower);
    }
}
