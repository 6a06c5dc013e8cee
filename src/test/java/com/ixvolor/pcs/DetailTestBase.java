package com.ixvolor.pcs;

import android.Manifest;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsMain.MainView;

import com.ixvolor.pcs.data.models.Staff;

import io.realm.Realm;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Opens one activity of a shift on the detail screen and reads the stand-in server's copy. */
abstract class DetailTestBase extends ShiftTestBase {
    protected String date;
    /** The shift's start, unix seconds. */
    protected long shiftStart;

    /** Opens today's day shift of unit 1, adds "Excavation" through the add flow and taps its row. */
    protected ActivityDetailView openActivity() {
        return openActivity(false);
    }

    /** The same, with the shift report signed on the server (first slot, by staff 1) and the shift reloaded before the tap. */
    protected ActivityDetailView openActivity(boolean signed) {
        // granted earlier by the user: no permission request stays open under the test
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        MainView main = openTodayShift("TBM-A-1001");
        date = loadedShift(main).getDate();
        shiftStart = loadedShift(main).getShiftStartTime();
        addActivities("Excavation");
        if (signed) {
            int slot = serverShift().getAsJsonObject("report").getAsJsonArray("reportAssignees").get(0).getAsJsonObject().get("id").getAsInt();
            call("PUT", "assignees/" + slot, null, "staff_id", "1", "sign_image");
            main.onRefresh();   // pull to refresh
            waitFor("signed report loaded", () -> loadedShift(main).getReport() != null && loadedShift(main).getReport().isReportSigned());
        }
        controller.get().syncStaffs();
        waitFor("staff stored", () -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return !realm.where(Staff.class).findAll().isEmpty();
            }
        });
        row(activitiesTab().getView().findViewById(R.id.rv_activities), 0).findViewById(R.id.rl_activity).performClick();
        waitFor("activity detail", () -> current() instanceof ActivityDetailView);
        return (ActivityDetailView) current();
    }

    /** The shift as the server holds it. */
    protected JsonObject serverShift() {
        return JsonParser.parseString(call("GET", "shift/" + date + "/0", null)).getAsJsonObject();
    }

    protected JsonObject serverActivity() {
        return serverShift().getAsJsonArray("activities").get(0).getAsJsonObject();
    }

    /** A request to the stand-in server as the paired device on unit 1. */
    protected String call(String method, String path, String form) {
        return call(method, path, form, (String[]) null);
    }

    /** With multipart fields (name, value, ...) instead of a form; an odd last name adds a small JPEG file part under it. */
    protected String call(String method, String path, String form, String... parts) {
        try {
            return send(method, path, form, parts);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private String send(String method, String path, String form, String[] parts) throws java.io.IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-IXVOLOR-UUID", DEVICE_ID);
        c.setRequestProperty("X-IXVOLOR-UNIT-ID", "1");
        if (parts != null) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < parts.length; i += 2) {
                body.append("--b0\r\nContent-Disposition: form-data; name=\"").append(parts[i]).append("\"\r\n\r\n").append(parts[i + 1]).append("\r\n");
            }
            if (parts.length % 2 == 1) {
                body.append("--b0\r\nContent-Disposition: form-data; name=\"").append(parts[parts.length - 1])
                        .append("\"; filename=\"s.jpg\"\r\nContent-Type: image/jpeg\r\n\r\nJPEG\r\n");
            }
            body.append("--b0--\r\n");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        } else if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            return buf.toString("UTF-8");
        }
    }

    /** The page of the detail screen's pager at a tab, after selecting it. */
    protected <T extends Fragment> T tab(ActivityDetailView detail, int position, Class<T> type) {
        androidx.viewpager.widget.ViewPager pager = detail.getView().findViewById(R.id.vp_activity_detail);
        pager.setCurrentItem(position, false);
        waitFor("tab " + position, () -> page(detail, type) != null);
        return page(detail, type);
    }

    private static <T extends Fragment> T page(ActivityDetailView detail, Class<T> type) {
        for (Fragment f : detail.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** A tap; the bound click listeners take one tap per main-looper turn. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static View byId(Fragment f, int id) {
        return f.getView().findViewById(id);
    }
}
