/*
 * Builds RingRepository instances from two providers of RingDataSource, local first and remote
 * second, matching the constructor's order. Each get() call pulls from both providers and creates
 * a new repository, so this class caches nothing. The static create method only wraps the
 * constructor.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RingRepository_Factory implements Factory<RingRepository> {
  private final Provider<RingDataSource> ringLocalDataSourceProvider;

  private final Provider<RingDataSource> ringRemoteDataSourceProvider;

  public RingRepository_Factory(
      Provider<RingDataSource> ringLocalDataSourceProvider,
      Provider<RingDataSource> ringRemoteDataSourceProvider) {
    this.ringLocalDataSourceProvider = ringLocalDataSourceProvider;
    this.ringRemoteDataSourceProvider = ringRemoteDataSourceProvider;
  }

  @Override
  public RingRepository get() {
    return new RingRepository(ringLocalDataSourceProvider.get(), ringRemoteDataSourceProvider.get());
  }

  public static RingRepository_Factory create(
      Provider<RingDataSource> ringLocalDataSourceProvider,
      Provider<RingDataSource> ringRemoteDataSourceProvider) {
    return new RingRepository_Factory(ringLocalDataSourceProvider, ringRemoteDataSourceProvider);
  }
}
