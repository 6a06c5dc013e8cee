/*
 * Turns the local provide method of PcsActivityRepositoryModule into a Factory. get() pulls a
 * PreferenceHelper from its provider, hands it to the module and rejects a null result. create()
 * builds the factory from a module and a provider. The static proxy method runs the same checked
 * call with a PreferenceHelper that is already resolved.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PcsActivityDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PcsActivityRepositoryModule_ProvideLocalPcsActivityDataSourceFactory implements Factory<PcsActivityDataSource> {
  private final PcsActivityRepositoryModule module;

  /**
   * Read only inside get(), so the PreferenceHelper is resolved when a data source is requested,
   * not when the factory is built.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public PcsActivityRepositoryModule_ProvideLocalPcsActivityDataSourceFactory(
      PcsActivityRepositoryModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PcsActivityDataSource get() {
    // Nothing is cached here, so each call builds a new PcsActivityLocalDataSource; a null from
    // the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalPcsActivityDataSource(preferenceHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PcsActivityRepositoryModule_ProvideLocalPcsActivityDataSourceFactory create(
      PcsActivityRepositoryModule module,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new PcsActivityRepositoryModule_ProvideLocalPcsActivityDataSourceFactory(module, preferenceHelperProvider);
  }

  public static PcsActivityDataSource proxyProvideLocalPcsActivityDataSource(
      PcsActivityRepositoryModule instance,
      PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideLocalPcsActivityDataSource(preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
