/*
 * Presenter for the app info screen that returns the advertising ID from the injected DataManager
 * on each request. Its detachView only defers to the base class.
 */
package com.ixvolor.pcs.ui.appInfo;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.ui.base.BasePresenter;

import javax.inject.Inject;

public class AppInfoPresenter extends BasePresenter<AppInfoMvpView> {
    private final DataManager dataManager;

    @Inject
    public AppInfoPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    public String getAdvertisingId() {
        return dataManager.getAdvertisingId();
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
