/*
 * Supplies SaveLastFetchTimeUseCase to dependency injection by holding providers for its thread
 * executor, post-execution thread and last-fetch-time repository. The constructor only stores the
 * providers. Each get() call resolves all three and builds a new use case, so sharing of the
 * repository depends on how its provider is scoped. create returns a factory for a set of
 * providers. newSaveLastFetchTimeUseCase skips providers and constructs from ready objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLastFetchTimeUseCase_Factory
    implements Factory<SaveLastFetchTimeUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider;

  public SaveLastFetchTimeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.lastFetchTimeRepositoryProvider = lastFetchTimeRepositoryProvider;
  }

  /**
   * Fresh instance per call. The argument order executor, post-execution thread, repository must
   * match the use case constructor.
   */
  @Override
  public SaveLastFetchTimeUseCase get() {
    return new SaveLastFetchTimeUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        lastFetchTimeRepositoryProvider.get());
  }

  public static SaveLastFetchTimeUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<LastFetchTimeRepository> lastFetchTimeRepositoryProvider) {
    return new SaveLastFetchTimeUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, lastFetchTimeRepositoryProvider);
  }

  /**
   * Direct construction from concrete dependencies, with no provider lookup involved.
   */
  public static SaveLastFetchTimeUseCase newSaveLastFetchTimeUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      LastFetchTimeRepository lastFetchTimeRepository) {
    return new SaveLastFetchTimeUseCase(
        threadExecutor, postExecutionThread, lastFetchTimeRepository);
  }
}
