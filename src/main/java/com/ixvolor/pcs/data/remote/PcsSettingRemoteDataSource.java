/*
 * Reads settings reference data, namely equipment, groups, materials, weathers, WBS items and
 * sequences, by forwarding each getter to RetrofitService and returning its Flowable of an
 * IxvolorResponse page. This class holds no state of its own apart from the service. The lookups
 * and writes that act on local records do no remote work here.
 */
package com.ixvolor.pcs.data.remote;

import com.ixvolor.pcs.data.PcsSettingDataSource;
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

import javax.inject.Inject;

public class PcsSettingRemoteDataSource implements PcsSettingDataSource {
    /**
     * The one service through which every remote getter in this class is sent. It is final and set
     * only by the injected constructor.
     */
    private final RetrofitService retrofitService;

    /**
     * Dagger uses this constructor, and PcsSettingRemoteDataSource_Factory calls it directly with
     * the service from its provider.
     */
    @Inject
    public PcsSettingRemoteDataSource(final RetrofitService retrofitService) {
        this.retrofitService = retrofitService;
    }

    /**
     * Each getter returns a whole IxvolorResponse page and does not filter on this side.
     */
    @Override
    public Flowable<IxvolorResponse<Equipment>> getEquipments() {
        return retrofitService.getEquipments();
    }

    @Override
    public Flowable<IxvolorResponse<Group>> getGroups() {
        // As with equipment, the group list arrives as one response page with no filtering or
        // mapping applied here.
        return retrofitService.getGroups();
    }

    @Override
    public Flowable<IxvolorResponse<Material>> getMaterials() {
        return retrofitService.getMaterials();
    }

    @Override
    public Flowable<IxvolorResponse<Weather>> getWeathers() {
        return retrofitService.getWeathers();
    }

    @Override
    public Flowable<IxvolorResponse<WbsItem>> getWbsItems() {
        // The WBS items are returned as the service delivers them, in the same page form as the
        // other reference lists.
        return retrofitService.getWbsItems();
    }

    @Override
    public Flowable<IxvolorResponse<Sequence>> getSequences(int unitId) {
        return retrofitService.getSequences();
    }

    @Override
    public Flowable<ActivityEquipment> getActivityEquipmentLocally(int companyId, int equipmentId) {
        return null;
    }

    @Override
    public Flowable<ActivityMaterial> getActivityMaterialLocally(int companyId, int materialId) {
        return null;
    }

    @Override
    public Flowable<ActivityManpower> getActivityManpowerLocally(int companyId, int groupId) {
        return null;
    }

    @Override
    public void createOrUpdateEquipments(List<Equipment> equipments) {

    }

    @Override
    public void createOrUpdateMaterials(List<Material> materials) {

    }

    @Override
    public void createOrUpdateGroups(List<Group> groups) {

    }

    @Override
    public void createOrUpdateWeathers(List<Weather> weathers) {

    }

    @Override
    public void createOrUpdateWbsItems(List<WbsItem> wbsItems) {

    }

    @Override
    public void createOrUpdateSequences(List<Sequence> sequences) {

    }

    @Override
    public List<Sequence> getUnProcessedSequences(int unitId) {
        return null;
    }

    @Override
    public WbsItem getWbsItem(int wbsItemId) {
        return null;
    }

    @Override
    public Equipment getEquipmentById(int id) {
        return null;
    }

    @Override
    public List<Equipment> getEquipmentsAsync() {
        return null;
    }

    @Override
    public Material getMaterialById(int id) {
        return null;
    }

    @Override
    public List<Material> getMaterialsAsync() {
        return null;
    }

    @Override
    public Group getGroupById(int id) {
        return null;
    }

    @Override
    public List<Group> getGroupsAsync() {
        return null;
    }

    @Override
    public Sequence getNextSequence(int unitId) {
        return null;
    }

    @Override
    public Sequence getLastSequence(int unitId) {
        return null;
    }
}
