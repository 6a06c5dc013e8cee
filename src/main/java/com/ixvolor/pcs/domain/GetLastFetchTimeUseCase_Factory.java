/*
 * Supplies GetLastFetchTimeUseCase instances through Dagger's Factory interface. Providers for the
 * LastFetchTimeRepository, thread executor and post-execution thread are stored at construction.
 * Each get() reads all three and calls the use case constructor with the repository first. create
 * builds the factory from providers, and newGetLastFetchTimeUseCase constructs the use case from
 * values the caller already holds.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastFetchTimeUseCase_Factory implements Factory<GetLastFetchTimeUseCase> {
  private final Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public GetLastFetchTimeUseCase_Factory(
      Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    this.lastFetchTimeRepositoryProvider = lastFetchTimeRepositoryProvider;
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public GetLastFetchTimeUseCase get() {
    // Each call queries every provider again and returns a fresh use case; nothing is cached by
    // this factory, so any reuse comes only from the providers.
    return new GetLastFetchTimeUseCase(lastFetchTimeRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
  }

  public static GetLastFetchTimeUseCase_Factory create(
      Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new GetLastFetchTimeUseCase_Factory(lastFetchTimeRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }

  /**
   * Repository precedes the executors here, matching the constructor; swapping them would not
   * compile because the types differ.
   */
  public static GetLastFetchTimeUseCase newGetLastFetchTimeUseCase(
      LastFetchTimeRepository lastFetchTimeRepository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    return new GetLastFetchTimeUseCase(lastFetchTimeRepository, threadExecutor, postExecutionThread);
  }
}
