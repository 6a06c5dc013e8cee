/*
 * Supplies GetLastFetchTimesUseCase instances through Dagger's Factory interface. Providers for
 * the LastFetchTimeRepository, thread executor and post-execution thread are stored at
 * construction. Each get() reads all three and calls the use case constructor with the repository
 * first. create wraps providers in a new factory, while newGetLastFetchTimesUseCase constructs the
 * use case from plain values the caller supplies.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastFetchTimesUseCase_Factory implements Factory<GetLastFetchTimesUseCase> {
  private final Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLastFetchTimesUseCase_Factory(
      Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.lastFetchTimeRepositoryProvider = lastFetchTimeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLastFetchTimesUseCase get() {
    // Providers are asked again on every call and a new use case is returned; this factory holds
    // no cached instance, so any reuse comes only from the providers.
    return new GetLastFetchTimesUseCase(lastFetchTimeRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetLastFetchTimesUseCase_Factory create(
      Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLastFetchTimesUseCase_Factory(lastFetchTimeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Order follows the constructor: repository, then executor, then post-execution thread; the
   * distinct types keep a swap from compiling.
   */
  public static GetLastFetchTimesUseCase newGetLastFetchTimesUseCase(
      LastFetchTimeRepository lastFetchTimeRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetLastFetchTimesUseCase(lastFetchTimeRepository, threadExecutor, postExecutionThread);
  }
}
