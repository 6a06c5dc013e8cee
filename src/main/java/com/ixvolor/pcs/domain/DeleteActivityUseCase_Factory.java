/*
 * Supplies DeleteActivityUseCase instances through Dagger's Factory interface. Three providers,
 * one per constructor parameter, are stored at construction. get pulls a value from each and calls
 * the package-private constructor. create is a static shortcut that builds the factory from
 * providers, and newDeleteActivityUseCase constructs the use case directly from instances the
 * caller already holds.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteActivityUseCase_Factory implements Factory<DeleteActivityUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public DeleteActivityUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public DeleteActivityUseCase get() {
    // A fresh DeleteActivityUseCase comes back on every call, since each provider is asked anew.
    // Any sharing of the executors or the repository across instances comes from the providers'
    // own scoping, not from this factory.
    return new DeleteActivityUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static DeleteActivityUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new DeleteActivityUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /** Proxies {@link DeleteActivityUseCase#DeleteActivityUseCase(ThreadExecutor, PostExecutionThread, PcsActivityRepository)}. */
  public static DeleteActivityUseCase newDeleteActivityUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    // Unlike get, this path consults no Provider. It reaches the package-private constructor with
    // the caller's instances, which works because this class is in the same package.
    return new DeleteActivityUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
