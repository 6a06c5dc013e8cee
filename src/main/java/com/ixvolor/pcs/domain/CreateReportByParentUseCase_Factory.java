/*
 * Supplies CreateReportByParentUseCase to Dagger from providers of the ReportRepository, the
 * thread executor and the post-execution thread. The providers are stored, and get resolves each
 * one in that order for every new instance it constructs. The static create method builds the
 * factory from the three providers. Unlike the neighbouring factories, these parameters start with
 * the repository, following the use case constructor.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateReportByParentUseCase_Factory implements Factory<CreateReportByParentUseCase> {
  /**
   * Declared first because the use case constructor takes the repository before the executor and
   * thread.
   */
  private final Provider<ReportRepository> reportRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public CreateReportByParentUseCase_Factory(
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public CreateReportByParentUseCase get() {
    // The order here is repository, executor, thread. Reordering it to match the other factories
    // would no longer fit this constructor's parameters.
    return new CreateReportByParentUseCase(
        reportRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
  }

  /**
   * Parameters mirror the constructor one for one, so callers must pass the repository provider
   * first.
   */
  public static CreateReportByParentUseCase_Factory create(
      Provider<ReportRepository> reportRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new CreateReportByParentUseCase_Factory(
        reportRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
