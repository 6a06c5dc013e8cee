/*
 * Puts an AppInfoPresenter into an AppInfoView's presenter field for Dagger. injectMembers asks
 * the provider for a presenter and hands it to injectPresenter, which assigns the package-visible
 * field directly, so the field must not be private.
 */
package com.ixvolor.pcs.ui.appInfo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppInfoView_MembersInjector implements MembersInjector<AppInfoView> {
  private final Provider<AppInfoPresenter> presenterProvider;

  public AppInfoView_MembersInjector(Provider<AppInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppInfoView> create(
      Provider<AppInfoPresenter> presenterProvider) {
    return new AppInfoView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppInfoView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AppInfoView instance, AppInfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
