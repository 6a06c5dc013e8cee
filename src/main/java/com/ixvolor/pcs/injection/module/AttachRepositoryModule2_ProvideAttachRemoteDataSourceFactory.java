/*
 * Provides the @Remote AttachDataSource by passing the module a RetrofitService read from
 * retrofitServiceProvider inside get(). The service is therefore resolved at request time, not
 * when the factory is created. This factory caches nothing itself. A null result from the module
 * throws NullPointerException with the fixed message.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.AttachDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AttachRepositoryModule2_ProvideAttachRemoteDataSourceFactory
    implements Factory<AttachDataSource> {
  private final AttachRepositoryModule2 module;

  private final Provider<RetrofitService> retrofitServiceProvider;

  public AttachRepositoryModule2_ProvideAttachRemoteDataSourceFactory(
      AttachRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public AttachDataSource get() {
    return Preconditions.checkNotNull(
        module.provideAttachRemoteDataSource(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AttachRepositoryModule2_ProvideAttachRemoteDataSourceFactory create(
      AttachRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    return new AttachRepositoryModule2_ProvideAttachRemoteDataSourceFactory(
        module, retrofitServiceProvider);
  }

  /**
   * Static variant where the caller supplies the RetrofitService directly; it skips the provider
   * lookup but keeps the null check.
   */
  public static AttachDataSource proxyProvideAttachRemoteDataSource(
      AttachRepositoryModule2 instance, RetrofitService retrofitService) {
    return Preconditions.checkNotNull(
        instance.provideAttachRemoteDataSource(retrofitService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
