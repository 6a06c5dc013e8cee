package com.ixvolor.pcs;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.google.gson.JsonObject;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.sync.SyncView;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Shift-screen helpers for the issue, resource, photo, weather and sequence jobs. */
public abstract class ExtrasTestBase extends ShiftTestBase {

    /** Opens today's day shift after syncing the staff list through the sync screen (signers). */
    protected MainView openSyncedShift(String code) {
        openTodayShift(code);
        controller.get().getSupportFragmentManager().findFragmentById(R.id.slide_menu_container).getView()
                .findViewById(R.id.gp_sync).performClick();
        waitFor("sync screen", () -> current() instanceof SyncView);
        for (int[] card : new int[][]{{R.id.cv_staff, R.id.sync_staff_time}}) {
            current().getView().findViewById(card[0]).performClick();
            waitFor("synced", () -> ((TextView) current().getView().findViewById(card[1])).length() > 0);
            idle();
        }
        controller.get().onBackPressed();
        waitFor("shift screen", () -> current() instanceof MainView && current().getView() != null
                && loadedShift((MainView) current()) != null);
        // Back on the shift screen, it loads the shift again.
        waitForRequests();
        return (MainView) current();
    }

    /** Selects a tab of the shift screen and gives its page once it has a view. */
    protected <T extends Fragment> T tab(int position, Class<T> type) {
        ((AHBottomNavigation) current().getView().findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        waitFor("tab " + position, () -> page(type) != null);
        return page(type);
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** A form request to the stand-in server as the paired device on unit 1. */
    protected int api(String method, String path, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-IXVOLOR-UUID", DEVICE_ID);
        c.setRequestProperty("X-IXVOLOR-UNIT-ID", "1");
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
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

    /** Network state as MainActivity hears of it. */
    protected void setOnline(boolean online) {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager)
                context().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED) : null);
        context().sendBroadcast(new android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    /** A stroke across a signature pad. */
    protected static void draw(SignaturePad pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 1; i <= 5; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, 10 + i * 30, 10 + i * 15, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 160, 85, 0));
        idle();
    }

    /** Clicks yes on the app's confirm dialog (DialogUtils.showAlertDialog). */
    protected static void confirm() {
        idle();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.btn_yes) != null) {
                shown.get(i).findViewById(R.id.btn_yes).performClick();
                break;
            }
        }
        idle();
    }
}
