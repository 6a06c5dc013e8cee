package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates DeleteIssueUseCase objects for Dagger. The factory holds providers for the thread
 * executor, the post-execution thread and the IssueRepository. get resolves each one and calls the
 * package-private constructor. create wraps providers in a new factory. newDeleteIssueUseCase
 * builds the use case from instances and bypasses the providers.
 */
public final class DeleteIssueUseCase_Factory implements Factory<DeleteIssueUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IssueRepository> repositoryProvider;

  public DeleteIssueUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteIssueUseCase get() {
    // Every call yields a new use case because all three providers are asked again each time.
    // Whether the same repository instance is reused depends only on the providers.
    return new DeleteIssueUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DeleteIssueUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    // No caching happens here; each call makes a separate factory over the same providers.
    return new DeleteIssueUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link DeleteIssueUseCase#DeleteIssueUseCase(ThreadExecutor, PostExecutionThread, IssueRepository)}. */
  public static DeleteIssueUseCase newDeleteIssueUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      IssueRepository repository) {
    // This works only because the use case constructor is package-private and this class is in the
    // same package.
    return new DeleteIssueUseCase(threadExecutor, postExecutionThread, repository);
  }
}
