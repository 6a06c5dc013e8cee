/*
 * Turns the local provide method of StaffRepositoryModule2 into a Factory. get() fetches a
 * PreferenceHelper, passes it to the module and rejects null. create() builds the factory from
 * module and provider, and the static proxy method makes the same checked call with a
 * PreferenceHelper already resolved.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.StaffDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaffRepositoryModule2_ProvideLocalStaffDataSourceFactory
    implements Factory<StaffDataSource> {
  private final StaffRepositoryModule2 module;

  /**
   * Resolved only inside get(), so PreferenceHelper is not looked up at construction.
   */
  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public StaffRepositoryModule2_ProvideLocalStaffDataSourceFactory(
      StaffRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    this.module = module;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public StaffDataSource get() {
    // Builds a new StaffLocalDataSource each call because no instance is stored; a null from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLocalStaffDataSource(preferenceHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffRepositoryModule2_ProvideLocalStaffDataSourceFactory create(
      StaffRepositoryModule2 module, Provider<PreferenceHelper> preferenceHelperProvider) {
    return new StaffRepositoryModule2_ProvideLocalStaffDataSourceFactory(
        module, preferenceHelperProvider);
  }

  public static StaffDataSource proxyProvideLocalStaffDataSource(
      StaffRepositoryModule2 instance, PreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(
        instance.provideLocalStaffDataSource(preferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
