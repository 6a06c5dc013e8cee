/*
 * Supplies PostRepository instances from three providers, for the local post source, the remote
 * post source and PreferenceHelper, in the constructor's parameter order. Each get() call asks
 * every provider for a value and builds a new PostRepository, so this class keeps no instance
 * between calls. Any single-instance behaviour for the @Singleton repository therefore has to come
 * from whatever holds this factory. The static create method only wraps the constructor.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRepository_Factory implements Factory<PostRepository> {
  private final Provider<PostDataSource> postLocalDataSourceProvider;

  private final Provider<PostDataSource> postRemoteDataSourceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public PostRepository_Factory(
      Provider<PostDataSource> postLocalDataSourceProvider,
      Provider<PostDataSource> postRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.postLocalDataSourceProvider = postLocalDataSourceProvider;
    this.postRemoteDataSourceProvider = postRemoteDataSourceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public PostRepository get() {
    return new PostRepository(postLocalDataSourceProvider.get(), postRemoteDataSourceProvider.get(), preferenceHelperProvider.get());
  }

  public static PostRepository_Factory create(
      Provider<PostDataSource> postLocalDataSourceProvider,
      Provider<PostDataSource> postRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new PostRepository_Factory(postLocalDataSourceProvider, postRemoteDataSourceProvider, preferenceHelperProvider);
  }
}
