/*
 * Creates FetchGroupsUseCase objects for Dagger from Providers of the executor, post-execution
 * thread and settings repository. The providers are stored untouched and only queried inside
 * get(), while the static newFetchGroupsUseCase builds an instance from plain objects without any
 * provider.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchGroupsUseCase_Factory implements Factory<FetchGroupsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public FetchGroupsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public FetchGroupsUseCase get() {
    // Each call queries all three providers again and builds a fresh use case, so whether
    // dependencies are shared between instances depends only on what the providers return.
    return new FetchGroupsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get().
   */
  public static FetchGroupsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new FetchGroupsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  public static FetchGroupsUseCase newFetchGroupsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new FetchGroupsUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
