/*
 * Dagger Factory producing UpdateSequenceUseCase. The constructor or create() captures providers
 * for the thread executor, the post-execution thread and PcsActivityRepository. Every get()
 * resolves them and returns a newly constructed use case.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateSequenceUseCase_Factory implements Factory<UpdateSequenceUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Kept as a provider, so the repository is looked up on each get() rather than once.
   */
  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public UpdateSequenceUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public UpdateSequenceUseCase get() {
    // The resolved values are passed in the same order as the use case constructor parameters.
    return newUpdateSequenceUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static UpdateSequenceUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new UpdateSequenceUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Direct builder that get() also uses, so callers can wire the use case by hand without
   * providers.
   */
  public static UpdateSequenceUseCase newUpdateSequenceUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new UpdateSequenceUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
