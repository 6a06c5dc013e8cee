/*
 * Supplies PcsSettingRemoteDataSource objects to meet Dagger's Factory contract. Each get() call
 * pulls a RetrofitService from the held provider and builds a new instance, and nothing is kept
 * between calls.
 */
package com.ixvolor.pcs.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PcsSettingRemoteDataSource_Factory
    implements Factory<PcsSettingRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public PcsSettingRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public PcsSettingRemoteDataSource get() {
    return new PcsSettingRemoteDataSource(retrofitServiceProvider.get());
  }

  public static PcsSettingRemoteDataSource_Factory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    return new PcsSettingRemoteDataSource_Factory(retrofitServiceProvider);
  }
}
