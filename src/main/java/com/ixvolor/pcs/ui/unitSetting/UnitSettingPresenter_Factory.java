/*
 * Builds UnitSettingPresenter instances for the injection graph. get() pulls a DataManager from
 * the provider on every call and builds a new presenter through the static
 * newUnitSettingPresenter. That method can reach the package-private constructor from the same
 * package.
 */
package com.ixvolor.pcs.ui.unitSetting;

import com.ixvolor.pcs.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitSettingPresenter_Factory implements Factory<UnitSettingPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UnitSettingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UnitSettingPresenter get() {
    return newUnitSettingPresenter(dataManagerProvider.get());
  }

  public static UnitSettingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UnitSettingPresenter_Factory(dataManagerProvider);
  }

  public static UnitSettingPresenter newUnitSettingPresenter(DataManager dataManager) {
    return new UnitSettingPresenter(dataManager);
  }
}
