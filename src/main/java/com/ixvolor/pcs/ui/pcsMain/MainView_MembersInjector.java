/*
 * Fills MainView's package-visible presenter field with an instance taken from the stored
 * provider. The provider is fetched each time injectMembers runs, and injectPresenter does the
 * assignment on its own.
 */
package com.ixvolor.pcs.ui.pcsMain;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainView_MembersInjector implements MembersInjector<MainView> {
  private final Provider<MainPresenter> presenterProvider;

  public MainView_MembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainView> create(Provider<MainPresenter> presenterProvider) {
    return new MainView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainView instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
