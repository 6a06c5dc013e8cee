package com.ixvolor.pcs.ui.pairing;

import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseMvpView;

/**
 * View contract of the pairing screen.
 */
public interface PairingMvpView extends BaseMvpView {

    /**
     * The server accepted the code and bound this device to the unit.
     */
    void pairingSuccess(Unit unit);

    void pairingFailed(String error);
}
