package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void pairsWithCodeAndOpensTheUnitSummary() {
        startPaired("TBM-A-1001");
        assertEquals(1, controller.get().getUnit().getId());
        waitFor("the unit's name on its summary", () -> texts(current().getView()).contains("TBM Drive A"));
    }
}
