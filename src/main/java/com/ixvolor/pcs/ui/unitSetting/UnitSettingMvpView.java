/*
 * Contract through which the unit setting screen displays a unit's details.
 */
package com.ixvolor.pcs.ui.unitSetting;

import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface UnitSettingMvpView extends BaseMvpView {
    void showUnitCurrent(Unit unit);
}
