package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ixvolor.pcs.ui.summary.SummaryView;
import com.ixvolor.pcs.ui.sync.SyncView;

import io.realm.Realm;
import io.realm.RealmModel;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** Slide menu, server pairing state and connection switching for the home, menu and settings tests. */
public abstract class HomeTestBase extends ShiftTestBase {

    /** The slide menu's view (the drawer's fragment). */
    protected View menu() {
        return controller.get().getSupportFragmentManager().findFragmentById(R.id.slide_menu_container).getView();
    }

    /** The names the slide menu lists. */
    protected List<String> menuUnits() {
        RecyclerView list = menu().findViewById(R.id.rv_units);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    /** From the slide menu's add button, pairs one more unit and waits for its summary. */
    protected void pairAnother(String code, int unitId) {
        menu().findViewById(R.id.iv_add_new).performClick();
        waitFor("pairing screen", () -> current() instanceof com.ixvolor.pcs.ui.pairing.PairingView);
        ((TextView) current().getView().findViewById(R.id.et_code)).setText(code);
        current().getView().findViewById(R.id.btn_pairing).performClick();
        waitFor("summary of unit " + unitId, () -> current() instanceof SummaryView
                && controller.get().getUnit().getId() == unitId);
    }

    /** Ids of the units the server has paired with this device's id. */
    protected List<Integer> pairedOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/paired-units").openConnection();
        c.setRequestProperty("X-IXVOLOR-UUID", DEVICE_ID);
        List<Integer> ids = new ArrayList<>();
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            for (JsonElement unit : JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("items")) {
                ids.add(unit.getAsJsonObject().get("id").getAsInt());
            }
        }
        return ids;
    }

    /** Taps a card of the sync screen and waits until it shows the new sync time. */
    protected static void syncCard(View sync, int card, int time) {
        assertEquals("", text(sync, time));
        sync.findViewById(card).performClick();
        waitFor("sync time", () -> !text(sync, time).isEmpty());
    }

    protected View openSync() {
        menu().findViewById(R.id.gp_sync).performClick();
        waitFor("sync", () -> current() instanceof SyncView);
        return current().getView();
    }

    protected static int stored(Class<? extends RealmModel> type) {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.where(type).findAll().size();
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
