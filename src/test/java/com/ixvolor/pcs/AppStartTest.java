package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.summary.SummaryView;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void pairsWithCodeAndOpensTheUnitSummary() {
        startApp();
        waitFor("pairing screen", () -> current() instanceof PairingView);
        PairingView pairing = (PairingView) current();
        ((EditText) pairing.getView().findViewById(R.id.et_code)).setText("TBM-A-1001");
        pairing.getView().findViewById(R.id.btn_pairing).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
        assertEquals(1, controller.get().getUnit().getId());
        assertTrue(texts(current().getView()).contains("TBM Drive A"));
    }
}
