/*
 * Marker view contract for the app info screen; it adds nothing to BaseMvpView.
 */
package com.ixvolor.pcs.ui.appInfo;

import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface AppInfoMvpView extends BaseMvpView {

}
