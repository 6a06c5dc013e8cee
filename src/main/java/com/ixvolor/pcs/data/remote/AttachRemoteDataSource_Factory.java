/*
 * Dagger factory that builds an AttachRemoteDataSource from a provided RetrofitService.
 */
package com.ixvolor.pcs.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachRemoteDataSource_Factory implements Factory<AttachRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public AttachRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public AttachRemoteDataSource get() {
    // Each call constructs a new instance and asks the provider for the RetrofitService at that
    // moment.
    return new AttachRemoteDataSource(retrofitServiceProvider.get());
  }

  public static AttachRemoteDataSource_Factory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    // Static helper equivalent to calling the constructor with the same provider.
    return new AttachRemoteDataSource_Factory(retrofitServiceProvider);
  }
}
