/*
 * Builds GetWbsItemsLocallyUseCase instances for dependency injection from three providers: a
 * thread executor, a post-execution thread and a settings repository. The constructor only stores
 * the providers and resolves nothing. Each get() call then asks every provider for a value and
 * passes the three values to a new use case. Whether those dependencies are shared between
 * instances depends on how the providers are scoped. The static create wraps providers in a
 * factory, while newGetWbsItemsLocallyUseCase takes already-built objects and skips providers
 * entirely.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWbsItemsLocallyUseCase_Factory
    implements Factory<GetWbsItemsLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetWbsItemsLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  /**
   * Returns a new use case on every call. The provider values are passed in the constructor's
   * parameter order: executor, post-execution thread, repository.
   */
  @Override
  public GetWbsItemsLocallyUseCase get() {
    return new GetWbsItemsLocallyUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsSettingRepositoryProvider.get());
  }

  public static GetWbsItemsLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetWbsItemsLocallyUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Same construction as get() but without providers, for callers that already hold the three
   * dependencies.
   */
  public static GetWbsItemsLocallyUseCase newGetWbsItemsLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PcsSettingRepository pcsSettingRepository) {
    return new GetWbsItemsLocallyUseCase(
        threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
