/*
 * Callbacks the activities presenter sends to its view: delivering a loaded shift and removing a
 * deleted activity.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface ActivitiesMvpView extends BaseMvpView {
    void getShiftInfoSuccess(Shift shift, boolean createShift);
    void removeActivityFromList(Activity activity);
}
