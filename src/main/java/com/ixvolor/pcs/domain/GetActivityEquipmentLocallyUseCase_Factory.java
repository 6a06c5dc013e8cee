/*
 * Dagger factory for GetActivityEquipmentLocallyUseCase, placed in the use case's package so it
 * can use the package-private constructor. It holds providers for the thread executor,
 * post-execution thread and settings repository. create builds the factory from those providers,
 * get turns them into a use case, and newGetActivityEquipmentLocallyUseCase builds one from plain
 * objects without providers.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivityEquipmentLocallyUseCase_Factory implements Factory<GetActivityEquipmentLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetActivityEquipmentLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public GetActivityEquipmentLocallyUseCase get() {
    return new GetActivityEquipmentLocallyUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static GetActivityEquipmentLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetActivityEquipmentLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Bypasses the providers; the arguments go to the constructor in the same order.
   */
  public static GetActivityEquipmentLocallyUseCase newGetActivityEquipmentLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new GetActivityEquipmentLocallyUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
