/*
 * Constructs FetchIssueCategoryUseCase for Dagger from Providers of the executor, post-execution
 * thread and IssueCategoryRepository. The providers are saved as they are and called only when
 * get() runs, while newFetchIssueCategoryUseCase accepts resolved dependencies directly.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueCategoryRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchIssueCategoryUseCase_Factory implements Factory<FetchIssueCategoryUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IssueCategoryRepository> repositoryProvider;

  public FetchIssueCategoryUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueCategoryRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchIssueCategoryUseCase get() {
    // Calls each provider once per get() and builds a new use case, so repeated calls never return
    // the same use case object.
    return new FetchIssueCategoryUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Stores the providers without calling them; values are pulled lazily in get().
   */
  public static FetchIssueCategoryUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueCategoryRepository> repositoryProvider) {
    return new FetchIssueCategoryUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static FetchIssueCategoryUseCase newFetchIssueCategoryUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, IssueCategoryRepository repository) {
    return new FetchIssueCategoryUseCase(threadExecutor, postExecutionThread, repository);
  }
}
