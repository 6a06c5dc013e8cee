/*
 * Dagger factory for GetUnSyncedActivitiesUseCase, the use case that streams modified activities
 * from PcsActivityRepository. The factory keeps three providers. On each get() it reads them in
 * constructor order and builds a new instance through newGetUnSyncedActivitiesUseCase, which can
 * call the package-private constructor because it sits in the same package.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see javax.inject.Provider
 */
public final class GetUnSyncedActivitiesUseCase_Factory implements Factory<GetUnSyncedActivitiesUseCase>{
  /**
   * Read anew on every get(), so what the use case receives depends on how this provider is
   * scoped.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public GetUnSyncedActivitiesUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public GetUnSyncedActivitiesUseCase get() {
    // Builds a new use case on every call. A null from any provider is handed to the constructor
    // unchecked.
    return newGetUnSyncedActivitiesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static GetUnSyncedActivitiesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Only stores the providers. No dependency is resolved until get() is called.
    return new GetUnSyncedActivitiesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Static path to the package-private constructor with ready values and no providers.
   */
  public static GetUnSyncedActivitiesUseCase newGetUnSyncedActivitiesUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new GetUnSyncedActivitiesUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
