/*
 * Supplies PutSignatureUseCase to dependency injection using providers for a thread executor, a
 * post-execution thread and a report repository. The factory keeps those providers. Each get()
 * resolves all three and constructs a new use case. The static create builds a factory from
 * providers. newPutSignatureUseCase constructs a use case from dependencies that are already
 * resolved.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PutSignatureUseCase_Factory
    implements Factory<PutSignatureUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public PutSignatureUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  /**
   * A new instance on each call. The argument order matches the use case constructor: executor,
   * post-execution thread, repository.
   */
  @Override
  public PutSignatureUseCase get() {
    return new PutSignatureUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        reportRepositoryProvider.get());
  }

  public static PutSignatureUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    return new PutSignatureUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, reportRepositoryProvider);
  }

  /**
   * Direct construction without providers, for code holding concrete dependencies.
   */
  public static PutSignatureUseCase newPutSignatureUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      ReportRepository reportRepository) {
    return new PutSignatureUseCase(
        threadExecutor, postExecutionThread, reportRepository);
  }
}
