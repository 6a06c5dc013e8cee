/*
 * Declares the one callback through which a shift manpower screen receives the list to display.
 */
package com.ixvolor.pcs.ui.pcsResources.manpowers;

import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface ShiftManpowerMvpView extends BaseMvpView {

    void updateShiftManpower(List<ShiftManpower> manpowerList);

}
