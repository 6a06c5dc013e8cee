/*
 * Callbacks the link-activities presenter makes into its view when a sequence save or a shift load
 * finishes.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface LinkActivitiesMvpView extends BaseMvpView {

    void updatedSequenceSuccess();

    void getShiftSuccess(Shift shift, String date, int shiftIndex);

    void getAllShiftsSuccess();
}
