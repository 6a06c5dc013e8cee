/*
 * Provides GetReportsUseCase to Dagger by holding Providers for the thread executor, the
 * post-execution thread and ReportRepository. get() resolves each Provider at call time and builds
 * a new use case with the results. create and newGetReportsUseCase are static shortcuts that make
 * the factory from Providers or the use case from finished objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReportsUseCase_Factory implements Factory<GetReportsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  /**
   * Keeps the Providers as given and invokes none of them here, so a failing Provider only fails
   * later, when get() runs.
   */
  public GetReportsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public GetReportsUseCase get() {
    return new GetReportsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), reportRepositoryProvider.get());
  }

  public static GetReportsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new GetReportsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, reportRepositoryProvider);
  }

  public static GetReportsUseCase newGetReportsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, ReportRepository reportRepository) {
    return new GetReportsUseCase(threadExecutor, postExecutionThread, reportRepository);
  }
}
