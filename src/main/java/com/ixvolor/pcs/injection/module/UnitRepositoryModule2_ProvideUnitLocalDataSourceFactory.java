/*
 * Supplies the Local UnitDataSource. It fetches a PreferenceHelper from its provider and hands it
 * to UnitRepositoryModule2.provideUnitLocalDataSource, failing with a NullPointerException on a
 * null result. create() and the static proxy reach the same module call. The proxy takes the
 * helper directly instead of through a provider.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.UnitDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitRepositoryModule2_ProvideUnitLocalDataSourceFactory
    implements Factory<UnitDataSource> {

  private final UnitRepositoryModule2 module;
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public UnitRepositoryModule2_ProvideUnitLocalDataSourceFactory(
      UnitRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public UnitDataSource get() {
    // This factory keeps no cached value, so each get() calls the provider and the module again.
    return Preconditions.checkNotNull(
        module.provideUnitLocalDataSource(preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnitRepositoryModule2_ProvideUnitLocalDataSourceFactory create(
      UnitRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new UnitRepositoryModule2_ProvideUnitLocalDataSourceFactory(
        module, preferenceHelperProvider);
  }

  public static UnitDataSource proxyProvideUnitLocalDataSource(
      UnitRepositoryModule2 instance, PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideUnitLocalDataSource(preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
