/*
 * Builds SyncManPowerUseCase for Dagger from one Provider per constructor argument, kept in final
 * fields. On each call, get resolves the thread executor, post-execution thread and repository
 * Providers and passes them in constructor order. create only stores the Providers, and
 * newSyncManPowerUseCase constructs the use case directly from instances.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncManPowerUseCase_Factory implements Factory<SyncManPowerUseCase> {
  /**
   * Holding Provider fields rather than values lets get resolve dependencies late, at each
   * request, instead of when the factory is made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public SyncManPowerUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public SyncManPowerUseCase get() {
    // Each call yields a fresh use case, so the same factory never returns one object twice.
    return new SyncManPowerUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static SyncManPowerUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new SyncManPowerUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  public static SyncManPowerUseCase newSyncManPowerUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new SyncManPowerUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
