/*
 * Dagger factory that creates a new CompanyRepository on every get() from the local and remote
 * CompanyDataSource providers.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompanyRepository_Factory implements Factory<CompanyRepository> {
  private final Provider<CompanyDataSource> companyLocalDataSourceProvider;

  private final Provider<CompanyDataSource> companyRemoteDataSourceProvider;

  public CompanyRepository_Factory(
      Provider<CompanyDataSource> companyLocalDataSourceProvider,
      Provider<CompanyDataSource> companyRemoteDataSourceProvider) {
    this.companyLocalDataSourceProvider = companyLocalDataSourceProvider;
    this.companyRemoteDataSourceProvider = companyRemoteDataSourceProvider;
  }

  @Override
  public CompanyRepository get() {
    // Local first, then remote, matching the constructor. Both providers yield CompanyDataSource,
    // so the compiler would not catch reversed arguments.
    return new CompanyRepository(companyLocalDataSourceProvider.get(), companyRemoteDataSourceProvider.get());
  }

  public static CompanyRepository_Factory create(
      Provider<CompanyDataSource> companyLocalDataSourceProvider,
      Provider<CompanyDataSource> companyRemoteDataSourceProvider) {
    return new CompanyRepository_Factory(companyLocalDataSourceProvider, companyRemoteDataSourceProvider);
  }
}
