/*
 * Dagger factory for GetUnSyncedShiftReportUseCase, which streams modified shifts from
 * PcsActivityRepository. create keeps the three providers. Each get() reads them once, in
 * constructor order, and builds a new use case via newGetUnSyncedShiftReportUseCase. Only that
 * static method calls the package-private constructor here.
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
public final class GetUnSyncedShiftReportUseCase_Factory implements Factory<GetUnSyncedShiftReportUseCase>{
  /**
   * Kept as a provider, so it is only asked for a value inside get().
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public GetUnSyncedShiftReportUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public GetUnSyncedShiftReportUseCase get() {
    // No instance is reused: each call constructs a new use case, though its dependencies may be
    // shared if the providers return shared objects.
    return newGetUnSyncedShiftReportUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static GetUnSyncedShiftReportUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Equivalent to the constructor, and reads no provider yet.
    return new GetUnSyncedShiftReportUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Builds directly from given values, for callers outside the package that hold dependencies
   * rather than providers.
   */
  public static GetUnSyncedShiftReportUseCase newGetUnSyncedShiftReportUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new GetUnSyncedShiftReportUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
