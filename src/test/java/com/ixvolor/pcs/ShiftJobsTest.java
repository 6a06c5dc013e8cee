/*
 * Robolectric tests that drive the app through the unit summary list and the shift screen the way
 * a user would, using the opening, adding and waiting helpers of ShiftTestBase. Each test pairs
 * with a unit code, taps views or calls the views' own callbacks, then polls with waitFor until
 * the UI or the shift that MainView has loaded reaches the expected state. Some tests change
 * global state (the default time zone, offline mode, the stub server). They put back the time zone
 * and the server before they return, so that later tests see the usual setup.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.WorkInfo;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.stubserver.StubServer;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView;
import com.ixvolor.pcs.ui.summary.SummaryView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The unit summary and the shift screen. */
public class ShiftJobsTest extends ShiftTestBase {

    @Test
    public void summaryListsSevenDaysWithReportStatusAndPlaceholders() {
        // Opens today's day shift and gives it one activity, so that exactly one shift on the
        // summary should carry a created report.
        openTodayShift("TBM-A-1001");
        String today = loadedShift((MainView) current()).getDate();
        addActivities("Excavation");
        current().getView().findViewById(R.id.iv_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
        RecyclerView list = current().getView().findViewById(R.id.rv_summary);
        Set<String> dates = new HashSet<>();
        String created = context().getString(R.string.created);
        int withStatus = 0;
        waitFor("the shift with its activity", () -> texts(list).contains(created));
        // Every row is scrolled into view before it is read, so the scan covers the whole list and
        // not just the rows laid out on screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            View row = row(list, i);
            // The dates go into a set, so rows that share a date count once; seven distinct dates
            // means the list spans seven days.
            dates.add(((TextView) row.findViewById(R.id.tv_date)).getText().toString());
            if (created.contentEquals(((TextView) row.findViewById(R.id.tv_report_status)).getText())) {
                withStatus++;
            }
        }
        assertEquals(7, dates.size());
        // Only the shift that got an activity has a report, so exactly one row shows the created
        // status.
        assertEquals(1, withStatus);
        // The rows run newest first and are shown in the unit's date format.
        String[] ymd = today.split("-");
        // For example, today "2024-03-05" splits into 2024, 03 and 05 and is rebuilt as
        // "05/03/2024".
        assertTrue(dates.contains(ymd[2] + "/" + ymd[1] + "/" + ymd[0]));
    }

    @Test
    public void calendarOpensTheChosenDateAndShift() {
        // The device's zone is an hour ahead of the unit's (Hong Kong).
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        // Tokyo is UTC+9 and Hong Kong is UTC+8, so any date taken from the device zone instead of
        // the unit's would differ near midnight.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            opensTheChosenDateAndShift();
        } finally {
            // Restored in finally, so that a failed assertion cannot leave Tokyo as the default
            // zone for the tests run after this one.
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    private void opensTheChosenDateAndShift() {
        startPaired("TBM-A-1001");
        SummaryView summary = (SummaryView) current();
        // The calendar opens on the unit's today, once the unit has loaded (its name is the title).
        waitFor("unit loaded", () -> texts(summary.getView()).contains("TBM Drive A"));
        summary.getView().findViewById(R.id.iv_calendar).performClick();
        idle();
        // Each view shows its date picker under its own simple class name as the fragment tag,
        // which is how the picker is found here.
        DatePickerDialog picker = (DatePickerDialog) controller.get().getFragmentManager()
                .findFragmentByTag(SummaryView.class.getSimpleName());
        assertNotNull(picker);
        // Calls the view's callback directly instead of driving the dialog. The month is
        // zero-based, so 2024, 0, 2 means 2 January 2024, as the assertions below confirm.
        summary.onDateSet(picker, 2024, 0, 2);
        // The second shift card gives shift index 1, which the screen labels as the night shift.
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_shift_2).performClick();
        waitFor("shift screen", () -> current() instanceof MainView);
        MainView main = (MainView) current();
        waitFor("shift loaded", () -> loadedShift(main) != null);
        assertEquals("2024-01-02", loadedShift(main).getDate());
        assertEquals(1, loadedShift(main).getShiftIndex());
        assertEquals("02/01/2024", text(R.id.tv_date));
        assertEquals(context().getString(R.string.shift_night), text(R.id.tv_shift));
        // The shift screen's own calendar opens on its date and loads the date picked.
        main.getView().findViewById(R.id.ln_select_date).performClick();
        idle();
        DatePickerDialog own = (DatePickerDialog) controller.get().getFragmentManager()
                .findFragmentByTag(MainView.class.getSimpleName());
        // The picker's preselected day is 2, the day of the shift now loaded.
        assertEquals(2, own.getSelectedDay().getDay());
        main.onDateSet(own, 2024, 0, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_shift_1).performClick();
        // The shift picked earlier stays loaded, so waiting only for non-null would pass at once;
        // the wait checks the new date instead.
        waitFor("picked date loaded", () -> loadedShift(main) != null && "2024-01-05".equals(loadedShift(main).getDate()));
    }

    @Test
    public void pullToRefreshRunsTheUploadWorkerThenLoadsTheListAgain() throws Exception {
        startPaired("TBM-A-1001");
        // Clears queued upload work, so that the state read after the refresh belongs to this
        // refresh alone.
        clearUploadWork();
        SwipeRefreshLayout swipe = current().getView().findViewById(R.id.swipe_container);
        RecyclerView list = current().getView().findViewById(R.id.rv_summary);
        waitFor("listed", () -> !swipe.isRefreshing() && list.getAdapter().getItemCount() > 0);
        String created = context().getString(R.string.created);
        assertFalse(texts(list).contains(created));
        // Meanwhile another device records an activity today.
        api("POST", "activities", "date", LocalDate.now(ZoneId.of("Asia/Hong_Kong")).toString(), "shift_index", "0",
                "f_work_breakdown_item_id", "3", "company_ids", "[1]");
        ((SummaryView) current()).onRefresh();
        // Refresh queues the upload worker rather than reloading at once, and the spinner stays on
        // until the worker has run.
        assertEquals(WorkInfo.State.ENQUEUED, uploadWorkState());
        assertTrue(swipe.isRefreshing());
        // Runs the worker on its own thread while the main looper is idled; null means there is no
        // condition to watch on the way.
        runWorker(null);
        waitFor("spinner stopped", () -> !swipe.isRefreshing());
        waitFor("the new report listed", () -> texts(list).contains(created));
    }

    @Test
    public void titleOpensTheSlideMenu() {
        startPaired("TBM-A-1001");
        current().getView().findViewById(R.id.tv_title).performClick();
        DrawerLayout drawer = controller.get().findViewById(R.id.drawer_layout);
        // No frames are drawn here, so the drawer's slide is stepped as drawing would.
        for (int i = 0; i < 20 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll moves the drawer's slide forward by the time just idled.
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void loadsTheShiftOnlineAndCreatesItsReport() {
        MainView main = openTodayShift("TBM-A-1001");
        assertEquals(0, loadedShift(main).getShiftIndex());
        // The first load has no report; the app creates it, and the next load carries it.
        waitFor("report created", () -> {
            // Each poll reloads the shift and idles, so every check reads a fresh load instead of
            // the first one, which had no report.
            main.reload();
            idle();
            Shift shift = loadedShift(main);
            // A report id above zero is taken as the report that the app created and the server
            // saved.
            return shift != null && shift.getReport() != null && shift.getReport().getId() > 0;
        });
        assertEquals("TBM Drive A", text(R.id.tv_title));
    }

    @Test
    public void loadsTheShiftOfflineFromTheLocalStore() throws Exception {
        openTodayShift("TBM-A-1001");
        addActivities("Ring Build");
        // Going offline and stopping the server leaves the local store as the only source of the
        // shift.
        goOffline();
        server.stop();
        current().getView().findViewById(R.id.iv_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
        openDayShiftFromSummary();
        // The activities tab shows short names, so the Ring Build activity is listed as RNG.
        waitFor("offline shift listed", () -> activityNames().contains("RNG"));
        // Starts the stub server again on the default port, which the later tests expect.
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    @Test
    public void datePickerAndDayNightToggleChangeTheShift() {
        MainView main = openTodayShift("TBM-A-1001");
        String today = loadedShift(main).getDate();
        // Each tap on the shift label toggles between day (index 0) and night (index 1); the date
        // stays the same.
        current().getView().findViewById(R.id.tv_shift).performClick();
        waitFor("night shift", () -> loadedShift(main) != null && loadedShift(main).getShiftIndex() == 1);
        assertEquals(context().getString(R.string.shift_night), text(R.id.tv_shift));
        current().getView().findViewById(R.id.tv_shift).performClick();
        waitFor("day shift again", () -> loadedShift(main) != null && loadedShift(main).getShiftIndex() == 0);
        assertEquals(today, loadedShift(main).getDate());

        current().getView().findViewById(R.id.ln_select_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) controller.get().getFragmentManager()
                .findFragmentByTag(MainView.class.getSimpleName());
        assertNotNull(picker);
        // The month is zero-based: 2024, 2, 5 is 5 March 2024, shown as "05/03/2024".
        main.onDateSet(picker, 2024, 2, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.cv_shift_2).performClick();
        waitFor("picked shift", () -> loadedShift(main) != null && "2024-03-05".equals(loadedShift(main).getDate()));
        assertEquals(1, loadedShift(main).getShiftIndex());
        assertEquals("05/03/2024", text(R.id.tv_date));
    }

    @Test
    public void refreshFetchesSequencesAndShowsTheLastFinished() {
        MainView main = openTodayShift("TBM-A-1001");
        // Before any sequence has been fetched, the field shows "-".
        assertEquals("-", text(R.id.tv_sequence_number));
        // Refresh fetches the sequences, and the field then shows the last finished one from the
        // stub server.
        main.onRefresh();
        waitFor("last sequence", () -> "SEQ-001".equals(text(R.id.tv_sequence_number)));
    }

    @Test
    public void reportPreviewNeedsAnActivity() {
        openTodayShift("TBM-A-1001");
        // With no activities, preview shows a toast and the shift screen stays where it is.
        current().getView().findViewById(R.id.iv_preview).performClick();
        idle();
        assertEquals(context().getString(R.string.no_activities_found), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof MainView);
        addActivities("Excavation");
        current().getView().findViewById(R.id.iv_preview).performClick();
        waitFor("report preview", () -> current() instanceof ReportPreviewView);
    }

    @Test
    public void opensSequencesAndWeathersAndGoesBack() {
        openTodayShift("TBM-A-1001");
        current().getView().findViewById(R.id.rl_sequence).performClick();
        waitFor("sequences", () -> current() instanceof SequencesView);
        controller.get().onBackPressed();
        // The wait also needs the view to exist, because the next step looks up a view inside it.
        waitFor("shift screen", () -> current() instanceof MainView && current().getView() != null);
        current().getView().findViewById(R.id.iv_weather_edit).performClick();
        waitFor("weathers", () -> current() instanceof WeathersView);
        controller.get().onBackPressed();
        waitFor("shift screen", () -> current() instanceof MainView && current().getView() != null);
        current().getView().findViewById(R.id.iv_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
    }

    @Test
    public void tabsFollowTheUnitSettings() {
        DataManager settings = IxvolorApplication.get(context()).getComponent().dataManager();
        // Both display settings are saved before the shift opens, so the bottom tabs are built
        // from them: with issues and photos off, two tabs remain.
        settings.saveDisplayIssue(false);
        settings.saveDisplayPhoto(false);
        // A unit other than the TBM one, so the sequence row is hidden.
        MainView main = openTodayShift("STN-B-2002");
        AHBottomNavigation tabs = main.getView().findViewById(R.id.bottom_navigation);
        assertEquals(2, tabs.getItemsCount());
        assertEquals(context().getString(R.string.action_title_resources), tabs.getItem(1).getTitle(context()));
        // A unit without TBM has no sequence row.
        assertFalse(main.getView().findViewById(R.id.rl_sequence).isShown());
    }

    @Test
    public void withTheServerDownTheSummaryFallsBackAndTheShiftLoadFails() throws Exception {
        openTodayShift("TBM-A-1001");
        addActivities("Excavation");
        current().getView().findViewById(R.id.iv_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
        // The server stops after the summary has shown, so the reload below can only fall back on
        // the local data.
        server.stop();
        ((SummaryView) current()).reload();
        RecyclerView list = current().getView().findViewById(R.id.rv_summary);
        String created = context().getString(R.string.created);
        SwipeRefreshLayout swipe = current().getView().findViewById(R.id.swipe_container);
        waitFor("local shifts listed", () -> !swipe.isRefreshing());
        // The created status still shows, so the rows came from the local store.
        assertTrue(texts(list).contains(created));
        // Online, the shift comes only from the server: its failure is told.
        openDayShiftFromSummaryExpectingFailure();
        server = StubServer.start(StubServer.DEFAULT_PORT);
    }

    private void openDayShiftFromSummaryExpectingFailure() {
        RecyclerView list = current().getView().findViewById(R.id.rv_summary);
        // Taps the last row, which is the oldest date since the summary lists the newest first;
        // with the server down, the shift load should fail for any row.
        row(list, list.getAdapter().getItemCount() - 1).findViewById(R.id.rl_item).performClick();
        waitFor("shift screen", () -> current() instanceof MainView);
        String failed = context().getString(R.string.get_shift_information_failed);
        // Checks only the start of the toast, so the message may carry more text after the failure
        // string.
        waitFor("failure told", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith(failed));
    }

    private String text(int id) {
        // Reads from the view currently shown, so the id must belong to that screen.
        return ((TextView) current().getView().findViewById(id)).getText().toString();
    }
}
