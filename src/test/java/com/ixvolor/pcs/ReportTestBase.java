/*
 * Shared steps for report-style tests on a shift screen. seedShift writes a full shift's records
 * through the server API, presses reload and polls until the shift screen's loaded shift holds
 * both activities. chooseStaff opens the staff dialog of a signature view, clicks the row carrying
 * the name and checks that the view then shows it. seedShift casts current() to MainView, so a
 * shift screen must already be open when it is called.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.ui.pcsMain.MainView;

import java.io.IOException;

import org.robolectric.shadows.ShadowDialog;

/** Helpers of the report, offline and background tests: server seeding, network state, the pad. */
public abstract class ReportTestBase extends ShiftTestBase {

    /**
     * Through the server: two activities (one with progress and a time span), a manpower, an
     * equipment and a material row, a weather and an issue; then the shift screen reloads.
     */
    protected void seedShift(Shift shift) throws IOException {
        String date = shift.getDate();
        // The first activity's id is kept because the progress, the timespan and every resource
        // row below attach to it; the second activity stays bare.
        int first = api("POST", "activities", "date", date, "shift_index", "0",
                "f_work_breakdown_item_id", "3", "company_ids", "[1]").get("id").getAsInt();
        api("POST", "activities", "date", date, "shift_index", "0",
                "f_work_breakdown_item_id", "4", "company_ids", "[1]");
        long start = shift.getShiftStartTime();
        // One timespan of exactly an hour from the shift start, matching total_duration of 3600
        // seconds; a start of 1000 gives finishedAt 4600.
        api("PUT", "activities/" + first, "progress_reported", "12", "total_duration", "3600",
                "timespans", "[{\"startedAt\":" + start + ",\"finishedAt\":" + (start + 3600) + "}]");
        api("POST", "activity-manpowers", "activity_id", "" + first, "company_id", "1", "group_id", "1",
                "working_count", "5", "standby_count", "1", "breakdown_count", "0");
        api("POST", "activity-equipments", "activity_id", "" + first, "company_id", "1", "equipment_id", "1",
                "working_count", "1", "standby_count", "0", "breakdown_count", "0");
        api("POST", "activity-materials", "activity_id", "" + first, "manufacturer_company_id", "1",
                "material_id", "1", "arrival_quantity", "10", "amount_used", "8");
        // The weather covers the first two hours of the shift, from start to start + 7200 seconds.
        api("POST", "shift-weathers/" + date + "/0", "start_time", "" + start, "finish_time", "" + (start + 7200),
                "weather_condition", "sunny");
        api("POST", "shift-issues/" + date + "/0", "title", "Water ingress at ring 12", "issue_category_id", "1");
        // The screen only shows the new server data after a reload, and waitFor holds the caller
        // back until both activities are there.
        controller.get().findViewById(R.id.btn_reload).performClick();
        waitFor("shift with activities", () -> loadedShift((MainView) current()) != null
                && loadedShift((MainView) current()).getActivities().size() == 2);
    }

    /** The signer picked from the staff list of a signature screen. */
    protected void chooseStaff(View sign, String name) {
        sign.findViewById(R.id.img_edit).performClick();
        waitFor("staff list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_staffs) != null);
        RecyclerView staffs = ShadowDialog.getLatestDialog().findViewById(R.id.rv_staffs);
        // Rows are checked in adapter order and the first whose texts contain the name is clicked;
        // if none matches, nothing is clicked and the assertion below fails.
        for (int i = 0; i < staffs.getAdapter().getItemCount(); i++) {
            View row = row(staffs, i);
            if (texts(row).contains(name)) {
                row.performClick();
                break;
            }
        }
        // idle lets the dialog close and the picked name reach the signature view before the
        // check.
        idle();
        assertTrue(texts(sign).contains(name));
    }
}
