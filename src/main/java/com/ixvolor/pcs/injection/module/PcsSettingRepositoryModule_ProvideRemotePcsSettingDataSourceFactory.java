/*
 * Turns the remote provide method of PcsSettingRepositoryModule into a Factory. get() resolves a
 * RetrofitService, builds the data source through the module and refuses null. create() pairs the
 * module with the service provider. The static proxy method performs the same checked call with a
 * service already in hand.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PcsSettingDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PcsSettingRepositoryModule_ProvideRemotePcsSettingDataSourceFactory
    implements Factory<PcsSettingDataSource> {
  private final PcsSettingRepositoryModule module;

  /**
   * Used only when get() runs, so the RetrofitService is looked up afresh for each data source
   * built.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  public PcsSettingRepositoryModule_ProvideRemotePcsSettingDataSourceFactory(
      PcsSettingRepositoryModule module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public PcsSettingDataSource get() {
    // Every call constructs a new PcsSettingRemoteDataSource, because the factory stores nothing;
    // a null result throws NullPointerException instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideRemotePcsSettingDataSource(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PcsSettingRepositoryModule_ProvideRemotePcsSettingDataSourceFactory create(
      PcsSettingRepositoryModule module, Provider<RetrofitService> retrofitServiceProvider) {
    return new PcsSettingRepositoryModule_ProvideRemotePcsSettingDataSourceFactory(
        module, retrofitServiceProvider);
  }

  public static PcsSettingDataSource proxyProvideRemotePcsSettingDataSource(
      PcsSettingRepositoryModule instance, RetrofitService retrofitService) {
    return Preconditions.checkNotNull(
        instance.provideRemotePcsSettingDataSource(retrofitService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
