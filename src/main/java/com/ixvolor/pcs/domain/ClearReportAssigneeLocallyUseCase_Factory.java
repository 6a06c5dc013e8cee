/*
 * Supplies ClearReportAssigneeLocallyUseCase instances for Dagger. create stores three providers,
 * and get() asks each provider once per call and builds a new use case from the results. The
 * static newClearReportAssigneeLocallyUseCase builds one from objects that already exist, with no
 * providers involved.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearReportAssigneeLocallyUseCase_Factory
    implements Factory<ClearReportAssigneeLocallyUseCase> {
  /**
   * The three provider fields are final and set once in the constructor; they are all the state
   * this factory keeps.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public ClearReportAssigneeLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public ClearReportAssigneeLocallyUseCase get() {
    // The arguments follow the constructor's order: thread executor, post-execution thread,
    // repository. Each call returns a fresh instance rather than an earlier one.
    return new ClearReportAssigneeLocallyUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        reportRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; none is asked for a value until get() runs.
   */
  public static ClearReportAssigneeLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new ClearReportAssigneeLocallyUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, reportRepositoryProvider);
  }

  /** Proxies to the constructor of {@code ClearReportAssigneeLocallyUseCase}. */
  public static ClearReportAssigneeLocallyUseCase newClearReportAssigneeLocallyUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      ReportRepository reportRepository) {
    // The use case constructor is package-private, so this public method lets code outside
    // com.ixvolor.pcs.domain build one directly.
    return new ClearReportAssigneeLocallyUseCase(
        threadExecutor, postExecutionThread, reportRepository);
  }
}
