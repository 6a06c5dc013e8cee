package com.ixvolor.pcs.ui.home;

import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.MvpView;

import java.util.List;

/**
 * View contract of the launcher: the device-id step, the pairing gate and the reference-data
 * syncs report back through it.
 */
public interface MainMvpView extends MvpView {

    /**
     * True shows the progress dialog, false hides it.
     */
    void showProgressDialog(boolean show);

    void openPairingView();

    void openSummaryView(Unit unit);

    void fetchPairedUnitSuccess(List<Unit> units);

    void fetchPairedUnitFailed(String error);

    void notifyError(String message);

    void saveLastFetchTimeSuccess();

    /**
     * The device id is stored; the paired units can be fetched with it.
     */
    void onAdvertisingIdSuccess();

    void onAdvertisingIdNotAvailable();
}
