/*
 * Supplies CreateActivityUseCase objects to Dagger from three providers: a thread executor, a
 * post-execution thread and a PcsActivityRepository. The factory keeps only the providers and
 * resolves nothing until get is called. get then asks each provider for a value and passes the
 * three values to the constructor in that order. The static create method wraps a set of providers
 * in a factory, while newCreateActivityUseCase builds a use case straight from instances already
 * in hand.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateActivityUseCase_Factory implements Factory<CreateActivityUseCase> {
  /**
   * Resolved on every get call rather than once here, so each use case receives whatever this
   * provider hands out at that moment.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public CreateActivityUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public CreateActivityUseCase get() {
    // Java evaluates arguments left to right, so the executor provider is asked first and the
    // repository provider last, and each call constructs a fresh use case.
    return new CreateActivityUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static CreateActivityUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new CreateActivityUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        pcsActivityRepositoryProvider);
  }

  public static CreateActivityUseCase newCreateActivityUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    return new CreateActivityUseCase(
        threadExecutor,
        postExecutionThread,
        pcsActivityRepository);
  }
}
