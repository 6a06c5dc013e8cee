/*
 * Dagger factory for AttachRepository that asks the local-source, remote-source and
 * PreferenceHelper providers for instances on every get(), so each call constructs a new
 * repository. The @Singleton sharing is applied outside this class.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachRepository_Factory implements Factory<AttachRepository> {
  private final Provider<AttachDataSource> attachLocalDataSourceProvider;

  private final Provider<AttachDataSource> attachRemoteDataSourceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public AttachRepository_Factory(
      Provider<AttachDataSource> attachLocalDataSourceProvider,
      Provider<AttachDataSource> attachRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.attachLocalDataSourceProvider = attachLocalDataSourceProvider;
    this.attachRemoteDataSourceProvider = attachRemoteDataSourceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public AttachRepository get() {
    // The argument order follows the constructor: local, remote, then preferences. The two sources
    // share the AttachDataSource type, so a swap would compile and silently invert the caching.
    return new AttachRepository(attachLocalDataSourceProvider.get(), attachRemoteDataSourceProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * Static helper that is equivalent to calling the constructor with the same three providers.
   */
  public static AttachRepository_Factory create(
      Provider<AttachDataSource> attachLocalDataSourceProvider,
      Provider<AttachDataSource> attachRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new AttachRepository_Factory(attachLocalDataSourceProvider, attachRemoteDataSourceProvider, preferenceHelperProvider);
  }
}
