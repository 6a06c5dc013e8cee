/*
 * Dagger factory for FetchWeathersUseCase, kept in the same package so it can call the
 * package-private constructor. It stores three providers, and create is the static entry that
 * wraps them. get resolves the providers into a new use case, while newFetchWeathersUseCase takes
 * already resolved objects and skips the providers.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchWeathersUseCase_Factory implements Factory<FetchWeathersUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public FetchWeathersUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public FetchWeathersUseCase get() {
    return new FetchWeathersUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static FetchWeathersUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new FetchWeathersUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Takes the objects in constructor order and returns a new use case each time it is called.
   */
  public static FetchWeathersUseCase newFetchWeathersUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new FetchWeathersUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
