/*
 * View contract for the resources screen; it declares nothing beyond BaseMvpView.
 */
package com.ixvolor.pcs.ui.pcsResources;

import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface ResourceMvpView extends BaseMvpView {
}
