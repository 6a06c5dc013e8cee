package com.ixvolor.pcs;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvolor.pcs.stubserver.StubServer;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.summary.SummaryView;

import io.realm.Realm;

import butterknife.internal.DebouncingOnClickListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Runs the app under Robolectric against the stand-in server, started fresh for each test from its
 * seed, with an empty local store.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String DEVICE_ID = "5f3c9a1be2d40a77";
    protected StubServer server;
    protected ActivityController<MainActivity> controller;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until its static re-enabling has run; a test that ended right
        // after a click would leave them ignored for the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StubServer.start(StubServer.DEFAULT_PORT);
        // The device's Android id, sent as its identity where Play services are absent.
        Settings.Secure.putString(context().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
        Realm.init(context());
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.deleteAll());
        }
    }

    @After
    public void stopServer() {
        idle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected MainActivity startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    /** Starts the app with no paired unit, pairs with the code on the pairing screen and waits for the unit's summary. */
    protected MainActivity startPaired(String code) {
        startApp();
        waitFor("pairing screen", () -> current() instanceof PairingView);
        View pairing = current().getView();
        ((EditText) pairing.findViewById(R.id.et_code)).setText(code);
        pairing.findViewById(R.id.btn_pairing).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
        return controller.get();
    }

    /** Lays a list out on a phone-sized screen and gives the row shown at a position, or null. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, for work on the app's background threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < deadline) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Waits until the app has no request to its server in flight. */
    protected static void waitForRequests() {
        OkHttpClient client = (OkHttpClient) IxvolorApplication.get(context()).getComponent().retrofit().callFactory();
        waitFor("requests", () -> client.dispatcher().runningCallsCount() == 0);
        idle();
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
    protected static JsonObject api(String method, String path, String... form) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url("http://127.0.0.1:" + StubServer.DEFAULT_PORT + "/" + path)
                .header("X-IXVOLOR-UUID", DEVICE_ID).header("X-IXVOLOR-UNIT-ID", "1")
                .method(method, method.equals("GET") ? null : body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    /** The fragment shown in the main container. */
    protected Fragment current() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Every text shown in the view tree. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
