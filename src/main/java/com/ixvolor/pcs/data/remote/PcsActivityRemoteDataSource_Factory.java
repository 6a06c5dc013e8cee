/*
 * Builds PcsActivityRemoteDataSource objects to meet Dagger's Factory contract.
 */
package com.ixvolor.pcs.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcsActivityRemoteDataSource_Factory
    implements Factory<PcsActivityRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public PcsActivityRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public PcsActivityRemoteDataSource get() {
    // Each get() asks the provider for a RetrofitService and constructs a new data source. Nothing
    // is cached here.
    return new PcsActivityRemoteDataSource(retrofitServiceProvider.get());
  }

  public static PcsActivityRemoteDataSource_Factory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    return new PcsActivityRemoteDataSource_Factory(retrofitServiceProvider);
  }
}
