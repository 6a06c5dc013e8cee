/*
 * Injects UnitSettingView's presenter field from a provider. Each injectMembers call fetches a
 * presenter and passes it to the static injectPresenter, which assigns the field directly from
 * outside the class. That field therefore cannot be private.
 */
package com.ixvolor.pcs.ui.unitSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnitSettingView_MembersInjector implements MembersInjector<UnitSettingView> {
  private final Provider<UnitSettingPresenter> presenterProvider;

  public UnitSettingView_MembersInjector(Provider<UnitSettingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnitSettingView> create(
      Provider<UnitSettingPresenter> presenterProvider) {
    return new UnitSettingView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UnitSettingView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(UnitSettingView instance, UnitSettingPresenter presenter) {
    instance.presenter = presenter;
  }
}
