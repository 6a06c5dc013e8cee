/*
 * Builds CreateShiftWeatherUseCase for Dagger from providers of the thread executor, the
 * post-execution thread and the PcsActivityRepository. The factory holds just these providers. On
 * every get it resolves each one and constructs a new use case, passing executor, thread and
 * repository in that order. create turns providers into a factory, while
 * newCreateShiftWeatherUseCase constructs the use case straight from ready instances when no
 * providers are involved.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateShiftWeatherUseCase_Factory implements Factory<CreateShiftWeatherUseCase> {
  /**
   * Kept rather than resolved, so each get sees the executor this provider returns at call time.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public CreateShiftWeatherUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public CreateShiftWeatherUseCase get() {
    // A fresh use case per call. Whether the executor, thread or repository are shared between
    // calls depends on what the providers return, not on this factory.
    return new CreateShiftWeatherUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static CreateShiftWeatherUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new CreateShiftWeatherUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        pcsActivityRepositoryProvider);
  }

  /**
   * Skips provider resolution and passes the given instances straight to the package-private
   * constructor.
   */
  public static CreateShiftWeatherUseCase newCreateShiftWeatherUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new CreateShiftWeatherUseCase(
        threadExecutor,
        postExecutionThread,
        pcsActivityRepository);
  }
}
