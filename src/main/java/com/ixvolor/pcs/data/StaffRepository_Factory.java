/*
 * Builds a StaffRepository on each get() call, taking the local and remote sources from their
 * providers at that moment. create() returns a fresh factory that holds the two providers.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StaffRepository_Factory implements Factory<StaffRepository> {
  private final Provider<StaffDataSource> staffLocalDataSourceProvider;

  private final Provider<StaffDataSource> staffRemoteDataSourceProvider;

  public StaffRepository_Factory(
      Provider<StaffDataSource> staffLocalDataSourceProvider,
      Provider<StaffDataSource> staffRemoteDataSourceProvider) {
    this.staffLocalDataSourceProvider = staffLocalDataSourceProvider;
    this.staffRemoteDataSourceProvider = staffRemoteDataSourceProvider;
  }

  @Override
  public StaffRepository get() {
    // The argument order is local first, remote second, matching the constructor; swapping the
    // providers would swap the two sources silently, because both have the same type.
    return new StaffRepository(staffLocalDataSourceProvider.get(), staffRemoteDataSourceProvider.get());
  }

  public static StaffRepository_Factory create(
      Provider<StaffDataSource> staffLocalDataSourceProvider,
      Provider<StaffDataSource> staffRemoteDataSourceProvider) {
    return new StaffRepository_Factory(staffLocalDataSourceProvider, staffRemoteDataSourceProvider);
  }
}
