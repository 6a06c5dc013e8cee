package com.ixvolor.pcs;

import com.github.gcacace.signaturepad.views.SignaturePad;
import android.view.MotionEvent;
import android.os.SystemClock;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.ui.pcsActivity.ActivitiesView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemLayeredView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.WorkUtils;
import com.ixvolor.pcs.workers.PcsActivityWorker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.realm.Realm;
import io.realm.RealmModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowDialog;

/**
 * Opens a shift the way a user does (pair, tap a summary row) and adds activities through the
 * app's own add flow, for tests of the shift screen and of what hangs off it.
 */
public abstract class ShiftTestBase extends AppTestBase {

    /**
     * Pairs with the code, syncs the general settings (companies, WBS items, ...) as the Sync
     * screen does, taps the newest day shift (shift index 0) on the summary and waits until
     * MainView has loaded that shift.
     */
    protected MainView openTodayShift(String pairingCode) {
        startPaired(pairingCode);
        syncGeneralSettings();
        return openDayShiftFromSummary();
    }

    /** On the summary: taps the newest day shift and waits until the shift screen has loaded it. */
    protected MainView openDayShiftFromSummary() {
        RecyclerView list = current().getView().findViewById(R.id.rv_summary);
        String dayLabel = context().getString(R.string.shift_day);
        waitFor("summary rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        View dayRow = null;
        for (int i = 0; i < list.getAdapter().getItemCount() && dayRow == null; i++) {
            View row = row(list, i);
            if (row != null && dayLabel.contentEquals(((TextView) row.findViewById(R.id.tv_shift)).getText())) {
                dayRow = row;
            }
        }
        assertNotNull("a day shift row on the summary", dayRow);
        dayRow.findViewById(R.id.rl_item).performClick();
        waitFor("shift screen", () -> current() instanceof MainView);
        MainView main = (MainView) current();
        waitFor("shift loaded", () -> loadedShift(main) != null);
        return main;
    }

    /** What the Sync screen's general-settings card starts; waits until the local store has them. */
    protected void syncGeneralSettings() {
        controller.get().syncGeneralSettings();
        waitFor("general settings", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                for (Class<? extends RealmModel> type : Arrays.asList(Company.class, WbsItem.class,
                        Group.class, Equipment.class, Material.class, Weather.class)) {
                    if (realm.where(type).findAll().isEmpty()) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** The shift the shift screen has loaded, or null while it loads. */
    protected static Shift loadedShift(MainView main) {
        try {
            Field field = MainView.class.getDeclaredField("shiftInfo");
            field.setAccessible(true);
            return (Shift) field.get(main);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The activities tab of the shift screen shown now. */
    protected ActivitiesView activitiesTab() {
        waitFor("activities tab", () -> activitiesTabOrNull() != null);
        return activitiesTabOrNull();
    }

    private ActivitiesView activitiesTabOrNull() {
        if (!(current() instanceof MainView)) {
            return null;
        }
        for (androidx.fragment.app.Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof ActivitiesView && f.getView() != null) {
                return (ActivitiesView) f;
            }
        }
        return null;
    }

    /** From the shift screen: the add button, company 1 (the first company row), on to the WBS chooser the unit settings pick. */
    protected void openWbsChooser() {
        activitiesTab().getView().findViewById(R.id.fab_add_activity).performClick();
        waitFor("company chooser", () -> current() instanceof ChooseCompanyView);
        RecyclerView companies = current().getView().findViewById(R.id.rv_companies);
        waitFor("companies", () -> companies.getAdapter().getItemCount() > 0);
        row(companies, 0).findViewById(R.id.rl_resource_template).performClick();
        current().getView().findViewById(R.id.btn_add).performClick();
        waitFor("WBS item chooser", () -> current() instanceof ChooseWbsItemView
                || current() instanceof ChooseWbsItemLayeredView);
    }

    /**
     * From the shift screen: the add button, company 1 (the first company row), then the named WBS
     * items in the chooser the unit settings pick (flat: found by search; layered: reached through
     * their parents, so they must share one level), and add; waits until the shift screen lists
     * them.
     */
    protected void addActivities(String... wbsItemNames) {
        int before = activityRows();
        openWbsChooser();
        View chooser = current().getView();
        RecyclerView items = chooser.findViewById(R.id.rv_activities);
        waitFor("WBS items", () -> items.getAdapter().getItemCount() > 0);
        boolean layered = current() instanceof ChooseWbsItemLayeredView;
        for (String name : wbsItemNames) {
            String hierarchy = wbsItem(name).getHierarchy();
            if (layered) {
                // Down through the parents ("1:0:0", then "1:1:0") to the item ("1:1:1"); parents
                // are not listed once the chooser is on the item's level.
                String[] parts = hierarchy.split(":");
                for (int level = 0; level < parts.length - 1; level++) {
                    StringBuilder parent = new StringBuilder(parts[0]);
                    for (int i = 1; i < parts.length; i++) {
                        parent.append(':').append(i <= level ? parts[i] : "0");
                    }
                    View row = rowStartingWith(items, parent + " ");
                    if (row != null) {
                        row.findViewById(R.id.rl_activity).performClick();
                    }
                }
                View row = rowStartingWith(items, hierarchy + " ");
                assertNotNull("WBS row " + hierarchy, row);
                row.findViewById(R.id.rl_activity).performClick();
            } else {
                ((EditText) chooser.findViewById(R.id.et_search)).setText(name);
                idle();
                View row = rowStartingWith(items, hierarchy + "/");
                assertNotNull("WBS row " + hierarchy, row);
                row.findViewById(R.id.rl_activity).performClick();
            }
        }
        ((EditText) chooser.findViewById(R.id.et_search)).setText("");
        idle();
        chooser.findViewById(R.id.btn_add).performClick();
        waitFor("shift screen after adding", () -> current() instanceof MainView);
        MainView main = (MainView) current();
        // The shift screen reloads the shift when it comes back; wait for that load too.
        waitFor("added activities listed", () -> activityRows() == before + wbsItemNames.length
                && loadedShift(main) != null && activeCount(loadedShift(main)) == before + wbsItemNames.length);
        idle();
    }

    private static int activeCount(Shift shift) {
        int count = 0;
        for (int i = 0; shift.getActivities() != null && i < shift.getActivities().size(); i++) {
            count += shift.getActivities().get(i).getIsDeleted() == 1 ? 0 : 1;
        }
        return count;
    }

    /** The local WBS item of that name. */
    protected static WbsItem wbsItem(String name) {
        try (Realm realm = Realm.getDefaultInstance()) {
            WbsItem item = realm.where(WbsItem.class).equalTo("name", name).findFirst();
            assertNotNull("WBS item " + name, item);
            return item;
        }
    }

    /** The row of a list whose WBS item text starts so, or null. */
    protected static View rowStartingWith(RecyclerView list, String prefix) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            View row = row(list, i);
            TextView text = row == null ? null : row.findViewById(R.id.tv_wbs_item);
            if (text != null && text.getText().toString().startsWith(prefix)) {
                return row;
            }
        }
        return null;
    }

    /** The short names of the activities the activities tab lists, in order. */
    protected List<String> activityNames() {
        RecyclerView list = activitiesTab().getView().findViewById(R.id.rv_activities);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            names.add(((TextView) row(list, i).findViewById(R.id.tv_activity_wbs_name)).getText().toString());
        }
        return names;
    }

    /** Offline mode on (as the app info toggle sets it) and the network gone. */
    protected void goOffline() {
        controller.get().setOfflineEnabled(true);
        setOnline(false);
        waitFor("offline", () -> !AppUtils.isOnline);
    }

    /** A stroke across the pad. */
    protected static void draw(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 30, 10 + i * 15, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 160, 85, 0));
        idle();
        assertFalse(pad.isEmpty());
    }

    /** Drops the offline upload worker's unique work that earlier tests may have queued. */
    protected static void clearUploadWork() throws Exception {
        WorkManager work = WorkManager.getInstance(context());
        work.cancelUniqueWork(Consts.TAG_PCS_ACTIVITY_WORKER).getResult().get();
        work.pruneWork().getResult().get();
    }

    /** The state of the offline upload worker's unique work, or null when none is queued. */
    protected static WorkInfo.State uploadWorkState() throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(context())
                .getWorkInfosForUniqueWork(Consts.TAG_PCS_ACTIVITY_WORKER).get();
        return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
    }

    /** How many activities the activities tab lists. */
    protected int activityRows() {
        RecyclerView list = activitiesTab().getView().findViewById(R.id.rv_activities);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Builds the worker as WorkManager does and runs it; the main clock moves on until its chain
     * ends (it waits 2 s per activity), checking the condition on the way if one is given.
     */
    protected void runWorker(java.util.function.BooleanSupplier seenOnTheWay) {
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, WorkerFactory.getDefaultWorkerFactory(),
                null, null);
        // doWork waits for the sync, whose callbacks run on the main looper idled below.
        Thread work = new Thread(new PcsActivityWorker(context(), params)::doWork);
        work.start();
        boolean seen = seenOnTheWay == null;
        long deadline = System.currentTimeMillis() + 30000;
        while (work.isAlive() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            seen |= seenOnTheWay != null && seenOnTheWay.getAsBoolean();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        idle();
        assertTrue("the sync ended", !WorkUtils.syncRunning);
        assertTrue("seen while syncing", seen);
    }

    /** Picks the day and the hour on the date-then-time pickers a start or finish row opens. */
    protected void pickToday(View detail, int rowId, LocalDate day, int hour) {
        detail.findViewById(rowId).performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) controller.get().getFragmentManager().findFragmentByTag("");
        date.getOnDateSetListener().onDateSet(date, day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        controller.get().getFragmentManager().beginTransaction().remove(date).commitNow();
    }
}
