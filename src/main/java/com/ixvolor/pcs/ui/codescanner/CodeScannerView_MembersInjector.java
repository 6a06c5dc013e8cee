/*
 * Fills CodeScannerView's presenter field. injectMembers takes one presenter from the provider per
 * call and passes it to injectPresenter, which assigns the field directly, so that field cannot be
 * private. create and the constructor just wrap the provider.
 */
package com.ixvolor.pcs.ui.codescanner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeScannerView_MembersInjector
    implements MembersInjector<CodeScannerView> {
  private final Provider<CodeScannerPresenter> presenterProvider;

  public CodeScannerView_MembersInjector(Provider<CodeScannerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CodeScannerView> create(
      Provider<CodeScannerPresenter> presenterProvider) {
    return new CodeScannerView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CodeScannerView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CodeScannerView instance, CodeScannerPresenter presenter) {
    instance.presenter = presenter;
  }
}
