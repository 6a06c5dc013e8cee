/*
 * Dagger factory for GetUnSyncedSignaturesUseCase, which takes its unsynced signature stream from
 * ReportRepository rather than PcsActivityRepository. The three providers are stored by create.
 * Each get() reads them in constructor order and calls newGetUnSyncedSignaturesUseCase, yielding a
 * new use case every time.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see javax.inject.Provider
 */
public final class GetUnSyncedSignaturesUseCase_Factory implements Factory<GetUnSyncedSignaturesUseCase>{
  /**
   * Held as a provider so the executor is fetched on each get() call, not at construction.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public GetUnSyncedSignaturesUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public GetUnSyncedSignaturesUseCase get() {
    // Every call builds a separate instance. Shared dependencies come only from the providers
    // themselves.
    return newGetUnSyncedSignaturesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), reportRepositoryProvider.get());
  }

  public static GetUnSyncedSignaturesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    // Same result as the public constructor, and no provider is read here.
    return new GetUnSyncedSignaturesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, reportRepositoryProvider);
  }

  /**
   * Lets code with ready values, and outside this package, reach the package-private constructor.
   */
  public static GetUnSyncedSignaturesUseCase newGetUnSyncedSignaturesUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ReportRepository reportRepository) {
    return new GetUnSyncedSignaturesUseCase(threadExecutor, postExecutionThread, reportRepository);
  }
}
