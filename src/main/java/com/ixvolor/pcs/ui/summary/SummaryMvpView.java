/*
 * Callbacks the summary presenter uses to hand the screen its current unit, the shift list and the
 * refresh indicator state.
 */
package com.ixvolor.pcs.ui.summary;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface SummaryMvpView extends BaseMvpView {

    void getCurrentUnitSuccess(Unit unit);

    void getReportsSuccess(List<Shift> shifts);

    void swipeRefreshSetRefreshing(boolean isSwipeRefreshing);
}
