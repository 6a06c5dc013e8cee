package com.ixvolor.pcs;

import static com.ixvolor.pcs.consts.Consts.LAST_SYNC_GENERAL_SETTING;
import static com.ixvolor.pcs.consts.Consts.LAST_SYNC_RING_SEQUENCE;
import static com.ixvolor.pcs.consts.Consts.LAST_SYNC_STAFFS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Assignee;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.data.models.IssueStatus;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.LastFetchTime;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Ring;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase_Factory;
import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase;
import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase_Factory;
import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase;
import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase_Factory;
import com.ixvolor.pcs.domain.CreateActivityUseCase;
import com.ixvolor.pcs.domain.CreateActivityUseCase_Factory;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.DeleteActivityEquipmentUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityManpowerUseCase;
import com.ixvolor.pcs.domain.DeleteActivityManpowerUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityMaterialUseCase;
import com.ixvolor.pcs.domain.DeleteActivityMaterialUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityUseCase;
import com.ixvolor.pcs.domain.DeleteActivityUseCase_Factory;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase_Factory;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase_Factory;
import com.ixvolor.pcs.domain.PostPairUseCase;
import com.ixvolor.pcs.domain.UpdateActivityUseCase;
import com.ixvolor.pcs.domain.UpdateActivityUseCase_Factory;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.stubserver.StubServer;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.realm.Realm;
import io.realm.RealmModel;

import java.util.Arrays;

import org.junit.Test;

import retrofit2.Retrofit;

/** Remote jobs against the stand-in server, through the app's use cases and repositories. */
public class RemoteDataJobsTest extends DataJobsTestBase {
    private static final String DATE = "2024-03-05";

    private ThreadExecutor executor() {
        return component().threadExecutor();
    }

    private PostExecutionThread main() {
        return component().postExecutionThread();
    }

    private PcsActivityRepository repository() {
        return component().pcsActivityRepository();
    }

    private Shift shift(int index) {
        GetShiftInfoUseCase useCase = GetShiftInfoUseCase_Factory.newGetShiftInfoUseCase(executor(), main(), repository());
        return value(s -> useCase.execute(s, new GetShiftInfoUseCase.Params(DATE, index)));
    }

    private static long count(Class<? extends RealmModel> model) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(model).findAll().size();
        }
    }

    private static long fetchTime(String key) {
        try (Realm realm = Realm.getDefaultInstance()) {
            LastFetchTime time = realm.where(LastFetchTime.class).equalTo("fetchKey", key).findFirst();
            return time == null ? 0 : time.getFetchTime();
        }
    }

    private static Activity find(Shift shift, int activityId) {
        for (Activity activity : shift.getActivities()) {
            if (activity.getId() == activityId) {
                return activity;
            }
        }
        return null;
    }

    @Test
    public void pairsWithCodeListsPairedUnitsAndRejectsAWrongCode() {
        Unit unit = pairDevice("STN-B-2002");
        assertEquals("Station Box B", unit.getName());

        GetPairedUnitsUseCase list = GetPairedUnitsUseCase_Factory.newGetPairedUnitsUseCase(executor(), main(),
                component().unitRepository2());
        IxvolorResponse<Unit> units = value(s -> list.execute(s, GetPairedUnitsUseCase.Params.forParams()));
        assertEquals(1, units.getItems().size());
        assertEquals(2, units.getItems().get(0).getId());
        assertEquals(1, count(Unit.class));

        PostPairUseCase pair = new PostPairUseCase(component().unitRepository2(), executor(), main());
        Throwable wrong = DataJobsTestBase.<Unit>error(s -> pair.execute(s, PostPairUseCase.Params.forParams("XXX-0000")));
        Retrofit retrofit = component().retrofit();
        assertEquals("The pairing code XXX-0000 does not match any unit.", ErrorUtils.getError(wrong, retrofit));
        assertEquals(404, ErrorUtils.getErrorStatus(wrong, retrofit));
        assertEquals(1, count(Unit.class));
    }

    @Test
    public void syncDownloadsGeneralSettingsStaffsAndRingsWithTheirFetchTimes() {
        MainActivity activity = startPaired("TBM-A-1001");
        long before = System.currentTimeMillis() / 1000 - 1;
        activity.syncGeneralSettings();
        activity.syncStaffs();
        activity.syncRingSequences();

        waitFor("settings, staffs, rings and their fetch times", () -> count(LastFetchTime.class) == 3
                && count(Company.class) == 5 && count(IssueCategory.class) == 5 && count(IssueStatus.class) == 4
                && count(Equipment.class) == 5 && count(Group.class) == 5 && count(Material.class) == 4
                && count(WbsItem.class) == 19 && count(Weather.class) == 12 && count(Assignee.class) == 3
                && count(Staff.class) == 7 && count(Ring.class) == 6 && count(Sequence.class) == 6);
        for (String key : Arrays.asList(LAST_SYNC_GENERAL_SETTING, LAST_SYNC_STAFFS, LAST_SYNC_RING_SEQUENCE)) {
            assertTrue(key, fetchTime(key) >= before);
        }
        try (Realm realm = Realm.getDefaultInstance()) {
            Assignee prepared = realm.where(Assignee.class).equalTo("id", 1).findFirst();
            assertEquals(2, prepared.getStaffs().size());
            assertEquals("Chan Tai Man", realm.where(Staff.class).equalTo("id", 1).findFirst().getName());
        }
    }

    @Test
    public void loadsAShiftIntoTheStoreAndCreatesItsMissingReport() {
        pairDevice("TBM-A-1001");
        Shift shift = shift(1);
        assertTrue(shift.getId() > 0);
        assertNull(shift.getReport());
        try (Realm realm = Realm.getDefaultInstance()) {
            Shift stored = realm.where(Shift.class).equalTo("date", DATE).equalTo("shiftIndex", 1).findFirst();
            assertEquals(shift.getId(), stored.getId());
            assertEquals(1, stored.getUnitId());
            assertEquals(shift.getShiftStartTime(), stored.getShiftStartTime());
        }

        // As the shift presenter does for a shift without a report.
        CreateShiftReportUseCase create =
                CreateShiftReportUseCase_Factory.newCreateShiftReportUseCase(executor(), main(), repository());
        Report report = value(s -> create.execute(s, new CreateShiftReportUseCase.Params(DATE, 1)));
        assertTrue(report.getId() > 0);
        try (Realm realm = Realm.getDefaultInstance()) {
            Shift stored = realm.where(Shift.class).equalTo("date", DATE).equalTo("shiftIndex", 1).findFirst();
            assertEquals(report.getId(), stored.getReport().getId());
            assertEquals(1, realm.where(Report.class).findAll().size());
        }
        assertEquals(report.getId(), shift(1).getReport().getId());
    }

    @Test
    public void createsUpdatesAndDeletesAnActivityAndItsRowsOnline() {
        pairDevice("TBM-A-1001");
        shift(0);
        CreateActivityUseCase create = CreateActivityUseCase_Factory.newCreateActivityUseCase(executor(), main(), repository());
        Activity activity = value(s -> create.execute(s, new CreateActivityUseCase.Params(DATE, 0, Arrays.asList(1, 2), 3)));
        assertTrue(activity.getId() > 0);

        activity.setProgressReported(2.5);
        activity.setTotalDuration(3600);
        UpdateActivityUseCase update = UpdateActivityUseCase_Factory.newUpdateActivityUseCase(executor(), main(), repository());
        DataJobsTestBase.<Activity>value(s -> update.execute(s, new UpdateActivityUseCase.Params(activity)));

        CreateActivityManpowerUseCase manpowers =
                CreateActivityManpowerUseCase_Factory.newCreateActivityManpowerUseCase(executor(), main(), repository());
        ActivityManpower manpower = new ActivityManpower();
        manpower.setCompanyId(1);
        manpower.setGroupId(2);
        manpower.setWorkingCount(3);
        ActivityManpower created = value(s -> manpowers.execute(s, new CreateActivityManpowerUseCase.Params(activity, manpower)));
        manpower.setId(created.getId());
        manpower.setWorkingCount(5);
        ActivityManpower updated = value(s -> manpowers.execute(s, new CreateActivityManpowerUseCase.Params(activity, manpower)));
        assertEquals("the POST is an upsert", created.getId(), updated.getId());

        ActivityEquipment equipment = new ActivityEquipment();
        equipment.setCompanyId(3);
        equipment.setEquipmentId(1);
        equipment.setWorkingCount(1);
        CreateActivityEquipmentUseCase equipments =
                CreateActivityEquipmentUseCase_Factory.newCreateActivityEquipmentUseCase(executor(), main(), repository());
        ActivityEquipment savedEquipment =
                value(s -> equipments.execute(s, new CreateActivityEquipmentUseCase.Params(activity, equipment)));

        ActivityMaterial material = new ActivityMaterial();
        material.setManufacturerCompanyId(4);
        material.setMaterialId(1);
        material.setArrivalQuantity(10);
        material.setAmountUsed(4);
        CreateActivityMaterialUseCase materials =
                CreateActivityMaterialUseCase_Factory.newCreateActivityMaterialUseCase(executor(), main(), repository());
        ActivityMaterial savedMaterial =
                value(s -> materials.execute(s, new CreateActivityMaterialUseCase.Params(activity, material)));

        Activity read = find(shift(0), activity.getId());
        assertEquals(2.5, read.getProgressReported(), 0);
        assertEquals(3600, read.getTotalDuration());
        assertEquals(1, read.getManpowers().size());
        assertEquals(5, read.getManpowers().get(0).getWorkingCount(), 0);
        assertEquals(savedEquipment.getId(), read.getEquipments().get(0).getId());
        assertEquals(4, read.getMaterials().get(0).getAmountUsed(), 0);

        DeleteActivityManpowerUseCase deleteManpower =
                DeleteActivityManpowerUseCase_Factory.newDeleteActivityManpowerUseCase(executor(), main(), repository());
        DataJobsTestBase.<ActivityManpower>value(s -> deleteManpower.execute(s, new DeleteActivityManpowerUseCase.Params(activity, updated)));
        DeleteActivityEquipmentUseCase deleteEquipment =
                DeleteActivityEquipmentUseCase_Factory.newDeleteActivityEquipmentUseCase(executor(), main(), repository());
        DataJobsTestBase.<ActivityEquipment>value(s -> deleteEquipment.execute(s, new DeleteActivityEquipmentUseCase.Params(activity, savedEquipment)));
        DeleteActivityMaterialUseCase deleteMaterial =
                DeleteActivityMaterialUseCase_Factory.newDeleteActivityMaterialUseCase(executor(), main(), repository());
        DataJobsTestBase.<ActivityMaterial>value(s -> deleteMaterial.execute(s, new DeleteActivityMaterialUseCase.Params(activity, savedMaterial)));
        read = find(shift(0), activity.getId());
        assertTrue(read.getManpowers().isEmpty() && read.getEquipments().isEmpty() && read.getMaterials().isEmpty());

        DeleteActivityUseCase delete = DeleteActivityUseCase_Factory.newDeleteActivityUseCase(executor(), main(), repository());
        DataJobsTestBase.<Activity>value(s -> delete.execute(s, new DeleteActivityUseCase.Params(0, activity)));
        assertNull(find(shift(0), activity.getId()));
    }

    @Test
    public void failuresGiveTheServersMessageAndStatusOrFallBackToTheStore() throws Exception {
        pairDevice("TBM-A-1001");
        Retrofit retrofit = component().retrofit();
        Activity unknown = new Activity();
        unknown.setId(9999);
        DeleteActivityUseCase delete = DeleteActivityUseCase_Factory.newDeleteActivityUseCase(executor(), main(), repository());
        Throwable notFound = DataJobsTestBase.<Activity>error(s -> delete.execute(s, new DeleteActivityUseCase.Params(0, unknown)));
        assertEquals("Activity 9999 not found.", ErrorUtils.getError(notFound, retrofit));
        assertEquals(404, ErrorUtils.getErrorStatus(notFound, retrofit));

        // Without the server: no status, the no-connection text, and the paired units from the store.
        server.stop();
        try {
            Throwable unreachable = DataJobsTestBase.<Activity>error(s -> delete.execute(s, new DeleteActivityUseCase.Params(0, unknown)));
            assertEquals(0, ErrorUtils.getErrorStatus(unreachable, retrofit));
            assertEquals(context().getString(R.string.error_no_connection), ErrorUtils.getError(unreachable, retrofit));
            GetPairedUnitsUseCase list = GetPairedUnitsUseCase_Factory.newGetPairedUnitsUseCase(executor(), main(),
                    component().unitRepository2());
            IxvolorResponse<Unit> units = value(s -> list.execute(s, GetPairedUnitsUseCase.Params.forParams()));
            assertEquals(1, units.getItems().get(0).getId());
        } finally {
            server = StubServer.start(StubServer.DEFAULT_PORT);
        }
        assertNotNull(server);
    }
}
