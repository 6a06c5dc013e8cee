/*
 * Gives access to project setting lists (equipment, groups, materials, weathers, WBS items and
 * sequences) through two PcsSettingDataSource instances, one injected under @Local and one under
 * @Remote. Each fetch method subscribes to the remote source and, as each response passes through,
 * writes its items into the local source through the matching createOrUpdate method. The methods
 * ending in Locally, including the activity lookups, read only the local source and never start a
 * remote call. The two sources share no state inside this class; the only link between them is the
 * write made during a fetch, so a Locally read returns what the last subscribed fetch stored.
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
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import io.reactivex.Flowable;

import java.util.List;

import javax.inject.Inject;

public class PcsSettingRepository implements PcsSettingDataSource {

    private final PcsSettingDataSource remotePcsSettingDataSource;
    private final PcsSettingDataSource localPcsSettingDataSource;

    /**
     * The qualifiers, not the parameter positions, decide which binding fills each field. The
     * factory passes its providers in this same order, local first and remote second.
     */
    @Inject
    public PcsSettingRepository(@Local PcsSettingDataSource localPcsSettingDataSource,
                            @Remote PcsSettingDataSource remotePcsSettingDataSource) {
        this.localPcsSettingDataSource = localPcsSettingDataSource;
        this.remotePcsSettingDataSource = remotePcsSettingDataSource;
    }

    @Override
    public void createOrUpdateEquipments(List<Equipment> equipments) {

    }

    @Override
    public void createOrUpdateGroups(List<Group> groups) {

    }

    @Override
    public void createOrUpdateMaterials(List<Material> materials) {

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
    public Flowable<IxvolorResponse<Equipment>> getEquipments() {
        return null;
    }

    /**
     * The write runs in doOnNext, so it happens for each emitted response before the subscriber
     * sees it, and only once someone subscribes; calling this method without subscribing stores
     * nothing. If createOrUpdateEquipments throws, RxJava turns that into onError and the response
     * is not delivered. There is no fallback to stored data here, unlike PostRepository.getPosts.
     */
    public Flowable<IxvolorResponse<Equipment>> fetchEquipments() {
        return remotePcsSettingDataSource.getEquipments()
                .doOnNext(response -> localPcsSettingDataSource.createOrUpdateEquipments(response.getItems()));
    }

    /**
     * Reads from the local source only, so its content reflects the last completed fetchEquipments
     * write.
     */
    public Flowable<IxvolorResponse<Equipment>> getEquipmentsLocally() {
        return localPcsSettingDataSource.getEquipments();
    }

    @Override
    public List<Equipment> getEquipmentsAsync() {
        return null;
    }

    /**
     * Same local-only read as getEquipmentsLocally, but it returns a plain List from the local
     * source's getEquipmentsAsync instead of a Flowable.
     */
    public List<Equipment> getEquipmentsAsyncLocally() {
        return localPcsSettingDataSource.getEquipmentsAsync();
    }

    /**
     * Both ids are forwarded unchanged to the local method of the same name. This class has no
     * remote counterpart, so activity links come only from stored data.
     */
    public Flowable<ActivityEquipment> getActivityEquipmentLocally(int companyId, int equipmentId) {
        return localPcsSettingDataSource.getActivityEquipmentLocally(companyId, equipmentId);
    }

    /**
     * Same local-only lookup, keyed by company id and material id.
     */
    public Flowable<ActivityMaterial> getActivityMaterialLocally(int companyId, int materialId) {
        return localPcsSettingDataSource.getActivityMaterialLocally(companyId, materialId);
    }

    /**
     * Same local-only lookup, keyed by company id and group id.
     */
    public Flowable<ActivityManpower> getActivityManpowerLocally(int companyId, int groupId) {
        return localPcsSettingDataSource.getActivityManpowerLocally(companyId, groupId);
    }

    @Override
    public Equipment getEquipmentById(int equipmentId) {
        return null;
    }

    public Equipment getEquipmentByIdLocally(int equipmentId) {
        return localPcsSettingDataSource.getEquipmentById(equipmentId);
    }

    @Override
    public Group getGroupById(int groupId) {
        return null;
    }

    public Group getGroupByIdLocally(int groupId) {
        return localPcsSettingDataSource.getGroupById(groupId);
    }

    @Override
    public List<Group> getGroupsAsync() {
        return null;
    }

    public List<Group> getGroupsAsyncLocally() {
        return localPcsSettingDataSource.getGroupsAsync();
    }

    @Override
    public Flowable<IxvolorResponse<Group>> getGroups() {
        return null;
    }

    /**
     * Same remote-then-store flow as fetchEquipments, with the items written through
     * createOrUpdateGroups.
     */
    public Flowable<IxvolorResponse<Group>> fetchGroups() {
        return remotePcsSettingDataSource.getGroups()
                .doOnNext(response -> localPcsSettingDataSource.createOrUpdateGroups(response.getItems()));
    }

    public Flowable<IxvolorResponse<Group>> getGroupsLocally() {
        return localPcsSettingDataSource.getGroups();
    }

    @Override
    public List<Material> getMaterialsAsync() {
        return null;
    }

    public List<Material> getMaterialsAsyncLocally() {
        return localPcsSettingDataSource.getMaterialsAsync();
    }

    @Override
    public Material getMaterialById(int materialId) {
        return null;
    }

    public Material getMaterialByIdLocally(int materialId) {
        return localPcsSettingDataSource.getMaterialById(materialId);
    }

    @Override
    public Flowable<IxvolorResponse<Material>> getMaterials() {
        return null;
    }

    /**
     * Same flow as fetchEquipments, with the items stored through createOrUpdateMaterials.
     */
    public Flowable<IxvolorResponse<Material>> fetchMaterials() {
        return remotePcsSettingDataSource.getMaterials()
                .doOnNext(response -> localPcsSettingDataSource.createOrUpdateMaterials(response.getItems()));
    }

    public Flowable<IxvolorResponse<Material>> getMaterialsLocally() {
        return localPcsSettingDataSource.getMaterials();
    }

    @Override
    public Flowable<IxvolorResponse<Weather>> getWeathers() {
        return null;
    }

    /**
     * Same flow as fetchEquipments, with the items stored through createOrUpdateWeathers.
     */
    public Flowable<IxvolorResponse<Weather>> fetchWeathers() {
        return remotePcsSettingDataSource.getWeathers()
                .doOnNext(response -> localPcsSettingDataSource.createOrUpdateWeathers(response.getItems()));
    }

    public Flowable<IxvolorResponse<Weather>> getWeathersLocally() {
        return localPcsSettingDataSource.getWeathers();
    }

    @Override
    public Flowable<IxvolorResponse<WbsItem>> getWbsItems() {
        return null;
    }

    /**
     * Same flow as fetchEquipments, with the items stored through createOrUpdateWbsItems.
     */
    public Flowable<IxvolorResponse<WbsItem>> fetchWbsItems() {
        return remotePcsSettingDataSource.getWbsItems()
                .doOnNext(response -> localPcsSettingDataSource.createOrUpdateWbsItems(response.getItems()));
    }

    public Flowable<IxvolorResponse<WbsItem>> getWbsItemsLocally() {
        return localPcsSettingDataSource.getWbsItems();
    }

    @Override
    public List<Sequence> getUnProcessedSequences(int unitId) {
        return null;
    }

    /**
     * Reads the unprocessed sequences for the given unit id from the local source only.
     */
    public List<Sequence> getUnProcessedSequencesLocally(int unitId) {
        return localPcsSettingDataSource.getUnProcessedSequences(unitId);
    }

    @Override
    public Flowable<IxvolorResponse<Sequence>> getSequences(int unitId) {
        return null;
    }

    /**
     * The unit id is passed to the remote source, which does not put it in the request. The local
     * reads further down (getSequencesLocally, getLastSequenceLocally, getNextSequenceLocally) are
     * keyed by the same unit id.
     */
    public Flowable<IxvolorResponse<Sequence>> fetchSequences(int unitId) {
        // Only response.getItems() reaches createOrUpdateSequences; the unit id is not handed to
        // the local write.
        return remotePcsSettingDataSource.getSequences(unitId)
                .doOnNext(response -> localPcsSettingDataSource.createOrUpdateSequences(response.getItems()));
    }

    public Flowable<IxvolorResponse<Sequence>> getSequencesLocally(int unitId) {
        return localPcsSettingDataSource.getSequences(unitId);
    }

    @Override
    public Sequence getLastSequence(int unitId) {
        return null;
    }

    /**
     * Both sequence lookups read the local store for the given unit id. Nothing here refreshes
     * that store, so fetchSequences must have run for these reads to see current server data.
     */
    public Sequence getLastSequenceLocally(int unitId) {
        return localPcsSettingDataSource.getLastSequence(unitId);
    }

    @Override
    public Sequence getNextSequence(int unitId) {
        return null;
    }

    public Sequence getNextSequenceLocally(int unitId) {
        return localPcsSettingDataSource.getNextSequence(unitId);
    }

    @Override
    public WbsItem getWbsItem(int wbsId) {
        return null;
    }

    public WbsItem getWbsItemLocally(int wbsId) {
        return localPcsSettingDataSource.getWbsItem(wbsId);
    }
}
