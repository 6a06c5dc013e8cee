/*
 * Builds a UnitRepository on every get() call from the local and remote providers it was created
 * with. create() wraps the two providers in a new factory. Any single-instance behaviour comes
 * from the component that uses this factory, not from the factory itself.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnitRepository_Factory implements Factory<UnitRepository> {
  private final Provider<UnitDataSource> unitLocalDataSourceProvider;

  private final Provider<UnitDataSource> unitRemoteDataSourceProvider;

  public UnitRepository_Factory(
      Provider<UnitDataSource> unitLocalDataSourceProvider,
      Provider<UnitDataSource> unitRemoteDataSourceProvider) {
    this.unitLocalDataSourceProvider = unitLocalDataSourceProvider;
    this.unitRemoteDataSourceProvider = unitRemoteDataSourceProvider;
  }

  @Override
  public UnitRepository get() {
    // Local comes first and remote second, as the constructor expects; both have the same type, so
    // a swap would still compile.
    return new UnitRepository(unitLocalDataSourceProvider.get(), unitRemoteDataSourceProvider.get());
  }

  public static UnitRepository_Factory create(
      Provider<UnitDataSource> unitLocalDataSourceProvider,
      Provider<UnitDataSource> unitRemoteDataSourceProvider) {
    return new UnitRepository_Factory(unitLocalDataSourceProvider, unitRemoteDataSourceProvider);
  }
}
