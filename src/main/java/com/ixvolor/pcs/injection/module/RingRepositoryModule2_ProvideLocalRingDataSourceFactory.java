/*
 * Turns the local provide method of RingRepositoryModule2 into a Factory. get() resolves
 * PreferenceHelper, calls the module and rejects null. create() builds the factory, and the static
 * proxy method runs the same checked call with a supplied PreferenceHelper.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.RingDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingRepositoryModule2_ProvideLocalRingDataSourceFactory
    implements Factory<RingDataSource> {
  private final RingRepositoryModule2 module;

  /**
   * Read only when get() runs, so PreferenceHelper is resolved lazily per data source.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public RingRepositoryModule2_ProvideLocalRingDataSourceFactory(
      RingRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public RingDataSource get() {
    // Returns a new RingLocalDataSource on every call, since no instance is held; a null result
    // becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalRingDataSource(preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RingRepositoryModule2_ProvideLocalRingDataSourceFactory create(
      RingRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new RingRepositoryModule2_ProvideLocalRingDataSourceFactory(
        module, preferenceHelperProvider);
  }

  public static RingDataSource proxyProvideLocalRingDataSource(
      RingRepositoryModule2 instance, PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideLocalRingDataSource(preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
