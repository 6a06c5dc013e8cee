package com.ixvolor.pcs.ui.approval;

import com.ixvolor.pcs.ui.base.BasePresenter;

import javax.inject.Inject;

/**
 * Presenter of the QR code screen. Reading a code needs no data, so it only holds the view.
 */
public class QRCodeRecognitionPresenter extends BasePresenter<QRCodeRecognitionMvpView> {

    @Inject
    public QRCodeRecognitionPresenter() {
    }
}
