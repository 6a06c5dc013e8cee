/*
 * Creates SyncSequenceUseCase for Dagger from stored Providers for the thread executor, the
 * post-execution thread and the repository. On every call, get resolves all three and invokes the
 * constructor with them in that order. create merely wraps the Providers, and
 * newSyncSequenceUseCase builds from already resolved instances without touching any Provider.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncSequenceUseCase_Factory implements Factory<SyncSequenceUseCase> {
  /**
   * Held as a Provider so each get can fetch the executor at request time.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public SyncSequenceUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public SyncSequenceUseCase get() {
    // There is no caching, so repeated calls produce separate use case instances, each built with
    // whatever the Providers return at that moment.
    return new SyncSequenceUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static SyncSequenceUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new SyncSequenceUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  public static SyncSequenceUseCase newSyncSequenceUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new SyncSequenceUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
