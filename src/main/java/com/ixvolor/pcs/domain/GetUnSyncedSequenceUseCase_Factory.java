/*
 * Creates GetUnSyncedSequenceUseCase objects for Dagger. That use case returns
 * PcsActivityRepository's modified-sequence stream and ignores its empty Params. The factory holds
 * providers for the executor, the post-execution thread and the repository. get() resolves all
 * three each time and passes them to newGetUnSyncedSequenceUseCase, so every call yields a
 * separate instance.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see javax.inject.Provider
 */
public final class GetUnSyncedSequenceUseCase_Factory implements Factory<GetUnSyncedSequenceUseCase>{
  /**
   * Stored as a provider, so the executor is looked up lazily at each get() rather than once at
   * factory creation.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public GetUnSyncedSequenceUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public GetUnSyncedSequenceUseCase get() {
    // Argument order must match the constructor: executor, post-execution thread, repository. Each
    // provider's get() is called exactly once per use case built.
    return newGetUnSyncedSequenceUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static GetUnSyncedSequenceUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Wraps the providers without reading them, so a provider that would fail is only hit on the
    // first get().
    return new GetUnSyncedSequenceUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Code outside com.ixvolor.pcs.domain can use this instead of the package-private constructor. It
   * takes the three dependencies directly, with no provider involved.
   */
  public static GetUnSyncedSequenceUseCase newGetUnSyncedSequenceUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    // No validation: null arguments reach the constructor and, from there, the FlowableUseCase
    // base as given.
    return new GetUnSyncedSequenceUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
