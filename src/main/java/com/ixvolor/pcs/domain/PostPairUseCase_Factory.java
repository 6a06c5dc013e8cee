/*
 * Provides PostPairUseCase to dependency injection from providers for a unit repository, a thread
 * executor and a post-execution thread. The factory keeps the providers. Each get() resolves them
 * and constructs a new use case. The static create builds the factory from the same three
 * providers.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The providers are stored in repository-first order because that is the parameter order of
 * PostPairUseCase's constructor, unlike the executor-first order of the sibling factories.
 */
public final class PostPairUseCase_Factory implements Factory<PostPairUseCase> {
  private final Provider<UnitRepository> unitRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public PostPairUseCase_Factory(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.unitRepositoryProvider = unitRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  /**
   * Every call yields a separate instance built from whatever the providers return at that moment.
   */
  @Override
  public PostPairUseCase get() {
    return new PostPairUseCase(
        unitRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  public static PostPairUseCase_Factory create(
      Provider<UnitRepository> unitRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new PostPairUseCase_Factory(
        unitRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
