/*
 * Supplies GetIssuesLocallyUseCase instances through Dagger's Factory interface. Providers for the
 * thread executor, post-execution thread and IssueRepository are stored at construction. Each
 * get() reads them and calls the use case constructor in that order. create builds the factory
 * from providers, and newGetIssuesLocallyUseCase constructs the use case from plain values.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIssuesLocallyUseCase_Factory implements Factory<GetIssuesLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IssueRepository> repositoryProvider;

  public GetIssuesLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetIssuesLocallyUseCase get() {
    // Providers are queried again on each call and a fresh use case is returned; the factory
    // itself keeps no instance.
    return new GetIssuesLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetIssuesLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    return new GetIssuesLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Parameter order matches the constructor: executor, post-execution thread, repository.
   */
  public static GetIssuesLocallyUseCase newGetIssuesLocallyUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, IssueRepository repository) {
    return new GetIssuesLocallyUseCase(threadExecutor, postExecutionThread, repository);
  }
}
