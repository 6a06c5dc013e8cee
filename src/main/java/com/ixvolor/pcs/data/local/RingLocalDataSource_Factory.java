/*
 * Supplies RingLocalDataSource instances for dependency injection. Every get() builds a new one
 * from a PreferenceHelper taken from the provider at that moment, and nothing is cached here.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingLocalDataSource_Factory implements Factory<RingLocalDataSource> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RingLocalDataSource_Factory(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public RingLocalDataSource get() {
    return new RingLocalDataSource(preferenceHelperProvider.get());
  }

  /**
   * Only stores the provider; the PreferenceHelper is fetched later, in get().
   */
  public static RingLocalDataSource_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RingLocalDataSource_Factory(preferenceHelperProvider);
  }
}
