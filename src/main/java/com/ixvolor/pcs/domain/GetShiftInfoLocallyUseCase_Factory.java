/*
 * Gives Dagger a way to create GetShiftInfoLocallyUseCase from Providers of the thread executor,
 * the post-execution thread and PcsActivityRepository. get() draws a value from each Provider
 * every time it runs and calls the package-private constructor, producing a separate use case per
 * call. The static create builds this factory from Providers, and newGetShiftInfoLocallyUseCase
 * builds the use case from ready objects without going through Providers.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShiftInfoLocallyUseCase_Factory implements Factory<GetShiftInfoLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  /**
   * Only stores the Providers and defers resolution to get(), so a dependency that is not yet
   * ready when the factory is made causes no failure here.
   */
  public GetShiftInfoLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public GetShiftInfoLocallyUseCase get() {
    return new GetShiftInfoLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static GetShiftInfoLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new GetShiftInfoLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  public static GetShiftInfoLocallyUseCase newGetShiftInfoLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new GetShiftInfoLocallyUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
