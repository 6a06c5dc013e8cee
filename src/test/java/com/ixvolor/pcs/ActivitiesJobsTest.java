/*
 * Tests the shift screen's activities tab through its UI: listing and opening activities, deleting
 * them online and offline, reordering by drag, adding through the flat and layered work-breakdown
 * choosers, and copying another shift's activities online and offline. Every test opens today's
 * shift for a unit through the ShiftTestBase helpers, then clicks views and polls with waitFor
 * before asserting. The assertions check the visible list, the records in the default Realm, or
 * the upload work state. The private helpers read ids from the list's adapter, read stored order
 * from Realm, fetch the drag callback by reflection, and delete a row through its confirm dialog.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemLayeredView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.summary.SummaryView;

import io.realm.Realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The activities tab and the add / copy flows. */
public class ActivitiesJobsTest extends ShiftTestBase {

    /**
     * The test goes back to the summary and reopens the day shift, so the list is shown again
     * after leaving the screen that added the activities. The two names added appear as the codes
     * EXC and RNG, in the order they were added.
     */
    @Test
    public void listsTheShiftsActivitiesAndOpensOne() {
        openTodayShift("TBM-A-1001");
        addActivities("Excavation", "Ring Build");
        current().getView().findViewById(R.id.iv_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
        openDayShiftFromSummary();
        waitFor("activities listed", () -> activityNames().equals(Arrays.asList("EXC", "RNG")));
        // Row 1 is RNG, the second activity, and tapping its rl_activity opens the detail screen.
        row(activityList(), 1).findViewById(R.id.rl_activity).performClick();
        waitFor("activity detail", () -> current() instanceof ActivityDetailView);
    }

    @Test
    public void deletesAnActivityOnline() {
        MainView main = openTodayShift("TBM-A-1001");
        addActivities("Excavation", "Ring Build");
        deleteRow(0);
        waitFor("row removed", () -> activityNames().equals(Collections.singletonList("RNG")));
        // Reloading and waiting for the loaded shift to hold one activity shows that the delete
        // held beyond the adapter's own list.
        main.reload();
        waitFor("reloaded", () -> loadedShift(main).getActivities().size() == 1);
        assertEquals(Collections.singletonList("RNG"), activityNames());
    }

    /**
     * The id is read before the delete, while the row is still in the adapter. When offline, the
     * record stays in Realm with isDeleted set to 1 and a positive offline timestamp, and the
     * upload work waits as ENQUEUED.
     */
    @Test
    public void deletesAnActivityOfflineAndQueuesTheUpload() throws Exception {
        openTodayShift("TBM-A-1001");
        addActivities("Excavation");
        int id = activityIds().get(0);
        // The upload work is cleared before going offline, so the work state read at the end is
        // the one the offline delete leaves.
        clearUploadWork();
        goOffline();
        deleteRow(0);
        waitFor("row removed", () -> activityNames().isEmpty());
        // try-with-resources closes the Realm instance. If the record had been removed outright,
        // findFirst gives null and the asserts throw NullPointerException.
        try (Realm realm = Realm.getDefaultInstance()) {
            Activity stored = realm.where(Activity.class).equalTo("id", id).findFirst();
            assertEquals(1, stored.getIsDeleted());
            assertTrue(stored.getOfflineRecordedAt() > 0);
        }
        assertEquals(WorkInfo.State.ENQUEUED, uploadWorkState());
    }

    @Test
    public void reordersByDragAndKeepsTheOrderLocally() throws Exception {
        // The layered setting is turned off before the shift opens, as in the flat-list test
        // below, where it leads to ChooseWbsItemView instead of the layered chooser.
        IxvolorApplication.get(context()).getComponent().dataManager().saveActivityLayered(false);
        openTodayShift("TBM-A-1001");
        // In one go: the requests reach the server in no set order, and it numbers them as they come.
        addActivities("Excavation", "Ring Build", "Backfill Grouting");
        assertEquals(Arrays.asList("EXC", "RNG", "BFG"), activityNames());
        // The ids are captured in display order, so ids.get(2) stays the Backfill Grouting record
        // after the rows move.
        List<Integer> ids = activityIds();
        RecyclerView list = activityList();
        row(list, 2);
        // The drag's step from row 2 over row 1, as ItemTouchHelper reports it to its callback.
        ItemTouchHelper.Callback drag = dragCallback(list);
        // With the source holder at 2 and the target at 1, BFG moves up one place, which gives
        // EXC, BFG, RNG.
        drag.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        idle();
        assertEquals(Arrays.asList("EXC", "BFG", "RNG"), activityNames());
        // Kept locally in the order the user made (the moved row takes its new place's order),
        // written in the background.
        waitFor("order stored", () -> order(ids.get(2)) == 1);
        assertTrue(order(ids.get(0)) < order(ids.get(2)) && order(ids.get(2)) < order(ids.get(1)));
        // And down: the moved row takes the place it is dropped on.
        row(list, 1);
        // With the source at 0 and the target at 1, EXC moves down past BFG, which gives BFG, EXC,
        // RNG. EXC takes order 1 and BFG falls below it.
        drag.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        idle();
        assertEquals(Arrays.asList("BFG", "EXC", "RNG"), activityNames());
        waitFor("moved row's order", () -> order(ids.get(0)) == 1);
        assertTrue(order(ids.get(2)) < order(ids.get(0)) && order(ids.get(0)) < order(ids.get(1)));
    }

    @Test
    public void addsFromTheFlatListWithSearchFilteredToTheUnitsWbs() {
        IxvolorApplication.get(context()).getComponent().dataManager().saveActivityLayered(false);
        openTodayShift("STN-B-2002");
        openWbsChooser();
        assertTrue(current() instanceof ChooseWbsItemView);
        RecyclerView items = current().getView().findViewById(R.id.rv_activities);
        // Unit 2 uses its own WBS: only its items, and none whose hierarchy ends in 0.
        waitFor("unit items", () -> items.getAdapter().getItemCount() == 2);
        ((EditText) current().getView().findViewById(R.id.et_search)).setText("pour");
        // Filtering by "pour" leaves one of the two items, and clicking row 0 then selects it.
        idle();
        assertEquals(1, items.getAdapter().getItemCount());
        row(items, 0).findViewById(R.id.rl_activity).performClick();
        ((EditText) current().getView().findViewById(R.id.et_search)).setText("");
        // The search is cleared before adding, so the choice must hold while the filter goes back
        // to the full list.
        idle();
        current().getView().findViewById(R.id.btn_add).performClick();
        waitFor("shift screen", () -> current() instanceof MainView);
        // The new activity shows as POR, and its stored record points at the Concrete Pour WBS
        // item.
        waitFor("created", () -> activityNames().equals(Collections.singletonList("POR")));
        try (Realm realm = Realm.getDefaultInstance()) {
            Activity stored = realm.where(Activity.class).equalTo("id", activityIds().get(0)).findFirst();
            assertEquals(wbsItem("Concrete Pour").getId(), stored.getWorkBreakdownItemId());
        }
    }

    /**
     * Without the layered setting turned off, opening the chooser gives ChooseWbsItemLayeredView.
     * Its top level holds three items. Tapping the item whose text starts with "2:0:0 " replaces
     * them with its two children, one of which starts with "2:2:0 ".
     */
    @Test
    public void layeredChooserGoesDownAndBackUpAndNeedsAChoice() {
        openTodayShift("TBM-A-1001");
        openWbsChooser();
        assertTrue(current() instanceof ChooseWbsItemLayeredView);
        RecyclerView items = current().getView().findViewById(R.id.rv_activities);
        waitFor("top level", () -> items.getAdapter().getItemCount() == 3);
        rowStartingWith(items, "2:0:0 ").findViewById(R.id.rl_activity).performClick();
        assertEquals(2, items.getAdapter().getItemCount());
        assertTrue(rowStartingWith(items, "2:2:0 ") != null);
        // Back returns to the three top-level items and keeps the chooser open instead of leaving
        // it.
        current().getView().findViewById(R.id.btn_back).performClick();
        idle();
        assertEquals(3, items.getAdapter().getItemCount());
        assertTrue(current() instanceof ChooseWbsItemLayeredView);
        // Add with nothing chosen shows the required-activity toast and keeps the chooser open.
        current().getView().findViewById(R.id.btn_add).performClick();
        idle();
        assertEquals(context().getString(R.string.message_activity_is_required), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof ChooseWbsItemLayeredView);
    }

    @Test
    public void copiesTheActivitiesOfAnotherShift() {
        MainView main = openTodayShift("TBM-A-1001");
        addActivities("Excavation", "Ring Build");
        // Tapping tv_shift switches the screen to the night shift, shift index 1, which has no
        // activities yet.
        current().getView().findViewById(R.id.tv_shift).performClick();
        waitFor("night shift", () -> loadedShift(main) != null && loadedShift(main).getShiftIndex() == 1);
        waitFor("empty night shift", () -> activityNames().isEmpty());
        activitiesTab().getView().findViewById(R.id.fab_add_activity).performClick();
        waitFor("company chooser", () -> current() instanceof ChooseCompanyView);
        // The copy source starts at the shift before this one: today's day shift.
        assertEquals(context().getString(R.string.shift_day),
                ((android.widget.TextView) current().getView().findViewById(R.id.tv_day_night)).getText().toString());
        // Copy from, confirmed in the dialog, fills the night shift with the day shift's EXC and
        // RNG, and the screen stays on shift index 1.
        current().getView().findViewById(R.id.btn_copy_from).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("shift screen", () -> current() instanceof MainView);
        waitFor("copied", () -> activityNames().equals(Arrays.asList("EXC", "RNG")));
        assertEquals(1, loadedShift(main).getShiftIndex());
    }

    /**
     * Ring Build is added while offline, so it gets a negative id and its upload is queued. The
     * copy to the night shift is also done offline, and it carries both the uploaded activity and
     * the device-only one.
     */
    @Test
    public void offlineAddAndCopyStayLocalAndQueueTheUpload() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        addActivities("Excavation");
        clearUploadWork();
        goOffline();
        addActivities("Ring Build");
        assertTrue("a device-only id", activityIds().get(1) < 0);
        assertEquals(WorkInfo.State.ENQUEUED, uploadWorkState());

        current().getView().findViewById(R.id.tv_shift).performClick();
        waitFor("night shift", () -> loadedShift(main) != null && loadedShift(main).getShiftIndex() == 1);
        activitiesTab().getView().findViewById(R.id.fab_add_activity).performClick();
        waitFor("company chooser", () -> current() instanceof ChooseCompanyView);
        current().getView().findViewById(R.id.btn_copy_from).performClick();
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("shift screen", () -> current() instanceof MainView);
        waitFor("copied", () -> activityNames().equals(Arrays.asList("EXC", "RNG")));
    }

    /**
     * ItemTouchHelper attaches itself to the list as an item decoration, so the helper is found
     * among the decorations. Its callback is read from the private field mCallback by reflection,
     * which ties this code to that library's field name. If no helper is attached, the test fails.
     */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) throws Exception {
        for (int i = 0; i < list.getItemDecorationCount(); i++) {
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
                callback.setAccessible(true);
                return (ItemTouchHelper.Callback) callback.get(list.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag helper on the list");
    }

    /**
     * Reads the stored order of one activity from the default Realm. An id with no record throws
     * NullPointerException.
     */
    private static int order(int activityId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(Activity.class).equalTo("id", activityId).findFirst().getOrder();
        }
    }

    private RecyclerView activityList() {
        return activitiesTab().getView().findViewById(R.id.rv_activities);
    }

    /**
     * Collects the ids in adapter position order, read through ActivityAdapter.getItem.
     */
    private List<Integer> activityIds() {
        List<Integer> ids = new ArrayList<>();
        RecyclerView list = activityList();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            ids.add(((com.ixvolor.pcs.ui.pcsActivity.ActivityAdapter) list.getAdapter()).getItem(i).getId());
        }
        return ids;
    }

    /** The row's delete action (shown by swiping it), then OK in the confirmation. */
    private void deleteRow(int position) {
        // The delete view is clicked directly instead of swiped. idle lets the confirmation appear
        // before the latest dialog is read.
        row(activityList(), position).findViewById(R.id.ln_delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }
}
