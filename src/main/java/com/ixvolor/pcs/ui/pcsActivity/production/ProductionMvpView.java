/*
 * Callbacks a view implements to learn whether an activity update succeeded or failed.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface ProductionMvpView extends BaseMvpView {
    void updateActivitySuccess(Activity result);

    void updateActivityFailed(String msg);
}
