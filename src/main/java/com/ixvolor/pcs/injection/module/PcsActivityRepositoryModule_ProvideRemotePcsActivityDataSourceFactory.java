/*
 * Turns the remote provide method of PcsActivityRepositoryModule into a Factory. get() resolves a
 * RetrofitService, passes it to the module and refuses a null result. create() pairs a module with
 * the service provider. The static proxy method makes the same checked call for callers that
 * already hold a RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PcsActivityDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PcsActivityRepositoryModule_ProvideRemotePcsActivityDataSourceFactory
    implements Factory<PcsActivityDataSource> {
  private final PcsActivityRepositoryModule module;

  /**
   * Consulted once per get() call, so the service is resolved lazily each time a data source is
   * built.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  public PcsActivityRepositoryModule_ProvideRemotePcsActivityDataSourceFactory(
      PcsActivityRepositoryModule module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public PcsActivityDataSource get() {
    // Each call yields a fresh PcsActivityRemoteDataSource, and any single-instance behaviour must
    // come from whatever wraps this factory; a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRemotePcsActivityDataSource(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PcsActivityRepositoryModule_ProvideRemotePcsActivityDataSourceFactory create(
      PcsActivityRepositoryModule module, Provider<RetrofitService> retrofitServiceProvider) {
    return new PcsActivityRepositoryModule_ProvideRemotePcsActivityDataSourceFactory(
        module, retrofitServiceProvider);
  }

  public static PcsActivityDataSource proxyProvideRemotePcsActivityDataSource(
      PcsActivityRepositoryModule instance, RetrofitService retrofitService) {
    return Preconditions.checkNotNull(
        instance.provideRemotePcsActivityDataSource(retrofitService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
