/*
 * Builds FetchRingsUseCase objects for Dagger from Providers of the executor, post-execution
 * thread and RingRepository. The providers are stored and queried only when get() runs, while
 * newFetchRingsUseCase constructs from plain objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.RingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchRingsUseCase_Factory implements Factory<FetchRingsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<RingRepository> ringRepositoryProvider;

  public FetchRingsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RingRepository> ringRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.ringRepositoryProvider = ringRepositoryProvider;
  }

  @Override
  public FetchRingsUseCase get() {
    // Queries each provider and builds a new use case on every call, so repeated get() calls never
    // return the same instance.
    return new FetchRingsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), ringRepositoryProvider.get());
  }

  /**
   * Stores the providers without resolving any of them.
   */
  public static FetchRingsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<RingRepository> ringRepositoryProvider) {
    return new FetchRingsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, ringRepositoryProvider);
  }

  public static FetchRingsUseCase newFetchRingsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, RingRepository ringRepository) {
    return new FetchRingsUseCase(threadExecutor, postExecutionThread, ringRepository);
  }
}
