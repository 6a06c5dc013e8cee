/*
 * Builds IssueRepository instances for injection by pulling one value from each of the three
 * Providers and passing them to the constructor. No scoping is applied here, so each get() call
 * constructs a new repository.
 */
package com.ixvolor.pcs.data;

import com.ixvolor.pcs.data.local.PreferenceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueRepository_Factory implements Factory<IssueRepository> {
  private final Provider<IssueDataSource> issueLocalDataSourceProvider;

  private final Provider<IssueDataSource> issueRemoteDataSourceProvider;

  private final Provider<PreferenceHelper> preferenceHelperProvider;

  public IssueRepository_Factory(
      Provider<IssueDataSource> issueLocalDataSourceProvider,
      Provider<IssueDataSource> issueRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    this.issueLocalDataSourceProvider = issueLocalDataSourceProvider;
    this.issueRemoteDataSourceProvider = issueRemoteDataSourceProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public IssueRepository get() {
    // Argument order must match the constructor: local, remote, then preferences. Both sources
    // share the type IssueDataSource, so a swap would still compile.
    return new IssueRepository(
        issueLocalDataSourceProvider.get(),
        issueRemoteDataSourceProvider.get(),
        preferenceHelperProvider.get());
  }

  /**
   * Static creator that does the same as calling the constructor with these providers.
   */
  public static IssueRepository_Factory create(
      Provider<IssueDataSource> issueLocalDataSourceProvider,
      Provider<IssueDataSource> issueRemoteDataSourceProvider,
      Provider<PreferenceHelper> preferenceHelperProvider) {
    return new IssueRepository_Factory(
        issueLocalDataSourceProvider, issueRemoteDataSourceProvider, preferenceHelperProvider);
  }
}
