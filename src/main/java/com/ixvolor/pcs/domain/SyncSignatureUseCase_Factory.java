/*
 * Implements Dagger's Factory for SyncSignatureUseCase. The constructor stores providers for the
 * thread executor, the post-execution thread and ReportRepository. Each call to get() resolves all
 * three and constructs a new use case.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncSignatureUseCase_Factory implements Factory<SyncSignatureUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public SyncSignatureUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public SyncSignatureUseCase get() {
    // Providers are resolved at call time, so a provider failure surfaces here rather than when
    // the factory is created.
    return newSyncSignatureUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), reportRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static SyncSignatureUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new SyncSignatureUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, reportRepositoryProvider);
  }

  /**
   * Builds the use case from concrete dependencies; get() uses it and outside callers can too.
   */
  public static SyncSignatureUseCase newSyncSignatureUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ReportRepository reportRepository) {
    return new SyncSignatureUseCase(threadExecutor, postExecutionThread, reportRepository);
  }
}
