/*
 * Supplies GetMaterialsLocallyUseCase instances through Dagger's Factory interface. Providers for
 * the thread executor, post-execution thread and PcsSettingRepository are stored at construction.
 * Each get() reads all three and passes them to the use case constructor in that order. create
 * wraps providers in a new factory, and newGetMaterialsLocallyUseCase builds the use case directly
 * from values the caller already holds.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMaterialsLocallyUseCase_Factory implements Factory<GetMaterialsLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetMaterialsLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public GetMaterialsLocallyUseCase get() {
    // Every provider is queried again and a fresh use case is built on each call; the factory
    // caches nothing, so any sharing comes only from the providers.
    return new GetMaterialsLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static GetMaterialsLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetMaterialsLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Argument order must match the constructor: executor, post-execution thread, repository.
   */
  public static GetMaterialsLocallyUseCase newGetMaterialsLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PcsSettingRepository pcsSettingRepository) {
    return new GetMaterialsLocallyUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
