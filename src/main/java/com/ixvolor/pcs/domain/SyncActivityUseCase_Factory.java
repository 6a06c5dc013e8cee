/*
 * Creates SyncActivityUseCase objects for Dagger from three stored Providers, one for each
 * constructor argument. On each call, get asks every Provider for a value and passes the results
 * to the package-private constructor in declaration order. create only wraps the Providers, and
 * newSyncActivityUseCase builds the use case straight from instances that are already resolved.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncActivityUseCase_Factory implements Factory<SyncActivityUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public SyncActivityUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public SyncActivityUseCase get() {
    // No result is kept between calls, so each get returns a distinct SyncActivityUseCase, even
    // when the Providers hand back shared dependencies.
    return new SyncActivityUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static SyncActivityUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new SyncActivityUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Bypasses the Providers entirely, so the caller supplies all three dependencies.
   */
  public static SyncActivityUseCase newSyncActivityUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new SyncActivityUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
