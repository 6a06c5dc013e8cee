/*
 * Checks offline mode. When it is enabled and the connection is down, changes are saved in Realm
 * with an offlineRecordedAt stamp and left off the server; runWorker later uploads them and clears
 * the stamp. Each test compares the local Realm rows with the server's tables before and after the
 * connection returns. Other cases cover an upload that fails for the connection (kept for a retry)
 * and one the server refuses (dropped and reverted locally). They also cover a write with offline
 * mode off (an error toast) and the final signee's rule that every activity be confirmed.
 * signPreparedStep is the shared path that signs the first report step.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.stubserver.StubServer;
import com.ixvolor.pcs.ui.approval.SignatureView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView;
import com.ixvolor.pcs.ui.pcsSequences.SequenceDetailView;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesView;
import com.ixvolor.pcs.ui.pcsWeathers.PickWeatherDialogView;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView;

import io.realm.Realm;

import java.time.LocalDate;

import org.junit.Test;

public class OfflineJobsTest extends ReportTestBase {

    @Test
    public void offlineChangesAreKeptLocallyAndUploadedWhenOnline() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        seedShift(loadedShift(main));
        // Offline mode is switched on before the connection drops, so that the writes below are
        // queued locally.
        controller.get().setOfflineEnabled(true);
        setOnline(false);

        addActivities("Backfill Grouting");
        signPreparedStep();
        try (Realm realm = Realm.getDefaultInstance()) {
            // The added activity exists only locally and is found by its work-breakdown item 6.
            // Its stamp marks it as waiting for upload.
            Activity added = realm.where(Activity.class).equalTo("workBreakdownItemId", 6).findFirst();
            assertNotNull(added);
            assertNotNull(added.getOfflineRecordedAt());
            assertNotNull(realm.where(Signature.class).equalTo("id", 1).findFirst().getOfflineRecordedAt());
        }
        // The server still has its two seeded activities and an unsigned first slot, with staffId
        // 0.
        assertEquals(2, serverTable("activities").size());
        assertEquals(0, serverTable("signatures").get(1).get("staffId").getAsInt());

        setOnline(true);
        View progress = controller.get().findViewById(R.id.pb_sync);
        // runWorker is given a check that the sync progress bar is showing. Once it returns, the
        // bar must be hidden again.
        runWorker(() -> progress.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, progress.getVisibility());
        // After the upload, the server has the third activity and the first slot's signer, staff
        // 2, with its image under "_file". The local stamp is cleared.
        assertEquals(3, serverTable("activities").size());
        JsonObject prepared = serverTable("signatures").get(1);
        assertEquals(2, prepared.get("staffId").getAsInt());
        assertTrue(prepared.has("_file"));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(Signature.class).equalTo("id", 1).findFirst().getOfflineRecordedAt());
        }
    }

    @Test
    public void anUploadFailingForTheConnectionIsKeptOneRefusedIsDropped() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        seedShift(loadedShift(main));
        controller.get().setOfflineEnabled(true);
        setOnline(false);
        signPreparedStep();

        // With the server stopped the upload fails for the connection, so the signature must stay
        // stamped for a later try.
        server.stop();
        setOnline(true);
        runWorker(null);
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNotNull(realm.where(Signature.class).equalTo("id", 1).findFirst().getOfflineRecordedAt());
        }

        // A server that no longer knows this device refuses the upload.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // The fresh StubServer on the same port has none of the earlier state, so this run meets a
        // refusal rather than a connection failure.
        runWorker(null);
        try (Realm realm = Realm.getDefaultInstance()) {
            Signature local = realm.where(Signature.class).equalTo("id", 1).findFirst();
            // A refused upload is not retried. The stamp is cleared and the local signer is reset
            // to 0, matching the server.
            assertNull(local.getOfflineRecordedAt());
            assertEquals(0, local.getStaffId());
        }
    }

    @Test
    public void withoutOfflineModeAWriteWithoutConnectionShowsTheError() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        seedShift(loadedShift(main));
        // Offline mode is left off here. The connection drops only after the signature screen has
        // opened, so only the save meets no connection.
        current().getView().findViewById(R.id.iv_preview).performClick();
        waitFor("report preview", () -> current() instanceof ReportPreviewView && current().getView() != null
                && ((ViewGroup) current().getView().findViewById(R.id.ll_assignees_buttons)).getChildCount() == 3);
        ((ViewGroup) current().getView().findViewById(R.id.ll_assignees_buttons)).getChildAt(0).performClick();
        waitFor("signature screen", () -> current() instanceof SignatureView && current().getView() != null);
        setOnline(false);
        current().getView().findViewById(R.id.btn_ok).performClick();
        idle();
        // The toast reports the offline error, and the server's first slot stays unsigned.
        assertEquals(context().getString(R.string.offline_operation_error),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverTable("signatures").get(1).get("staffId").getAsInt());
    }

    @Test
    public void offlineTheFinalSigneeNeedsEveryActivityConfirmed() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        seedShift(loadedShift(main));
        controller.get().setOfflineEnabled(true);
        setOnline(false);
        signPreparedStep();
        controller.get().onBackPressed();
        waitFor("report preview", () -> current() instanceof ReportPreviewView && current().getView() != null
                && ((ViewGroup) current().getView().findViewById(R.id.ll_assignees_buttons)).getChildCount() == 3);
        ((ViewGroup) current().getView().findViewById(R.id.ll_assignees_buttons)).getChildAt(2).performClick();
        // Child 2 is the last of the three steps, the final signee's.
        waitFor("signature screen", () -> current() instanceof SignatureView && current().getView() != null);
        View sign = current().getView();
        chooseStaff(sign, "Anna Smith");
        draw(sign.findViewById(R.id.sign_pad_checked_by));
        sign.findViewById(R.id.btn_ok).performClick();
        idle();
        // Offline, the final step is refused while any activity is unconfirmed, and its signature
        // slot 3 is not stamped for upload.
        assertEquals(context().getString(R.string.activity_was_not_confirmed),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(Signature.class).equalTo("id", 3).findFirst().getOfflineRecordedAt());
        }
    }

    @Test
    public void offlineWeatherAndSequenceAreKeptLocallyAndUploadedWhenOnline() throws Exception {
        java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();
        // With Hong Kong as the default zone, the pickers' hours match the Hong Kong epoch seconds
        // computed below.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Hong_Kong"));
        try {
            MainView main = openTodayShift("TBM-A-1001");
            Shift shift = loadedShift(main);
            LocalDate today = LocalDate.parse(shift.getDate());
            // Today at 08:00 in Hong Kong, as epoch seconds. The sequence must start here and
            // finish 7200 seconds (two hours) later, at 10:00.
            long eight = today.atTime(8, 0).atZone(java.time.ZoneId.of("Asia/Hong_Kong")).toEpochSecond();
            main.getView().findViewById(R.id.rl_sequence).performClick();
            waitFor("sequences", () -> current() instanceof SequencesView && current().getView() != null);
            // Refreshing loads the one recorded sequence, so the sequence added below takes id 2.
            controller.get().findViewById(R.id.btn_refresh).performClick();
            RecyclerView rings = current().getView().findViewById(R.id.rv_rings);
            waitFor("recorded sequences", () -> rings.getAdapter().getItemCount() == 1);
            // goOffline comes before both additions, so the sequence and the weather are each kept
            // locally.
            goOffline();

            // A sequence 08:00-10:00, then a weather 07:00-10:00, both offline.
            current().getView().findViewById(R.id.iv_add_new).performClick();
            waitFor("sequence detail", () -> current() instanceof SequenceDetailView && current().getView() != null);
            View detail = current().getView();
            pickToday(detail, R.id.ln_select_start, today, 8);
            pickToday(detail, R.id.ln_select_finish, today, 10);
            detail.findViewById(R.id.btn_update).performClick();
            waitFor("link activities", () -> current() instanceof LinkActivitiesView && current().getView() != null);
            // Three back presses leave link activities, sequence detail and the sequence list,
            // returning to the shift screen.
            for (int i = 0; i < 3; i++) {
                controller.get().onBackPressed();
                idle();
            }
            waitFor("shift screen", () -> current() instanceof MainView && current().getView() != null);
            current().getView().findViewById(R.id.iv_weather_edit).performClick();
            waitFor("weathers", () -> current() instanceof WeathersView && current().getView() != null);
            current().getView().findViewById(R.id.fab_add_new).performClick();
            waitFor("weather picker", () -> current() instanceof PickWeatherDialogView && current().getView() != null);
            PickWeatherDialogView pick = (PickWeatherDialogView) current();
            // Selects position 10 on the end-hour wheel, 10:00, which is three hours after a 07:00
            // shift start.
            pick.onItemSelected(pick.getView().findViewById(R.id.wheel_picker_end_hours), 10, 10);
            pick.getView().findViewById(R.id.btn_update).performClick();
            waitFor("weathers again", () -> current() instanceof WeathersView && current().getView() != null);
            try (Realm realm = Realm.getDefaultInstance()) {
                assertNotNull(realm.where(ShiftWeather.class).findFirst().getOfflineRecordedAt());
                assertNotNull(realm.where(Sequence.class).equalTo("id", 2).findFirst().getOfflineRecordedAt());
            }
            // Before the upload the server has no weather, and sequence 2's startedAt is still 0.
            assertTrue(serverTable("shiftWeathers").isEmpty());
            assertEquals(0, serverTable("sequences").get(2).get("startedAt").getAsLong());

            setOnline(true);
            runWorker(null);
            JsonObject weather = serverTable("shiftWeathers").get(1);
            // Worked example: shiftStartTime at 07:00 plus 3 * 3600 = 10800 seconds gives the
            // 10:00 finish.
            assertEquals(shift.getShiftStartTime() + 3 * 3600, weather.get("finishTime").getAsLong());
            assertEquals(eight, serverTable("sequences").get(2).get("startedAt").getAsLong());
            assertEquals(eight + 7200, serverTable("sequences").get(2).get("finishedAt").getAsLong());
        } finally {
            // Restores the device zone even when an assertion has failed.
            java.util.TimeZone.setDefault(deviceZone);
        }
    }

    /** Preview, the first step, a signer, a stroke and save; waits for the step to show signed. */
    private void signPreparedStep() {
        current().getView().findViewById(R.id.iv_preview).performClick();
        waitFor("report preview", () -> current() instanceof ReportPreviewView && current().getView() != null
                && ((ViewGroup) current().getView().findViewById(R.id.ll_assignees_buttons)).getChildCount() == 3);
        ((ViewGroup) current().getView().findViewById(R.id.ll_assignees_buttons)).getChildAt(0).performClick();
        waitFor("signature screen", () -> current() instanceof SignatureView && current().getView() != null);
        View sign = current().getView();
        chooseStaff(sign, "Lee Siu Ming");
        draw(sign.findViewById(R.id.sign_pad_checked_by));
        sign.findViewById(R.id.btn_ok).performClick();
        // Waiting for OK to hide means the save has finished, whether sent or queued, before the
        // caller checks the results.
        waitFor("signed", () -> sign.findViewById(R.id.btn_ok).getVisibility() == View.GONE);
    }
}
