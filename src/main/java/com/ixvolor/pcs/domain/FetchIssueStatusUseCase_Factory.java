/*
 * Supplies FetchIssueStatusUseCase objects to Dagger from Providers of the executor,
 * post-execution thread and IssueStatusRepository. The providers are resolved only inside get(),
 * and newFetchIssueStatusUseCase offers direct construction from plain objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueStatusRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIssueStatusUseCase_Factory implements Factory<FetchIssueStatusUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IssueStatusRepository> repositoryProvider;

  public FetchIssueStatusUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueStatusRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchIssueStatusUseCase get() {
    // A new use case is built on every call, with each provider queried again, so instances share
    // dependencies only if the providers return shared objects.
    return new FetchIssueStatusUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static FetchIssueStatusUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueStatusRepository> repositoryProvider) {
    return new FetchIssueStatusUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static FetchIssueStatusUseCase newFetchIssueStatusUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, IssueStatusRepository repository) {
    return new FetchIssueStatusUseCase(threadExecutor, postExecutionThread, repository);
  }
}
