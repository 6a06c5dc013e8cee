/*
 * Produces FetchMaterialsUseCase instances for Dagger from Providers of the executor,
 * post-execution thread and settings repository. Providers are held without being called until
 * get(), while newFetchMaterialsUseCase builds from already-resolved dependencies and bypasses the
 * providers.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchMaterialsUseCase_Factory implements Factory<FetchMaterialsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public FetchMaterialsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public FetchMaterialsUseCase get() {
    // Each invocation resolves all three providers and constructs a fresh use case, so two calls
    // yield two separate objects even if the providers return the same repository.
    return new FetchMaterialsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  /**
   * Only keeps the providers; no dependency is resolved here.
   */
  public static FetchMaterialsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new FetchMaterialsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  public static FetchMaterialsUseCase newFetchMaterialsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new FetchMaterialsUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
