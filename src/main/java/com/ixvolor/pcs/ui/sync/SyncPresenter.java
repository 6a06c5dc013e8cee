/*
 * Loads last fetch times through GetLastFetchTimesUseCase and turns them into a map from fetch key
 * to formatted date-time text for the attached SyncMvpView. Each getLastFetchTimes call hands a
 * fresh subscriber to the one injected use case, and onNext builds the map and passes it on when a
 * view is attached. detachView disposes the use case before the base class detaches the view.
 */
package com.ixvolor.pcs.ui.sync;

import com.ixvolor.pcs.data.models.LastFetchTime;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.domain.GetLastFetchTimesUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.DateUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter of the sync screen
 */
public class SyncPresenter extends BasePresenter<SyncMvpView> {
    private final GetLastFetchTimesUseCase getLastFetchTimesUseCase;

    @Inject
    SyncPresenter(GetLastFetchTimesUseCase getLastFetchTimesUseCase) {
        this.getLastFetchTimesUseCase = getLastFetchTimesUseCase;
    }

    public void getLastFetchTimes(Unit unit) {
        getLastFetchTimesUseCase.execute(new DisposableSubscriber<List<LastFetchTime>>() {
            // last fetch times loaded
            @Override
            public void onNext(List<LastFetchTime> lastFetchTimes) {
                // The default pattern is day/month/year with minutes. A non-null unit replaces it
                // with the unit's own date pattern plus seconds, so "yyyy-MM-dd" becomes
                // "yyyy-MM-dd HH:mm:ss".
                String dateFormat = "dd/MM/yyyy HH:mm";
                if (unit != null) {
                    dateFormat = unit.getDateFormat() + " HH:mm:ss";
                }
                Map<String, String> fetchTimes = new HashMap<>();
                // An empty list yields an empty map. When two entries share a fetch key, the later
                // entry overwrites the earlier one.
                for (LastFetchTime fetchTime : lastFetchTimes) {
                    fetchTimes.put(fetchTime.getFetchKey(),
                            DateUtils.formatDateTime(fetchTime.getFetchTime().intValue(), dateFormat));
                }
                // getMvpView() can return null, and in that case the finished map is dropped.
                if (getMvpView() != null) {
                    getMvpView().getLastFetchTimesSuccess(fetchTimes);
                }
            }

            // has error
            @Override
            public void onError(Throwable t) {
                // NO error handle
            }

            @Override
            public void onComplete() {
                // Nothing
            }
        }, new GetLastFetchTimesUseCase.Params());
    }

    @Override
    public void detachView() {
        getLastFetchTimesUseCase.dispose();
        super.detachView();
    }
}
