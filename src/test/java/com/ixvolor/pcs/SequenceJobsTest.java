/*
 * Tests the ring sequence screens of a shift with the JVM default time zone set to Hong Kong
 * before each test and restored after it. openSequences opens today's shift, adds one activity
 * with a 08:30-09:30 timespan through the server API, then opens and refreshes the sequence list
 * until it holds one entry. recordTimes picks start and finish hours on the detail screen and
 * submits, which leads to the link-activities screen. Expected times come from at, which turns an
 * hour of today into Hong Kong epoch seconds. One test records a new sequence and links the
 * activity; the other edits and then clears the last sequence.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsSequences.SequenceDetailView;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SequenceJobsTest extends ExtrasTestBase {

    private LocalDate today;
    private final java.util.TimeZone deviceZone = java.util.TimeZone.getDefault();

    /** The device keeps the unit's time (Hong Kong). */
    @org.junit.Before
    public void deviceInUnitTimeZone() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Hong_Kong"));
    }

    @org.junit.After
    public void restoreTimeZone() {
        java.util.TimeZone.setDefault(deviceZone);
    }

    private View openSequences() {
        MainView main = openTodayShift("TBM-A-1001");
        // Today's date comes from the loaded shift and feeds both at and the date pickers.
        today = LocalDate.parse(loadedShift(main).getDate());
        addActivities("Ring Build");
        // The ring build ran 08:30-09:30.
        try {
            // The activity runs inside the 08:00-10:00 span recorded later, so it is offered on
            // the link screen.
            api("PUT", "activities/1", "progress_reported", "1", "total_duration", "3600",
                    "timespans", "[{\"startedAt\":" + at(8.5) + ",\"finishedAt\":" + at(9.5) + "}]");
        } catch (Exception e) {
            // Wrapped because the method declares no checked exceptions, and the test still fails.
            throw new AssertionError(e);
        }
        current().getView().findViewById(R.id.rl_sequence).performClick();
        waitFor("sequences", () -> current() instanceof SequencesView && current().getView() != null);
        controller.get().findViewById(R.id.btn_refresh).performClick();
        RecyclerView list = current().getView().findViewById(R.id.rv_rings);
        // One sequence exists before adding, so the new one is the server's sequence 2.
        waitFor("recorded sequences", () -> list.getAdapter().getItemCount() == 1);
        return current().getView();
    }

    private View recordTimes(int startHour, int finishHour) {
        waitFor("sequence detail", () -> current() instanceof SequenceDetailView && current().getView() != null);
        View detail = current().getView();
        pickToday(detail, R.id.ln_select_start, today, startHour);
        pickToday(detail, R.id.ln_select_finish, today, finishHour);
        detail.findViewById(R.id.btn_update).performClick();
        waitFor("link activities", () -> current() instanceof LinkActivitiesView && current().getView() != null);
        return current().getView();
    }

    private long at(double hour) {
        // Fractional hours become minutes: at(8.5) gives hour 8 and (int) 510 % 60 = 30 minutes,
        // so 08:30 today in Hong Kong, as epoch seconds.
        return today.atTime((int) hour, (int) (hour * 60) % 60).atZone(java.time.ZoneId.of("Asia/Hong_Kong")).toEpochSecond();
    }

    private void backToSequences() {
        // Two back presses: from the link screen to the detail, then from the detail to the list.
        controller.get().onBackPressed();
        waitFor("sequence detail", () -> current() instanceof SequenceDetailView && current().getView() != null);
        controller.get().onBackPressed();
        waitFor("sequences", () -> current() instanceof SequencesView && current().getView() != null);
    }

    @Test
    public void recordsTheNextSequenceAndLinksTheShiftsActivities() {
        openSequences().findViewById(R.id.iv_add_new).performClick();
        View link = recordTimes(8, 10);
        // Entry 2 of the server's sequences table is the newly recorded sequence.
        JsonObject sequence = serverTable("sequences").get(2);
        assertEquals(at(8), sequence.get("startedAt").getAsLong());
        assertEquals(at(10), sequence.get("finishedAt").getAsLong());
        assertEquals(today.toString(), sequence.get("date").getAsString());

        RecyclerView activities = link.findViewById(R.id.rv_activities);
        waitFor("activities of the span", () -> activities.getAdapter().getItemCount() == 1);
        row(activities, 0).findViewById(R.id.rl_activity).performClick();
        // a search that hides the checked activity leaves it linked
        ((android.widget.EditText) link.findViewById(R.id.et_search)).setText("grouting");
        waitFor("activity hidden", () -> activities.getAdapter().getItemCount() == 0);
        link.findViewById(R.id.btn_update).performClick();
        // Exactly one id is linked: the activity checked before the search hid it.
        waitFor("linked", () -> serverTable("sequences").get(2).getAsJsonArray("activityIds").size() == 1);
        assertEquals(1, serverTable("sequences").get(2).getAsJsonArray("activityIds").get(0).getAsInt());
    }

    @Test
    public void editsAndClearsTheLastSequence() {
        openSequences().findViewById(R.id.iv_add_new).performClick();
        recordTimes(8, 10);
        backToSequences();
        waitFor("sequences", () -> current() instanceof SequencesView && current().getView() != null);
        RecyclerView list = current().getView().findViewById(R.id.rv_rings);
        waitFor("two recorded", () -> list.getAdapter().getItemCount() == 2);
        // Position 0 holds the newest sequence.
        assertTrue(texts(row(list, 0)).contains("SEQ-002"));

        // Only the last sequence may be cleared.
        row(list, 1).findViewById(R.id.ln_delete).performClick();
        idle();
        // Row 1 holds the older sequence, so deleting it is refused with this toast.
        assertEquals(context().getString(R.string.only_allow_last_sequence_delete), ShadowToast.getTextOfLatestToast());

        // Reopening the newest sequence and submitting 09:00-11:00 overwrites its times on the
        // server.
        row(list, 0).findViewById(R.id.rl_ring).performClick();
        recordTimes(9, 11);
        assertEquals(at(9), serverTable("sequences").get(2).get("startedAt").getAsLong());
        assertEquals(at(11), serverTable("sequences").get(2).get("finishedAt").getAsLong());
        backToSequences();
        RecyclerView again = current().getView().findViewById(R.id.rv_rings);
        waitFor("two recorded", () -> again.getAdapter().getItemCount() == 2);

        row(again, 0).findViewById(R.id.ln_delete).performClick();
        waitFor("cleared", () -> again.getAdapter().getItemCount() == 1);
        // Clearing keeps server record 2 but zeroes its start time, while the list drops to one
        // row.
        assertEquals(0, serverTable("sequences").get(2).get("startedAt").getAsLong());
    }
}
