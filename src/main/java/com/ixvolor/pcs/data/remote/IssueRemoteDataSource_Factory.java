/*
 * Dagger factory that builds an IssueRemoteDataSource from a provided RetrofitService.
 */
package com.ixvolor.pcs.data.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueRemoteDataSource_Factory implements Factory<IssueRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  public IssueRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public IssueRemoteDataSource get() {
    // Each call constructs a new instance and asks the provider for the RetrofitService at that
    // moment.
    return new IssueRemoteDataSource(retrofitServiceProvider.get());
  }

  public static IssueRemoteDataSource_Factory create(
      Provider<RetrofitService> retrofitServiceProvider) {
    // Static helper equivalent to calling the constructor with the same provider.
    return new IssueRemoteDataSource_Factory(retrofitServiceProvider);
  }
}
