/*
 * Provides UpdateActivityUseCase to Dagger. The constructor or create() captures three providers
 * once. Each get() pulls a thread executor, a post-execution thread and a PcsActivityRepository
 * from them and constructs a new use case.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateActivityUseCase_Factory implements Factory<UpdateActivityUseCase> {
  /**
   * The factory holds only providers, so creating the factory never resolves a dependency.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public UpdateActivityUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public UpdateActivityUseCase get() {
    // The argument order must match the use case constructor: executor, post-execution thread,
    // repository.
    return newUpdateActivityUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static UpdateActivityUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new UpdateActivityUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Direct builder used by get(); callers with ready dependencies can call it without providers.
   */
  public static UpdateActivityUseCase newUpdateActivityUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new UpdateActivityUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
