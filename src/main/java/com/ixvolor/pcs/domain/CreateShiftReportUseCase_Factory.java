/*
 * Gives Dagger a way to build CreateShiftReportUseCase from providers of the thread executor, the
 * post-execution thread and the PcsActivityRepository. The constructor only records the providers.
 * Each get call resolves all three and returns a newly constructed use case, so instances are
 * never reused by the factory itself. create builds the factory from providers, whereas
 * newCreateShiftReportUseCase constructs the use case from concrete dependencies without any
 * provider.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateShiftReportUseCase_Factory implements Factory<CreateShiftReportUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public CreateShiftReportUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Nothing is resolved during construction, so a provider whose dependency is costly to build
    // is not touched until get runs.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public CreateShiftReportUseCase get() {
    // The providers are called left to right and their results passed in the same order the use
    // case constructor declares.
    return new CreateShiftReportUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static CreateShiftReportUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new CreateShiftReportUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        pcsActivityRepositoryProvider);
  }

  /**
   * Equivalent to get when the caller already holds the executor, thread and repository instead of
   * providers.
   */
  public static CreateShiftReportUseCase newCreateShiftReportUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new CreateShiftReportUseCase(
        threadExecutor,
        postExecutionThread,
        pcsActivityRepository);
  }
}
