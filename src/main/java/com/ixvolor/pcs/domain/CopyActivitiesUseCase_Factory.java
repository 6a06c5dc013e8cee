/*
 * Supplies CopyActivitiesUseCase instances for Dagger. create stores providers for both executors
 * and the activity repository, and each get() asks them in constructor order and returns a new use
 * case. newCopyActivitiesUseCase builds one from objects already in hand.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CopyActivitiesUseCase_Factory
    implements Factory<CopyActivitiesUseCase> {
  /**
   * The three final provider fields are the whole state of the factory and are set once in the
   * constructor.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public CopyActivitiesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public CopyActivitiesUseCase get() {
    // Each call asks all three providers again and builds a separate instance, so two get() calls
    // never share a use case object created here.
    return new CopyActivitiesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static CopyActivitiesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Creating the factory resolves nothing; the providers are first used in get().
    return new CopyActivitiesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /** Proxies to the constructor of {@code CopyActivitiesUseCase}. */
  public static CopyActivitiesUseCase newCopyActivitiesUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    // The use case constructor has no access modifier, so this public static method is how code
    // outside the domain package can call it directly.
    return new CopyActivitiesUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
