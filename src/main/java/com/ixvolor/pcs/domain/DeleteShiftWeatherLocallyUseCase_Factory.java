package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DeleteShiftWeatherLocallyUseCase instances for Dagger. The factory keeps a
 * javax.inject.Provider for each constructor argument. get pulls one value from each and calls the
 * package-private constructor in parameter order. create wraps a set of providers in a new
 * factory. newDeleteShiftWeatherLocallyUseCase skips providers altogether and takes instances
 * directly.
 */
public final class DeleteShiftWeatherLocallyUseCase_Factory implements Factory<DeleteShiftWeatherLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public DeleteShiftWeatherLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public DeleteShiftWeatherLocallyUseCase get() {
    // A new use case is built on every call because each provider is queried again. Whether the
    // PcsActivityRepository or the executors are the same objects across calls depends only on
    // what the providers return.
    return new DeleteShiftWeatherLocallyUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static DeleteShiftWeatherLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // No instance is cached, so repeated calls give distinct factories sharing the given
    // providers.
    return new DeleteShiftWeatherLocallyUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /** Proxies {@link DeleteShiftWeatherLocallyUseCase#DeleteShiftWeatherLocallyUseCase(ThreadExecutor, PostExecutionThread, PcsActivityRepository)}. */
  public static DeleteShiftWeatherLocallyUseCase newDeleteShiftWeatherLocallyUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    // This reaches the package-private constructor because the factory lives in the same package.
    // The arguments are used as given, with no provider lookup.
    return new DeleteShiftWeatherLocallyUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
