/*
 * Supplies GetIssueCategoryUseCase instances through Dagger's Factory interface. Providers for the
 * thread executor, post-execution thread and IssueCategoryRepository are kept from construction.
 * Each get() reads all three and passes them to the use case constructor in that order. create
 * wraps providers in a new factory, and newGetIssueCategoryUseCase constructs the use case
 * directly from values the caller already has.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueCategoryRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIssueCategoryUseCase_Factory implements Factory<GetIssueCategoryUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IssueCategoryRepository> issueCategoryRepositoryProvider;

  public GetIssueCategoryUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueCategoryRepository> issueCategoryRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.issueCategoryRepositoryProvider = issueCategoryRepositoryProvider;
  }

  @Override
  public GetIssueCategoryUseCase get() {
    // A new use case is built on every call after asking each provider again; this class holds no
    // cached instance, so any reuse comes only from the providers.
    return new GetIssueCategoryUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), issueCategoryRepositoryProvider.get());
  }

  public static GetIssueCategoryUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueCategoryRepository> issueCategoryRepositoryProvider) {
    return new GetIssueCategoryUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, issueCategoryRepositoryProvider);
  }

  /**
   * Argument order mirrors the constructor: executor, post-execution thread, repository.
   */
  public static GetIssueCategoryUseCase newGetIssueCategoryUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      IssueCategoryRepository issueCategoryRepository) {
    return new GetIssueCategoryUseCase(threadExecutor, postExecutionThread, issueCategoryRepository);
  }
}
