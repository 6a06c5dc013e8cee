/*
 * Turns the remote provide method of RingRepositoryModule2 into a Factory. get() resolves a
 * RetrofitService, builds the data source through the module and refuses null. create() pairs
 * module and provider, and the static proxy method does the checked call directly.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.RingDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RingRepositoryModule2_ProvideRemoteRingDataSourceFactory
    implements Factory<RingDataSource> {
  private final RingRepositoryModule2 module;

  /**
   * Consulted per get() call, so the service is looked up only when a data source is built.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  public RingRepositoryModule2_ProvideRemoteRingDataSourceFactory(
      RingRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public RingDataSource get() {
    // Each call creates a new RingRemoteDataSource; nothing is cached here, and null from the
    // module is reported as a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRemoteRingDataSource(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RingRepositoryModule2_ProvideRemoteRingDataSourceFactory create(
      RingRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    return new RingRepositoryModule2_ProvideRemoteRingDataSourceFactory(
        module, retrofitServiceProvider);
  }

  public static RingDataSource proxyProvideRemoteRingDataSource(
      RingRepositoryModule2 instance, RetrofitService retrofitService) {
    return Preconditions.checkNotNull(
        instance.provideRemoteRingDataSource(retrofitService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
