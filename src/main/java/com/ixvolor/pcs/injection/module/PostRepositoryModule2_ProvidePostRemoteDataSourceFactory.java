/*
 * Turns the remote provide method of PostRepositoryModule2 into a Factory. get() resolves a
 * RetrofitService, passes it to the module and refuses null. create() builds the factory from the
 * module and provider, and the static proxy method makes the same checked call with a
 * caller-supplied service.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PostDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PostRepositoryModule2_ProvidePostRemoteDataSourceFactory
    implements Factory<PostDataSource> {
  private final PostRepositoryModule2 module;

  /**
   * Resolved on each get() call rather than at construction.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  public PostRepositoryModule2_ProvidePostRemoteDataSourceFactory(
      PostRepositoryModule2 module,
      Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public PostDataSource get() {
    // Each call creates a new PostRemoteDataSource from a freshly resolved service; a null from
    // the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePostRemoteDataSource(retrofitServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PostRepositoryModule2_ProvidePostRemoteDataSourceFactory create(
      PostRepositoryModule2 module,
      Provider<RetrofitService> retrofitServiceProvider) {
    return new PostRepositoryModule2_ProvidePostRemoteDataSourceFactory(module, retrofitServiceProvider);
  }

  public static PostDataSource proxyProvidePostRemoteDataSource(
      PostRepositoryModule2 instance,
      RetrofitService retrofitService) {
    return Preconditions.checkNotNull(
        instance.providePostRemoteDataSource(retrofitService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
