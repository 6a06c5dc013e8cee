/*
 * Creates PostShiftIssueUseCase for dependency injection from providers of a thread executor, a
 * post-execution thread and an activity repository. The providers are held for the factory's
 * lifetime. Each get() call resolves every provider and passes the results to the use case
 * constructor, producing a new instance each time. The static create wraps a set of providers.
 * newPostShiftIssueUseCase accepts the resolved objects directly.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostShiftIssueUseCase_Factory
    implements Factory<PostShiftIssueUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public PostShiftIssueUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  /**
   * The order executor, post-execution thread, repository mirrors the use case constructor;
   * swapping the providers would not compile because the types differ.
   */
  @Override
  public PostShiftIssueUseCase get() {
    return new PostShiftIssueUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static PostShiftIssueUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new PostShiftIssueUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Skips providers altogether, for callers that already hold concrete dependencies.
   */
  public static PostShiftIssueUseCase newPostShiftIssueUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new PostShiftIssueUseCase(
        threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
