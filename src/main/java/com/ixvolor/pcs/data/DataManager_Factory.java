/*
 * Builds a DataManager from three providers. get() asks each provider for its current instance and
 * passes them to the constructor in a fixed order: service, preference helper, realm helper.
 * create wraps the providers into a factory, while newDataManager takes ready instances directly.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.RealmHelper;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  private final Provider<RealmHelper> realmHelperProvider;

  public DataManager_Factory(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
    this.realmHelperProvider = realmHelperProvider;
  }

  @Override
  public DataManager get() {
    // Each call asks all three providers again, so whether repeated calls share the same helpers
    // depends on the providers given, not on this factory.
    return new DataManager(
        retrofitServiceProvider.get(), preferenceHelperProvider.get(), realmHelperProvider.get());
  }

  public static DataManager_Factory create(
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider,
      Provider<RealmHelper> realmHelperProvider) {
    return new DataManager_Factory(
        retrofitServiceProvider, preferenceHelperProvider, realmHelperProvider);
  }

  /**
   * Skips the providers entirely: the caller supplies the three instances itself.
   */
  public static DataManager newDataManager(
      RetrofitService retrofitService, PreferenceHelper preferenceHelper, RealmHelper realmHelper) {
    return new DataManager(retrofitService, preferenceHelper, realmHelper);
  }
}
