/*
 * Dagger factory for GetActivityLocallyUseCase, which draws on PcsActivityRepository rather than
 * the settings repository. Being in the same package lets it call the package-private constructor.
 * create wraps three providers, get resolves them into a use case, and
 * newGetActivityLocallyUseCase takes ready objects instead.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActivityLocallyUseCase_Factory implements Factory<GetActivityLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public GetActivityLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public GetActivityLocallyUseCase get() {
    return new GetActivityLocallyUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static GetActivityLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new GetActivityLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Skips the providers; the caller supplies executor, post-execution thread and activity
   * repository in constructor order.
   */
  public static GetActivityLocallyUseCase newGetActivityLocallyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new GetActivityLocallyUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
