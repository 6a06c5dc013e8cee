/*
 * Supplies IssueStatusRepository for injection by reading both Providers in get() and calling the
 * constructor, so each call produces a new instance.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IssueStatusRepository_Factory implements Factory<IssueStatusRepository> {
  private final Provider<IssueStatusDataSource> issueStatusLocalDataSourceProvider;

  private final Provider<IssueStatusDataSource> issueStatusRemoteDataSourceProvider;

  public IssueStatusRepository_Factory(
      Provider<IssueStatusDataSource> issueStatusLocalDataSourceProvider,
      Provider<IssueStatusDataSource> issueStatusRemoteDataSourceProvider) {
    this.issueStatusLocalDataSourceProvider = issueStatusLocalDataSourceProvider;
    this.issueStatusRemoteDataSourceProvider = issueStatusRemoteDataSourceProvider;
  }

  @Override
  public IssueStatusRepository get() {
    // The local provider goes first, matching the constructor's @Local parameter. Both providers
    // share one type, so the compiler would not catch a swap.
    return new IssueStatusRepository(
        issueStatusLocalDataSourceProvider.get(), issueStatusRemoteDataSourceProvider.get());
  }

  /**
   * Static creator that does the same as calling the constructor.
   */
  public static IssueStatusRepository_Factory create(
      Provider<IssueStatusDataSource> issueStatusLocalDataSourceProvider,
      Provider<IssueStatusDataSource> issueStatusRemoteDataSourceProvider) {
    return new IssueStatusRepository_Factory(
        issueStatusLocalDataSourceProvider, issueStatusRemoteDataSourceProvider);
  }
}
