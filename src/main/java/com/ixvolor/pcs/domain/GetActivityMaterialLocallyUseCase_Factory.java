/*
 * Dagger factory for GetActivityMaterialLocallyUseCase, sharing its package so it can call the
 * package-private constructor. It keeps providers for the thread executor, post-execution thread
 * and settings repository. create builds the factory from them, get resolves them into a use case,
 * and newGetActivityMaterialLocallyUseCase builds one from plain objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivityMaterialLocallyUseCase_Factory implements Factory<GetActivityMaterialLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetActivityMaterialLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public GetActivityMaterialLocallyUseCase get() {
    return new GetActivityMaterialLocallyUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static GetActivityMaterialLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetActivityMaterialLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Bypasses the providers, passing the arguments to the constructor in the same order.
   */
  public static GetActivityMaterialLocallyUseCase newGetActivityMaterialLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new GetActivityMaterialLocallyUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
