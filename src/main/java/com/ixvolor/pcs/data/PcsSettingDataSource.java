/*
 * Declares the contract for settings data such as equipment, materials, groups, weather, sequences
 * and WBS items. It covers bulk list writers, list readers that emit IxvolorResponse wrappers as
 * Flowables, and single-record and per-unit lookups. Some lookups return plain objects or lists
 * instead of Flowables, so an implementation must produce them before returning.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.data.models.Weather;

import io.reactivex.Flowable;

import java.util.List;

public interface PcsSettingDataSource {
    /**
     * Writers take whole lists and return nothing, so a caller learns of a failure only through an
     * exception.
     */
    void createOrUpdateEquipments(List<Equipment> equipments);
    void createOrUpdateSequences(List<Sequence> sequences);
    void createOrUpdateMaterials(List<Material> materials);
    void createOrUpdateWbsItems(List<WbsItem> wbsItems);
    void createOrUpdateWeathers(List<Weather> Weathers);
    void createOrUpdateGroups(List<Group> groups);

    Flowable<IxvolorResponse<Weather>> getWeathers();
    Flowable<IxvolorResponse<Equipment>> getEquipments();
    Flowable<IxvolorResponse<WbsItem>> getWbsItems();
    Flowable<IxvolorResponse<Material>> getMaterials();
    Flowable<IxvolorResponse<Group>> getGroups();
    /**
     * Sequences take a unit id, which the local source filters on; the other lists above take no
     * filter.
     */
    Flowable<IxvolorResponse<Sequence>> getSequences(int unitId);

    List<Sequence> getUnProcessedSequences(int unitId);

    // local
    Group getGroupById(int id);
    WbsItem getWbsItem(int id);
    /**
     * Both of these sequence lookups are keyed by unit id, like getSequences and
     * getUnProcessedSequences.
     */
    Sequence getNextSequence(int unitId);
    Sequence getLastSequence(int unitId);
    Material getMaterialById(int id);
    Equipment getEquipmentById(int id);
    List<Group> getGroupsAsync();
    List<Material> getMaterialsAsync();
    List<Equipment> getEquipmentsAsync();

    /**
     * These activity resource lookups are keyed by company id plus a group, equipment or material
     * id, and they return Flowables.
     */
    Flowable<ActivityManpower> getActivityManpowerLocally(int companyId, int groupId);
    Flowable<ActivityEquipment> getActivityEquipmentLocally(int companyId, int equipmentId);
    Flowable<ActivityMaterial> getActivityMaterialLocally(int companyId, int materialId);
}
