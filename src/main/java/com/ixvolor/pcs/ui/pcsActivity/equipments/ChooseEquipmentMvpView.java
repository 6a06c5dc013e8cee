/*
 * View contract that adds a way to leave this selection screen.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface ChooseEquipmentMvpView extends BaseMvpView {
    void goToMainScreen ();
}
