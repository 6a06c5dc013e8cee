/*
 * Contract for screens that show a unit's footer, a selected date and shift, and alert, progress
 * and error dialogs; notifyError takes a plain message, a string resource, or a resource plus
 * error text.
 */
package com.ixvolor.pcs.ui.base;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;

public interface BaseMvpView extends MvpView{

    void goBack();

    void updateFooter(Unit unit);

    void updateDateAndShift(String shift, int day, Shift selectedShift);

    void clearData(String shift, int day);

    /**
     * Show Dialog
     */
    void createAlertDialog();
    void showAlertDialog(String message);
    void createProgressDialog();
    void dismissDialog();
    void showProgressDialog(boolean show);
    void setProgressDialogCancelable(boolean cancelable);

    void notifyError(String message);
    void notifyError(int resId);
    void notifyError(int resId, String error);
}
