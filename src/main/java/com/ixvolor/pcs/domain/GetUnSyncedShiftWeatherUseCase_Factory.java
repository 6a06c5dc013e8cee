/*
 * Produces GetUnSyncedShiftWeatherUseCase instances for Dagger. That use case returns
 * PcsActivityRepository's stream of modified shift weather and takes an empty Params. Providers
 * for the executor, post-execution thread and repository are stored at creation. Each get()
 * resolves them and hands the values to newGetUnSyncedShiftWeatherUseCase, creating a distinct
 * object per call.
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
public final class GetUnSyncedShiftWeatherUseCase_Factory implements Factory<GetUnSyncedShiftWeatherUseCase>{
  /**
   * A provider, not a value, so resolution waits until get() and can differ between calls.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public GetUnSyncedShiftWeatherUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public GetUnSyncedShiftWeatherUseCase get() {
    // Reads each provider once per call in constructor order. Null values pass through unchecked.
    return newGetUnSyncedShiftWeatherUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static GetUnSyncedShiftWeatherUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Stores the providers only. Nothing is built or resolved until get().
    return new GetUnSyncedShiftWeatherUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Package-level access bridge to the constructor that takes resolved dependencies instead of
   * providers.
   */
  public static GetUnSyncedShiftWeatherUseCase newGetUnSyncedShiftWeatherUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new GetUnSyncedShiftWeatherUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
