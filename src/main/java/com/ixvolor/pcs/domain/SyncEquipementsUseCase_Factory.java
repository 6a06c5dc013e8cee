/*
 * Lets Dagger obtain SyncEquipementsUseCase through the Factory interface. The constructor records
 * a Provider for the thread executor, the post-execution thread and the repository. get resolves
 * all three afresh and hands them to the use case constructor in that order. create wraps
 * Providers without resolving them, and newSyncEquipementsUseCase takes instances that are already
 * resolved.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncEquipementsUseCase_Factory implements Factory<SyncEquipementsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public SyncEquipementsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public SyncEquipementsUseCase get() {
    // Every call builds a new use case, since the factory holds only the Providers and no instance
    // of its own.
    return new SyncEquipementsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static SyncEquipementsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new SyncEquipementsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Suits callers that already hold the three dependencies, because no Provider is involved.
   */
  public static SyncEquipementsUseCase newSyncEquipementsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new SyncEquipementsUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
