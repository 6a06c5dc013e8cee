/*
 * View contract that receives a shift once the preview presenter has filled it in and made sure it
 * has a report.
 */
package com.ixvolor.pcs.ui.pcsReport;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface ReportPreviewMvpView extends BaseMvpView {

    void getShiftInfoSuccess(Shift shift);
}
