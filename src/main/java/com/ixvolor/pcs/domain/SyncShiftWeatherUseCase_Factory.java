/*
 * Builds SyncShiftWeatherUseCase objects for Dagger through the Factory interface, resolving the
 * thread executor, post-execution thread and PcsActivityRepository providers on each get() call.
 * Every call returns a fresh use case; whether the injected objects are shared depends on how
 * their providers are scoped.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncShiftWeatherUseCase_Factory implements Factory<SyncShiftWeatherUseCase> {
  /**
   * The factory keeps providers rather than their values, which defers resolution until get(). An
   * unscoped provider can then supply a different instance on each call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public SyncShiftWeatherUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public SyncShiftWeatherUseCase get() {
    // Delegates to the static builder, so building through providers and building directly share
    // one path.
    return newSyncShiftWeatherUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  /**
   * Static creation hook that takes the same three providers as the constructor.
   */
  public static SyncShiftWeatherUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new SyncShiftWeatherUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  public static SyncShiftWeatherUseCase newSyncShiftWeatherUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new SyncShiftWeatherUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
