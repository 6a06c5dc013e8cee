/*
 * Builds GetShiftsUseCase objects for Dagger from three providers. create wraps the providers in a
 * factory. Each get() call asks every provider for a value and passes the three through
 * newGetShiftsUseCase to the package-private constructor. A fresh use case comes back on every
 * call; the factory caches nothing.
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
public final class GetShiftsUseCase_Factory implements Factory<GetShiftsUseCase>{
  /**
   * Providers are stored rather than values, so dependencies are resolved only when get() runs,
   * not when the factory is built.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<ReportRepository> reportRepositoryProvider;

  public GetShiftsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public GetShiftsUseCase get() {
    // Providers are read in constructor order: executor, post-execution thread, repository. A null
    // from any of them is passed on without a check.
    return newGetShiftsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), reportRepositoryProvider.get());
  }

  public static GetShiftsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<ReportRepository> reportRepositoryProvider) {
    // Same effect as the public constructor, offered as a static entry point like the other
    // factories in this package.
    return new GetShiftsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, reportRepositoryProvider);
  }

  /**
   * Static route to the package-private constructor, which code outside com.ixvolor.pcs.domain
   * cannot call directly. It takes ready dependencies instead of providers.
   */
  public static GetShiftsUseCase newGetShiftsUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ReportRepository reportRepository) {
    return new GetShiftsUseCase(threadExecutor, postExecutionThread, reportRepository);
  }
}
