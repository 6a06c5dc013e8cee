/*
 * Dagger factory for GetActivityManpowerLocallyUseCase, kept in the use case's package so it can
 * reach the package-private constructor. It stores providers for the thread executor,
 * post-execution thread and settings repository. create assembles the factory, get produces a use
 * case from the providers, and newGetActivityManpowerLocallyUseCase builds one from objects
 * already in hand.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivityManpowerLocallyUseCase_Factory implements Factory<GetActivityManpowerLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetActivityManpowerLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public GetActivityManpowerLocallyUseCase get() {
    return new GetActivityManpowerLocallyUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static GetActivityManpowerLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetActivityManpowerLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Ignores the providers; the three arguments go straight to the constructor in the same order.
   */
  public static GetActivityManpowerLocallyUseCase newGetActivityManpowerLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new GetActivityManpowerLocallyUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
