/*
 * Contract the sync presenter uses to deliver formatted last fetch times.
 */
package com.ixvolor.pcs.ui.sync;

import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.Map;

public interface SyncMvpView extends BaseMvpView {
    void getLastFetchTimesSuccess(Map<String, String> fetchTimes);
}
