/*
 * Supplies ReportLocalDataSource instances for dependency injection. Each get() call fetches a
 * PreferenceHelper from the stored provider and builds a fresh ReportLocalDataSource, so this
 * factory never caches an instance.
 */
package com.ixvolor.pcs.data.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportLocalDataSource_Factory implements Factory<ReportLocalDataSource> {
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public ReportLocalDataSource_Factory(Provider<PreferenceHelper> preferenceHelperProvider) {
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public ReportLocalDataSource get() {
    return new ReportLocalDataSource(preferenceHelperProvider.get());
  }

  /**
   * Only wraps the provider; no PreferenceHelper is requested until get() runs.
   */
  public static ReportLocalDataSource_Factory create(
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new ReportLocalDataSource_Factory(preferenceHelperProvider);
  }
}
