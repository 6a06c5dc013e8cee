/*
 * Dagger members injector for QRCodeRecognitionFragment. It holds a presenter provider, and on
 * each injectMembers call it pulls one presenter from that provider and assigns it to the
 * fragment's field.
 */
package com.ixvolor.pcs.ui.approval;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeRecognitionFragment_MembersInjector implements MembersInjector<QRCodeRecognitionFragment> {
  private final Provider<QRCodeRecognitionPresenter> qrCodeRecognitionPresenterProvider;

  public QRCodeRecognitionFragment_MembersInjector(
      Provider<QRCodeRecognitionPresenter> qrCodeRecognitionPresenterProvider) {
    this.qrCodeRecognitionPresenterProvider = qrCodeRecognitionPresenterProvider;
  }

  public static MembersInjector<QRCodeRecognitionFragment> create(
      Provider<QRCodeRecognitionPresenter> qrCodeRecognitionPresenterProvider) {
    return new QRCodeRecognitionFragment_MembersInjector(qrCodeRecognitionPresenterProvider);
  }

  @Override
  public void injectMembers(QRCodeRecognitionFragment instance) {
    // Each call asks the provider again, so injecting twice may assign a different presenter
    // instance, depending on the provider's scope.
    injectQrCodeRecognitionPresenter(instance, qrCodeRecognitionPresenterProvider.get());
  }

  public static void injectQrCodeRecognitionPresenter(QRCodeRecognitionFragment instance,
      QRCodeRecognitionPresenter qrCodeRecognitionPresenter) {
    // Direct field assignment, so the fragment's field must be visible within this package.
    instance.qrCodeRecognitionPresenter = qrCodeRecognitionPresenter;
  }
}
