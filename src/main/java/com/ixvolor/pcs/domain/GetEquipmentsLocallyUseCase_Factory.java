/*
 * Supplies GetEquipmentsLocallyUseCase instances through Dagger's Factory interface. The three
 * providers are stored at construction. Each get() call pulls a thread executor, a post-execution
 * thread and a PcsSettingRepository from them and passes them to the use case constructor in that
 * order. create wraps the providers in a new factory, while newGetEquipmentsLocallyUseCase builds
 * an instance directly from values the caller already holds.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEquipmentsLocallyUseCase_Factory implements Factory<GetEquipmentsLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetEquipmentsLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public GetEquipmentsLocallyUseCase get() {
    // Every provider is queried again and a fresh use case is constructed on each call, so this
    // factory caches nothing; whether instances share collaborators depends only on what the
    // providers return.
    return new GetEquipmentsLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static GetEquipmentsLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetEquipmentsLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Argument order must match the use case constructor: executor, post-execution thread, then
   * repository.
   */
  public static GetEquipmentsLocallyUseCase newGetEquipmentsLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PcsSettingRepository pcsSettingRepository) {
    return new GetEquipmentsLocallyUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
