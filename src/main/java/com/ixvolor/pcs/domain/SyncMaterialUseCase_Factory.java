/*
 * Provides SyncMaterialUseCase objects to Dagger, with its three Providers matching the
 * constructor parameters one to one. Every time get is called, it pulls a value from each Provider
 * and constructs a new use case. create wraps Providers without resolving them, and
 * newSyncMaterialUseCase takes the dependencies as plain instances.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncMaterialUseCase_Factory implements Factory<SyncMaterialUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public SyncMaterialUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public SyncMaterialUseCase get() {
    // The argument order must follow the constructor: executor, post-execution thread, then
    // repository. Nothing is stored, so each call returns a new object.
    return new SyncMaterialUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static SyncMaterialUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new SyncMaterialUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * No Provider is touched on this path, and the three arguments go straight to the constructor.
   */
  public static SyncMaterialUseCase newSyncMaterialUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new SyncMaterialUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
