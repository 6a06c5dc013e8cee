/*
 * Builds a new PcsActivityLocalDataSource each time get is called, giving it the PreferenceHelper
 * that the provider supplies at that moment. The factory keeps no instance, so any reuse has to
 * come from whatever wraps it.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcsActivityLocalDataSource_Factory implements Factory<PcsActivityLocalDataSource> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public PcsActivityLocalDataSource_Factory(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PcsActivityLocalDataSource get() {
    return new PcsActivityLocalDataSource(preferenceHelperProvider.get());
  }

  public static PcsActivityLocalDataSource_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new PcsActivityLocalDataSource_Factory(preferenceHelperProvider);
  }
}
