/*
 * Builds a new LastFetchTimeLocalDataSource each time get is called, passing the PreferenceHelper
 * that the provider supplies at that moment. The factory caches no instance, so any scoping has to
 * come from whatever wraps it.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastFetchTimeLocalDataSource_Factory implements Factory<LastFetchTimeLocalDataSource> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public LastFetchTimeLocalDataSource_Factory(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public LastFetchTimeLocalDataSource get() {
    // The provider is asked on every call, so each new data source gets whatever helper the
    // provider hands out at that time.
    return new LastFetchTimeLocalDataSource(preferenceHelperProvider.get());
  }

  public static LastFetchTimeLocalDataSource_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new LastFetchTimeLocalDataSource_Factory(preferenceHelperProvider);
  }
}
