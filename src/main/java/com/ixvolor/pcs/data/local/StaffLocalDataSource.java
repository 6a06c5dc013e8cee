/*
 * Keeps staff in the default Realm. Reading the list first looks up the Unit row for the current
 * unit id held in preferences, then returns the staff whose projectId matches that unit's project.
 * Each method opens its own Realm and closes it before returning, copying results out first so
 * callers hold detached objects.
 */
package com.ixvolor.pcs.data.local;

import com.ixvolor.pcs.data.StaffDataSource;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Unit;

import io.reactivex.Flowable;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class StaffLocalDataSource implements StaffDataSource {
  private final PreferenceHelper preferenceHelper;

  public StaffLocalDataSource(PreferenceHelper preferenceHelper) {
    this.preferenceHelper = preferenceHelper;
  }

  @Override
  public Flowable<IxvolorResponse<Staff>> getStaffs() {
    int currentUnitId = preferenceHelper.getCurrentUnitId();
    Realm realm = Realm.getDefaultInstance();
    Unit unit = realm.where(Unit.class)
        .equalTo("id", currentUnitId)
        .findFirst();
    // Without a Unit row for the current unit id there is no project, so no staff are returned.
    if (unit == null) {
      realm.close();
      return Flowable.just(new IxvolorResponse(new ArrayList<Staff>()));
    }
    // Staff are matched by project, not by unit, so two units with the same project id give the
    // same list.
    List<Staff> staffs = realm.copyFromRealm(realm.where(Staff.class)
        .equalTo("projectId", unit.getProjectId())
        .findAll());
    realm.close();
    return Flowable.just(new IxvolorResponse(staffs));
  }

  @Override
  public Staff getStaffById(int id) {
    Realm realm = Realm.getDefaultInstance();
    Staff staff = realm.where(Staff.class).equalTo("id", id).findFirst();
    // findFirst yields null when no staff has this id. Only a found row is copied, because the
    // managed object is invalid once the Realm closes.
    Staff result = staff != null ? realm.copyFromRealm(staff) : null;
    realm.close();
    return result;
  }

  @Override
  public void createStaffs(List<Staff> staffs) {
    // Inserts with plain copyToRealm and, unlike createOrUpdateStaffs, does not merge into rows
    // already stored. The whole list goes through one transaction, so it is committed all together
    // or not at all.
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(realm1 -> {
      for (Staff staff : staffs) {
        realm1.copyToRealm(staff);
      }
    });
    realm.close();
  }

  @Override
  public void createOrUpdateStaffs(List<Staff> staffs) {
    // Upserts each staff by primary key within a single transaction.
    Realm realm = Realm.getDefaultInstance();
    realm.executeTransaction(realm1 -> {
      for (Staff staff : staffs) {
        realm1.copyToRealmOrUpdate(staff);
      }
    });
    realm.close();
  }

  @Override
  public Flowable<Staff> createStaff(Staff staff) {
    return null;
  }

  @Override
  public void deleteStaff(int id) {

  }

  @Override
  public Flowable<Staff> updateStaff(Staff staff) {
    return null;
  }
}
