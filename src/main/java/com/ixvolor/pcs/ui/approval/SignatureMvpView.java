/*
 * Callbacks for a signature screen: staff loaded locally, the result of updating an assignee's
 * signature, and confirmation that a clear finished.
 */
package com.ixvolor.pcs.ui.approval;

import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface SignatureMvpView extends BaseMvpView {
    void getStaffsLocallySuccess(List<Staff> staffs);
    void notifyAssigneeUpdated(Signature signature);
    void notifyAssigneeUpdateFailed();
    void notifyClearSuccess();
}
