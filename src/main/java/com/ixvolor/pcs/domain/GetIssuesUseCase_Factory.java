/*
 * Supplies GetIssuesUseCase instances through Dagger's Factory interface. Providers for the thread
 * executor, post-execution thread and IssueRepository are kept from construction. Each get() reads
 * all three and passes them on in constructor order. create wraps providers in a new factory, and
 * newGetIssuesUseCase constructs the use case from plain values.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIssuesUseCase_Factory implements Factory<GetIssuesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IssueRepository> repositoryProvider;

  public GetIssuesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIssuesUseCase get() {
    // Every call asks each provider again and builds a new use case; no instance is cached here.
    return new GetIssuesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetIssuesUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    return new GetIssuesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Argument order mirrors the constructor: executor, post-execution thread, repository.
   */
  public static GetIssuesUseCase newGetIssuesUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, IssueRepository repository) {
    return new GetIssuesUseCase(threadExecutor, postExecutionThread, repository);
  }
}
