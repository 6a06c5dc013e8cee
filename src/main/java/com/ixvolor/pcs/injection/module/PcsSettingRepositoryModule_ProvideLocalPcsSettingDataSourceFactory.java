/*
 * Turns the local provide method of PcsSettingRepositoryModule into a Factory. get() fetches a
 * PreferenceHelper, calls the module with it and rejects null. create() builds the factory from a
 * module and provider. The static proxy method runs the checked module call with a
 * PreferenceHelper the caller supplies.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PcsSettingDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PcsSettingRepositoryModule_ProvideLocalPcsSettingDataSourceFactory
    implements Factory<PcsSettingDataSource> {
  private final PcsSettingRepositoryModule module;

  /**
   * Asked for its value only inside get(), which defers resolving PreferenceHelper until a data
   * source is needed.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public PcsSettingRepositoryModule_ProvideLocalPcsSettingDataSourceFactory(
      PcsSettingRepositoryModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PcsSettingDataSource get() {
    // No instance is kept between calls, so each call creates a new PcsSettingLocalDataSource; a
    // null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalPcsSettingDataSource(preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PcsSettingRepositoryModule_ProvideLocalPcsSettingDataSourceFactory create(
      PcsSettingRepositoryModule module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new PcsSettingRepositoryModule_ProvideLocalPcsSettingDataSourceFactory(
        module, preferenceHelperProvider);
  }

  public static PcsSettingDataSource proxyProvideLocalPcsSettingDataSource(
      PcsSettingRepositoryModule instance, PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideLocalPcsSettingDataSource(preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
