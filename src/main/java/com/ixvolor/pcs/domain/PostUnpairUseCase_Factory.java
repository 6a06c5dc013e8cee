/*
 * Builds PostUnpairUseCase for dependency injection from providers for a thread executor, a
 * post-execution thread and a unit repository. Construction just stores the three providers. Each
 * get() resolves them and returns a new use case. The static create builds the factory from
 * providers.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostUnpairUseCase_Factory implements Factory<PostUnpairUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public PostUnpairUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  /**
   * The provider values follow the constructor's order: executor, post-execution thread,
   * repository. A fresh instance is returned on each call.
   */
  @Override
  public PostUnpairUseCase get() {
    return new PostUnpairUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), unitRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; kept as the static way to obtain a factory.
   */
  public static PostUnpairUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new PostUnpairUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, unitRepositoryProvider);
  }
}
