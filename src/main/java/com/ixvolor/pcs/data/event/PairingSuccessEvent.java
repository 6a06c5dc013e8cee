/*
 * Carries the Unit given at construction and returns it unchanged from getUnit.
 */
package com.ixvolor.pcs.data.event;

import com.ixvolor.pcs.data.models.Unit;

public class PairingSuccessEvent {
    private Unit unit;

    public PairingSuccessEvent(Unit unit) {
        this.unit = unit;
    }

    public Unit getUnit() {
        return unit;
    }
}
