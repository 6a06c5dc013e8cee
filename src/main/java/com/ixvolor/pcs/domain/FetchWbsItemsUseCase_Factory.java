/*
 * Dagger factory that builds FetchWbsItemsUseCase from three providers. It sits in the use case's
 * package, which lets it reach the package-private constructor. create wraps the providers into a
 * factory, get resolves them into a use case, and newFetchWbsItemsUseCase builds one directly from
 * objects the caller already holds.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchWbsItemsUseCase_Factory implements Factory<FetchWbsItemsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public FetchWbsItemsUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public FetchWbsItemsUseCase get() {
    return new FetchWbsItemsUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static FetchWbsItemsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new FetchWbsItemsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Bypasses the providers; the caller passes the three objects in the same order the constructor
   * takes them.
   */
  public static FetchWbsItemsUseCase newFetchWbsItemsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new FetchWbsItemsUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
