/*
 * Dagger factory that builds a LastFetchTimeRemoteDataSource from a provided RetrofitService.
 */
package com.ixvolor.pcs.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastFetchTimeRemoteDataSource_Factory implements
    Factory<LastFetchTimeRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public LastFetchTimeRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public LastFetchTimeRemoteDataSource get() {
    // Each call constructs a new instance, since the class carries no scope annotation, and reads
    // the provider at that moment.
    return new LastFetchTimeRemoteDataSource(retrofitServiceProvider.get());
  }

  public static LastFetchTimeRemoteDataSource_Factory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    // Static helper equivalent to calling the constructor with the same provider.
    return new LastFetchTimeRemoteDataSource_Factory(retrofitServiceProvider);
  }
}
