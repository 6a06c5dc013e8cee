/*
 * Marker contract for the QR recognition screen; it adds nothing beyond BaseMvpView.
 */
package com.ixvolor.pcs.ui.approval;

import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface QRCodeRecognitionMvpView extends BaseMvpView {
}
