/*
 * Puts a presenter from its provider into WeathersView.presenter for Dagger. injectMembers asks
 * the provider for a new value on each call. injectPresenter assigns the field directly, which
 * works because the field is package-visible.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeathersView_MembersInjector implements MembersInjector<WeathersView> {
  private final Provider<WeathersPresenter> presenterProvider;

  public WeathersView_MembersInjector(Provider<WeathersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeathersView> create(
      Provider<WeathersPresenter> presenterProvider) {
    return new WeathersView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeathersView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeathersView instance, WeathersPresenter presenter) {
    instance.presenter = presenter;
  }
}
