/*
 * Drives the home screen's slide menu through Robolectric with the helpers of HomeTestBase, and
 * after each step checks the screen, the units paired on the server and the rows in the local
 * store. The first test pairs two units, syncs staff, switches to unit 1 and then unpairs twice.
 * It expects the next unit's summary after the first unpair, and the pairing screen with empty
 * Unit, Staff and LastFetchTime tables after the second. The second test goes offline and expects
 * only a toast or an error dialog, with the screen and the server's paired list unchanged.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvolor.pcs.data.models.LastFetchTime;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.summary.SummaryView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The slide menu: paired units, switching, unpairing, and what needs the connection. */
public class SlideMenuJobsTest extends HomeTestBase {

    @Test
    public void switchesUnitsAndUnpairsToTheNextUnitThenToPairing() throws Exception {
        startPaired("TBM-A-1001");
        pairAnother("STN-B-2002", 2);
        // The same RecyclerView is reused after each unpair, so rows are read again from it each
        // time.
        RecyclerView list = menu().findViewById(R.id.rv_units);
        assertEquals(Arrays.asList("TBM Drive A", "Station Box B"), menuUnits());
        // Syncing staff stores Staff rows, so the zero count at the end shows that unpairing
        // cleared them.
        View sync = openSync();
        syncCard(sync, R.id.cv_staff, R.id.sync_staff_time);
        sync.findViewById(R.id.btn_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);

        row(list, 0).performClick();
        // A summary is already on screen, so the condition also checks the unit id; without it,
        // the wait would pass before the switch happens.
        waitFor("summary of unit 1", () -> current() instanceof SummaryView && controller.get().getUnit().getId() == 1);

        // Unpairing the unit on screen opens the next one.
        unpairFirstRow(list);
        waitFor("summary of unit 2", () -> current() instanceof SummaryView && controller.get().getUnit().getId() == 2);
        // Only unit 2 remains paired on the server.
        assertEquals(Collections.singletonList(2), pairedOnServer());
        assertEquals(Collections.singletonList("Station Box B"), menuUnits());
        assertEquals(1, stored(Unit.class));

        // After the last unit, pairing with an empty local store.
        unpairFirstRow(list);
        waitFor("pairing screen", () -> current() instanceof PairingView);
        assertTrue(pairedOnServer().isEmpty());
        assertEquals(0, stored(Unit.class));
        assertEquals(0, stored(Staff.class));
        assertEquals(0, stored(LastFetchTime.class));
    }

    @Test
    public void offlinePairAndUnpairOnlyShowTheError() throws Exception {
        startPaired("TBM-A-1001");
        setOnline(false);
        menu().findViewById(R.id.iv_add_new).performClick();
        idle();
        assertEquals(context().getString(R.string.go_online_to_pair), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof SummaryView);

        // Offline, the unpair button opens an error dialog instead of the confirm dialog.
        row(menu().findViewById(R.id.rv_units), 0).findViewById(R.id.un_pair_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context().getString(R.string.un_pair_error_msg),
                ((TextView) dialog.findViewById(R.id.txt_message)).getText().toString());
        // The server still lists unit 1, so nothing was unpaired.
        assertEquals(Collections.singletonList(1), pairedOnServer());
    }

    private void unpairFirstRow(RecyclerView list) {
        row(list, 0).findViewById(R.id.un_pair_btn).performClick();
        // This runs right after the click, so the latest dialog is the confirm dialog that click
        // opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
    }
}
