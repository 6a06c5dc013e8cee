package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.domain.CreateActivityUseCase;
import com.ixvolor.pcs.domain.CreateActivityUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityUseCase;
import com.ixvolor.pcs.domain.DeleteActivityUseCase_Factory;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase_Factory;
import com.ixvolor.pcs.domain.GetUnSyncedActivitiesUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedActivitiesUseCase_Factory;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.utils.AppUtils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Offline jobs of the local store, through PcsActivityRepository and the use cases on it. */
public class LocalDataJobsTest extends DataJobsTestBase {
    private static final String DATE = "2024-03-04";

    private ThreadExecutor executor;
    private PostExecutionThread main;
    private PcsActivityRepository repository;

    private void graph() {
        executor = component().threadExecutor();
        main = component().postExecutionThread();
        repository = component().pcsActivityRepository();
    }

    /** Offline mode as the app reaches it: the user's switch on and the network gone. */
    private void goOffline() {
        component().dataManager().setOfflineEnabled(true);
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        AppUtils.isOnline = AppUtils.isConnectivityAvailable(context());
    }

    private Shift shift(String date) {
        GetShiftInfoUseCase useCase = GetShiftInfoUseCase_Factory.newGetShiftInfoUseCase(executor, main, repository);
        return value(s -> useCase.execute(s, new GetShiftInfoUseCase.Params(date, 0)));
    }

    private Activity create(String date, int wbsItemId) {
        CreateActivityUseCase useCase = CreateActivityUseCase_Factory.newCreateActivityUseCase(executor, main, repository);
        return value(s -> useCase.execute(s, new CreateActivityUseCase.Params(date, 0, Arrays.asList(1, 2), wbsItemId)));
    }

    private Activity delete(int shiftId, Activity activity) {
        DeleteActivityUseCase useCase = DeleteActivityUseCase_Factory.newDeleteActivityUseCase(executor, main, repository);
        return value(s -> useCase.execute(s, new DeleteActivityUseCase.Params(shiftId, activity)));
    }

    private List<Integer> unsyncedIds() {
        GetUnSyncedActivitiesUseCase useCase =
                GetUnSyncedActivitiesUseCase_Factory.newGetUnSyncedActivitiesUseCase(executor, main, repository);
        IxvolorResponse<Activity> response = value(s -> useCase.execute(s, new GetUnSyncedActivitiesUseCase.Params()));
        List<Integer> ids = new ArrayList<>();
        for (Activity activity : response.getItems()) {
            assertNotNull(activity.getOfflineRecordedAt());
            ids.add(activity.getId());
        }
        return ids;
    }

    private static Activity stored(int id) {
        try (Realm realm = Realm.getDefaultInstance()) {
            Activity activity = realm.where(Activity.class).equalTo("id", id).findFirst();
            return activity == null ? null : realm.copyFromRealm(activity);
        }
    }

    @Test
    public void activityCreatedOfflineIsStoredStampedAndReadBackAsUnsynced() {
        pairDevice("TBM-A-1001");
        graph();
        goOffline();
        Shift shift = shift(DATE);
        assertTrue("offline shift is made on the device", shift.getId() < 0);

        long before = System.currentTimeMillis() / 1000 - 1;
        Activity created = create(DATE, 3);

        assertTrue(created.getId() < 0);
        Activity stored = stored(created.getId());
        assertNotNull(stored);
        assertEquals(3, stored.getWorkBreakdownItemId());
        assertTrue(stored.getOfflineRecordedAt() >= before);
        assertEquals(Arrays.asList(created.getId()), unsyncedIds());
        assertTrue(shift(DATE).getActivities().contains(stored));

        delete(shift.getId(), created);
        assertNull("a device-only activity is removed outright", stored(created.getId()));
        assertTrue(unsyncedIds().isEmpty());
        assertTrue(shift(DATE).getActivities().isEmpty());
    }

    @Test
    public void serverActivityDeletedOfflineIsMarkedDeletedAndQueuedForSync() {
        pairDevice("TBM-A-1001");
        graph();
        // The switch alone does not take the app offline while the network is up.
        component().dataManager().setOfflineEnabled(true);
        Shift online = shift(DATE);
        Activity fromServer = create(DATE, 3);
        assertTrue("online it comes from the server", online.getId() > 0 && fromServer.getId() > 0);
        assertNull("online results carry no offline stamp", stored(fromServer.getId()).getOfflineRecordedAt());
        assertTrue(unsyncedIds().isEmpty());

        goOffline();
        delete(online.getId(), fromServer);

        Activity stored = stored(fromServer.getId());
        assertEquals(1, stored.getIsDeleted());
        assertNotNull(stored.getOfflineRecordedAt());
        assertEquals(Arrays.asList(fromServer.getId()), unsyncedIds());
        assertFalse(shift(DATE).getActivities().contains(stored));
    }
}
