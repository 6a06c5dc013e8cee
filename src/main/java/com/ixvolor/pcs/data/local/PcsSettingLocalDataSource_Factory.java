/*
 * Builds a new PcsSettingLocalDataSource each time get is called, passing the PreferenceHelper
 * that the provider supplies at that moment. The factory caches no instance, so any single shared
 * instance has to come from the surrounding scope.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcsSettingLocalDataSource_Factory implements Factory<PcsSettingLocalDataSource> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public PcsSettingLocalDataSource_Factory(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PcsSettingLocalDataSource get() {
    return new PcsSettingLocalDataSource(preferenceHelperProvider.get());
  }

  public static PcsSettingLocalDataSource_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new PcsSettingLocalDataSource_Factory(preferenceHelperProvider);
  }
}
