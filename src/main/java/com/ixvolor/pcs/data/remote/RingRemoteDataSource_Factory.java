/*
 * Supplies RingRemoteDataSource instances for Dagger, building a new one on each get() from
 * whatever RetrofitService the provider returns at that moment.
 */
package com.ixvolor.pcs.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingRemoteDataSource_Factory implements Factory<RingRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public RingRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public RingRemoteDataSource get() {
    // The factory itself creates a new object on each call; keeping a single instance is left to
    // the scoped component.
    return new RingRemoteDataSource(retrofitServiceProvider.get());
  }

  public static RingRemoteDataSource_Factory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    return new RingRemoteDataSource_Factory(retrofitServiceProvider);
  }
}
