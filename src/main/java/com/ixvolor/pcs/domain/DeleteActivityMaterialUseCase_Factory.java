/*
 * Builds DeleteActivityMaterialUseCase instances for Dagger through its Factory interface. The
 * factory keeps one javax.inject.Provider per constructor argument, and get resolves all three
 * before calling the package-private constructor. The static create wraps a set of providers in a
 * new factory. newDeleteActivityMaterialUseCase instead takes ready-made instances and does not
 * touch any provider.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteActivityMaterialUseCase_Factory implements Factory<DeleteActivityMaterialUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public DeleteActivityMaterialUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public DeleteActivityMaterialUseCase get() {
    // Each call asks every provider again and returns a new use case. Whether the executors or the
    // repository are shared between instances depends only on what the providers hand back. The
    // arguments are passed in the constructor's order: executor, post-execution thread,
    // repository.
    return new DeleteActivityMaterialUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static DeleteActivityMaterialUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Nothing is cached: each create call yields an independent factory over the given providers.
    return new DeleteActivityMaterialUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /** Proxies {@link DeleteActivityMaterialUseCase#DeleteActivityMaterialUseCase(ThreadExecutor, PostExecutionThread, PcsActivityRepository)}. */
  public static DeleteActivityMaterialUseCase newDeleteActivityMaterialUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new DeleteActivityMaterialUseCase(
        threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
