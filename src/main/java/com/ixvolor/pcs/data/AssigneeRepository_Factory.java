/*
 * Dagger factory that builds a new AssigneeRepository on every get(), pulling both data sources
 * from their providers at that moment. Any sharing of one instance is decided outside this class.
 */
package com.ixvolor.pcs.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssigneeRepository_Factory implements Factory<AssigneeRepository> {
  private final Provider<AssigneeDataSource> assigneeLocalDataSourceProvider;

  private final Provider<AssigneeDataSource> assigneeRemoteDataSourceProvider;

  public AssigneeRepository_Factory(
      Provider<AssigneeDataSource> assigneeLocalDataSourceProvider,
      Provider<AssigneeDataSource> assigneeRemoteDataSourceProvider) {
    this.assigneeLocalDataSourceProvider = assigneeLocalDataSourceProvider;
    this.assigneeRemoteDataSourceProvider = assigneeRemoteDataSourceProvider;
  }

  @Override
  public AssigneeRepository get() {
    // Local comes first to match the constructor's parameter order. Both providers yield
    // AssigneeDataSource, so a swapped order would still compile and would cache into the remote
    // source.
    return new AssigneeRepository(assigneeLocalDataSourceProvider.get(), assigneeRemoteDataSourceProvider.get());
  }

  public static AssigneeRepository_Factory create(
      Provider<AssigneeDataSource> assigneeLocalDataSourceProvider,
      Provider<AssigneeDataSource> assigneeRemoteDataSourceProvider) {
    return new AssigneeRepository_Factory(assigneeLocalDataSourceProvider, assigneeRemoteDataSourceProvider);
  }
}
