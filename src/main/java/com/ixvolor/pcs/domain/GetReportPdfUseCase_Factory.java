/*
 * Creates GetReportPdfUseCase instances for Dagger. Three Providers are stored at construction and
 * read on each get() to build a new use case with the thread executor, the post-execution thread
 * and ReportRepository. The static create helper builds the factory itself, while
 * newGetReportPdfUseCase constructs the use case from objects the caller already holds.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReportPdfUseCase_Factory implements Factory<GetReportPdfUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public GetReportPdfUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  /**
   * Nothing is cached between calls, so two get() calls yield two distinct use case objects even
   * if the Providers return the same dependencies.
   */
  @Override
  public GetReportPdfUseCase get() {
    return new GetReportPdfUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), reportRepositoryProvider.get());
  }

  public static GetReportPdfUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new GetReportPdfUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, reportRepositoryProvider);
  }

  public static GetReportPdfUseCase newGetReportPdfUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ReportRepository reportRepository) {
    return new GetReportPdfUseCase(threadExecutor, postExecutionThread, reportRepository);
  }
}
