/*
 * Provides DeleteActivityManpowerUseCase to Dagger from providers of the thread executor, the
 * post-execution thread and the PcsActivityRepository. Creating the factory only stores these
 * providers. Each get call resolves them in order and constructs a new use case, so the factory
 * never hands back a previous instance. create builds the factory from providers, and
 * newDeleteActivityManpowerUseCase constructs the use case directly from concrete dependencies.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteActivityManpowerUseCase_Factory implements Factory<DeleteActivityManpowerUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public DeleteActivityManpowerUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Only references are kept here, so no dependency is built until get runs.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public DeleteActivityManpowerUseCase get() {
    // Java evaluates these provider calls left to right, and their results line up with the
    // constructor's executor, thread, repository parameters.
    return new DeleteActivityManpowerUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call without validating the providers, so an unusable provider
   * only shows up when get is first called.
   */
  public static DeleteActivityManpowerUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new DeleteActivityManpowerUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        pcsActivityRepositoryProvider);
  }

  /**
   * Uses the given instances as they are, with no provider lookup, matching what get does after
   * resolving.
   */
  public static DeleteActivityManpowerUseCase newDeleteActivityManpowerUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new DeleteActivityManpowerUseCase(
        threadExecutor,
        postExecutionThread,
        pcsActivityRepository);
  }
}
