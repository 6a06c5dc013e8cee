/*
 * Lets Dagger build GetShiftInfoUseCase from three Providers: the thread executor, the
 * post-execution thread and PcsActivityRepository. Each get() obtains a current value from every
 * Provider and constructs a new use case. create makes the factory from Providers, and
 * newGetShiftInfoUseCase constructs the use case straight from given objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetShiftInfoUseCase_Factory implements Factory<GetShiftInfoUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public GetShiftInfoUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  /**
   * No instance is kept, so every call returns a different GetShiftInfoUseCase; any
   * single-instance behaviour has to come from the Providers passed in.
   */
  @Override
  public GetShiftInfoUseCase get() {
    return new GetShiftInfoUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static GetShiftInfoUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new GetShiftInfoUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Takes plain objects instead of Providers, so nothing is resolved lazily and the caller
   * supplies all three at once.
   */
  public static GetShiftInfoUseCase newGetShiftInfoUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new GetShiftInfoUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
