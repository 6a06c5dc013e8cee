/*
 * Supplies GetWeathersLocallyUseCase to dependency injection by holding providers for its
 * executor, post-execution thread and settings repository. The providers are captured once at
 * construction. Each get() resolves all three and builds a fresh use case from them, so two calls
 * give two separate instances. create is the static entry point for building the factory from
 * providers. newGetWeathersLocallyUseCase builds a use case directly from plain dependencies.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWeathersLocallyUseCase_Factory
    implements Factory<GetWeathersLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetWeathersLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  /**
   * The argument order must stay executor, post-execution thread, repository to match the use case
   * constructor.
   */
  @Override
  public GetWeathersLocallyUseCase get() {
    return new GetWeathersLocallyUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsSettingRepositoryProvider.get());
  }

  public static GetWeathersLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetWeathersLocallyUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Bypasses providers; it is useful where the dependencies are already resolved.
   */
  public static GetWeathersLocallyUseCase newGetWeathersLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PcsSettingRepository pcsSettingRepository) {
    return new GetWeathersLocallyUseCase(
        threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
