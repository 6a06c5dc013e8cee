/*
 * Empty view contract that adds no methods to BaseMvpView.
 */
package com.ixvolor.pcs.ui.codescanner;

import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface CodeScannerMvpView extends BaseMvpView {

}
