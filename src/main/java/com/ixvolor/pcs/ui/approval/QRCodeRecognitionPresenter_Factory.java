/*
 * Dagger factory for a presenter with no dependencies; both get and the static method build a new
 * presenter on each call.
 */
package com.ixvolor.pcs.ui.approval;

import dagger.internal.Factory;

public final class QRCodeRecognitionPresenter_Factory implements Factory<QRCodeRecognitionPresenter> {
  /**
   * One shared factory is enough, because it holds no state.
   */
  private static final QRCodeRecognitionPresenter_Factory INSTANCE = new QRCodeRecognitionPresenter_Factory();

  @Override
  public QRCodeRecognitionPresenter get() {
    return new QRCodeRecognitionPresenter();
  }

  public static QRCodeRecognitionPresenter_Factory create() {
    return INSTANCE;
  }

  public static QRCodeRecognitionPresenter newQRCodeRecognitionPresenter() {
    return new QRCodeRecognitionPresenter();
  }
}
