/*
 * Callbacks the slide-menu presenter uses to hand over units, remove an unpaired unit, request a
 * unit's view, report failures and close the drawer.
 */
package com.ixvolor.pcs.ui.slideMenu;

import androidx.annotation.NonNull;

import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseMvpView;

import java.util.List;

public interface SlideMenuMvpView extends BaseMvpView {
    void fetchPairedUnitFailed(String error);

    void addUnits(List<Unit> unitList);

    void closeNavigationDrawer();

    void requestUnitView(Unit unit);

    void removeUnit(Unit unit);

    void requestUnitViewForUnPairedUnit(Unit unit);

    void getUnitsSuccess(@NonNull List<Unit> unitList);

    void notifyGetUnitFailed(String message);
}
