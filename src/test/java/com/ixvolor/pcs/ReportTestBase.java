package com.ixvolor.pcs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.ui.pcsMain.MainView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Helpers of the report, offline and background tests: server seeding, network state, the pad. */
public abstract class ReportTestBase extends ShiftTestBase {

    /** A stroke across the pad. */
    static void draw(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 30, 10 + i * 15, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 160, 85, 0));
        idle();
        assertFalse(pad.isEmpty());
    }

    /**
     * Through the server: two activities (one with progress and a time span), a manpower, an
     * equipment and a material row, a weather and an issue; then the shift screen reloads.
     */
    protected void seedShift(Shift shift) throws IOException {
        String date = shift.getDate();
        int first = api("POST", "activities", "date", date, "shift_index", "0",
                "f_work_breakdown_item_id", "3", "company_ids", "[1]").get("id").getAsInt();
        api("POST", "activities", "date", date, "shift_index", "0",
                "f_work_breakdown_item_id", "4", "company_ids", "[1]");
        long start = shift.getShiftStartTime();
        api("PUT", "activities/" + first, "progress_reported", "12", "total_duration", "3600",
                "timespans", "[{\"startedAt\":" + start + ",\"finishedAt\":" + (start + 3600) + "}]");
        api("POST", "activity-manpowers", "activity_id", "" + first, "company_id", "1", "group_id", "1",
                "working_count", "5", "standby_count", "1", "breakdown_count", "0");
        api("POST", "activity-equipments", "activity_id", "" + first, "company_id", "1", "equipment_id", "1",
                "working_count", "1", "standby_count", "0", "breakdown_count", "0");
        api("POST", "activity-materials", "activity_id", "" + first, "manufacturer_company_id", "1",
                "material_id", "1", "arrival_quantity", "10", "amount_used", "8");
        api("POST", "shift-weathers/" + date + "/0", "start_time", "" + start, "finish_time", "" + (start + 7200),
                "weather_condition", "sunny");
        api("POST", "shift-issues/" + date + "/0", "title", "Water ingress at ring 12", "issue_category_id", "1");
        controller.get().findViewById(R.id.btn_reload).performClick();
        waitFor("shift with activities", () -> loadedShift((MainView) current()) != null
                && loadedShift((MainView) current()).getActivities().size() == 2);
    }

    /** Network state as MainActivity hears of it. */
    protected void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** One table of the stand-in server's state. */
    @SuppressWarnings("unchecked")
    protected Map<Integer, JsonObject> serverTable(String name) {
        try {
            Field field = server.getClass().getDeclaredField("tables");
            field.setAccessible(true);
            return ((Map<String, Map<Integer, JsonObject>>) field.get(server)).get(name);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A form request to the stand-in server as the paired device of unit 1; gives the JSON answer. */
    static JsonObject api(String method, String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:8089/" + path)
                .header("X-IXVOLOR-UUID", DEVICE_ID).header("X-IXVOLOR-UNIT-ID", "1")
                .method(method, method.equals("GET") ? null : body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The signer picked from the staff list of a signature screen. */
    protected void chooseStaff(View sign, String name) {
        sign.findViewById(R.id.img_edit).performClick();
        waitFor("staff list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_staffs) != null);
        RecyclerView staffs = ShadowDialog.getLatestDialog().findViewById(R.id.rv_staffs);
        for (int i = 0; i < staffs.getAdapter().getItemCount(); i++) {
            View row = row(staffs, i);
            if (texts(row).contains(name)) {
                row.performClick();
                break;
            }
        }
        idle();
        assertTrue(texts(sign).contains(name));
    }
}
