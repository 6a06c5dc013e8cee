/*
 * Fills the presenter field of a SignatureView: injectMembers takes one instance from the Provider
 * on each call and hands it to injectPresenter, which writes the field directly.
 */
package com.ixvolor.pcs.ui.approval;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignatureView_MembersInjector implements MembersInjector<SignatureView> {
  private final Provider<SignaturePresenter> presenterProvider;

  public SignatureView_MembersInjector(Provider<SignaturePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignatureView> create(
      Provider<SignaturePresenter> presenterProvider) {
    return new SignatureView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignatureView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SignatureView instance, SignaturePresenter presenter) {
    instance.presenter = presenter;
  }
}
