/*
 * On every injectMembers call, gets a presenter from its provider and writes it straight into
 * ChooseCompanyView's presenter field.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view's presenter field. getActivityComponent().inject(this) relies on this before
 * attachView.
 */
public final class ChooseCompanyView_MembersInjector implements MembersInjector<ChooseCompanyView> {
  private final Provider<ChooseCompanyPresenter> presenterProvider;

  public ChooseCompanyView_MembersInjector(Provider<ChooseCompanyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseCompanyView> create(
      Provider<ChooseCompanyPresenter> presenterProvider) {
    return new ChooseCompanyView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseCompanyView instance) {
    // Asks the provider again on every injection, so a re-injected view gets whatever instance the
    // provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseCompanyView instance,
      ChooseCompanyPresenter presenter) {
    // Direct assignment needs the field to be non-private and in this package.
    instance.presenter = presenter;
  }
}
