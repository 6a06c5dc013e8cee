/*
 * Declares the activity detail view, which can be told to reset its data for a given shift.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface ActivityDetailMvpView extends BaseMvpView {

    void resetData(Shift shiftInfo);
}
