/*
 * Dagger factory that constructs a new IssueCategoryRepository on each get(), taking the local and
 * remote IssueCategoryDataSource from their providers at that moment. Scoping, if any, is handled
 * by whatever holds the factory.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueCategoryRepository_Factory implements Factory<IssueCategoryRepository> {
  private final Provider<IssueCategoryDataSource> issueCategoryLocalDataSourceProvider;

  private final Provider<IssueCategoryDataSource> issueCategoryRemoteDataSourceProvider;

  public IssueCategoryRepository_Factory(
      Provider<IssueCategoryDataSource> issueCategoryLocalDataSourceProvider,
      Provider<IssueCategoryDataSource> issueCategoryRemoteDataSourceProvider) {
    this.issueCategoryLocalDataSourceProvider = issueCategoryLocalDataSourceProvider;
    this.issueCategoryRemoteDataSourceProvider = issueCategoryRemoteDataSourceProvider;
  }

  @Override
  public IssueCategoryRepository get() {
    // Local comes before remote, as the constructor expects. Both providers yield the same
    // interface type, so reversing them would compile and write cached categories to the remote
    // source.
    return new IssueCategoryRepository(issueCategoryLocalDataSourceProvider.get(), issueCategoryRemoteDataSourceProvider.get());
  }

  public static IssueCategoryRepository_Factory create(
      Provider<IssueCategoryDataSource> issueCategoryLocalDataSourceProvider,
      Provider<IssueCategoryDataSource> issueCategoryRemoteDataSourceProvider) {
    return new IssueCategoryRepository_Factory(issueCategoryLocalDataSourceProvider, issueCategoryRemoteDataSourceProvider);
  }
}
