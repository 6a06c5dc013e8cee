/*
 * Builds UnitRemoteDataSource instances for Dagger from two providers. create only wraps the
 * providers, and each get() asks both providers for a value and passes them into a new
 * UnitRemoteDataSource.
 */
package com.ixvolor.pcs.data.remote;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitRemoteDataSource_Factory
    implements Factory<UnitRemoteDataSource> {
  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<JobManager> jobManagerProvider;

  public UnitRemoteDataSource_Factory(Provider<RetrofitService> retrofitServiceProvider,
      Provider<JobManager> jobManagerProvider) {
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public UnitRemoteDataSource get() {
    // The arguments match the constructor's order, and Java evaluates them left to right, so
    // retrofitServiceProvider is asked before jobManagerProvider.
    return new UnitRemoteDataSource(retrofitServiceProvider.get(), jobManagerProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static UnitRemoteDataSource_Factory create(Provider<RetrofitService> retrofitServiceProvider,
      Provider<JobManager> jobManagerProvider) {
    return new UnitRemoteDataSource_Factory(retrofitServiceProvider, jobManagerProvider);
  }
}
