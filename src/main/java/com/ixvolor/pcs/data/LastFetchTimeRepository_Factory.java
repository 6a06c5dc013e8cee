/*
 * Creates LastFetchTimeRepository objects for injection in two ways. get() reads both Providers on
 * every call, while newLastFetchTimeRepository builds from two sources already at hand. Both
 * routes reach the package-private constructor because this class sits in the same package.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LastFetchTimeRepository_Factory implements Factory<LastFetchTimeRepository> {
  private final Provider<LastFetchTimeDataSource> localLastFetchTimeDataSourceProvider;

  private final Provider<LastFetchTimeDataSource> remoteLastFetchTimeDataSourceProvider;

  public LastFetchTimeRepository_Factory(
      Provider<LastFetchTimeDataSource> localLastFetchTimeDataSourceProvider,
      Provider<LastFetchTimeDataSource> remoteLastFetchTimeDataSourceProvider) {
    this.localLastFetchTimeDataSourceProvider = localLastFetchTimeDataSourceProvider;
    this.remoteLastFetchTimeDataSourceProvider = remoteLastFetchTimeDataSourceProvider;
  }

  @Override
  public LastFetchTimeRepository get() {
    // Each call yields a new repository. Local is passed before remote to match the constructor's
    // qualifiers, an order the type system cannot check because both arguments are
    // LastFetchTimeDataSource.
    return new LastFetchTimeRepository(
        localLastFetchTimeDataSourceProvider.get(), remoteLastFetchTimeDataSourceProvider.get());
  }

  public static LastFetchTimeRepository_Factory create(
      Provider<LastFetchTimeDataSource> localLastFetchTimeDataSourceProvider,
      Provider<LastFetchTimeDataSource> remoteLastFetchTimeDataSourceProvider) {
    return new LastFetchTimeRepository_Factory(
        localLastFetchTimeDataSourceProvider, remoteLastFetchTimeDataSourceProvider);
  }

  /**
   * Builds the repository from ready instances without the Providers, so code outside the package
   * can create one despite the package-private constructor.
   */
  public static LastFetchTimeRepository newLastFetchTimeRepository(
      LastFetchTimeDataSource localLastFetchTimeDataSource,
      LastFetchTimeDataSource remoteLastFetchTimeDataSource) {
    return new LastFetchTimeRepository(
        localLastFetchTimeDataSource, remoteLastFetchTimeDataSource);
  }
}
