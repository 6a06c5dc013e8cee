/*
 * Supplies PostRemoteDataSource objects through Dagger's Factory interface. Each get() fetches a
 * RetrofitService from the provider and constructs a new instance, with no caching in this class.
 */
package com.ixvolor.pcs.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostRemoteDataSource_Factory implements Factory<PostRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public PostRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public PostRemoteDataSource get() {
    return new PostRemoteDataSource(retrofitServiceProvider.get());
  }

  public static PostRemoteDataSource_Factory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    return new PostRemoteDataSource_Factory(retrofitServiceProvider);
  }
}
