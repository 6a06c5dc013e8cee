package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates DeleteShiftWeatherUseCase instances for Dagger via its Factory interface. Providers for
 * the thread executor, the post-execution thread and the PcsActivityRepository are stored at
 * construction. get resolves them and calls the package-private constructor. create builds a
 * factory from providers, while newDeleteShiftWeatherUseCase constructs the use case straight from
 * supplied instances.
 */
public final class DeleteShiftWeatherUseCase_Factory implements Factory<DeleteShiftWeatherUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public DeleteShiftWeatherUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public DeleteShiftWeatherUseCase get() {
    // Each call queries every provider again and returns a fresh use case. Instance sharing
    // between calls is controlled entirely by the providers. The arguments follow the
    // constructor's order.
    return new DeleteShiftWeatherUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  public static DeleteShiftWeatherUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    // Each invocation returns a separate factory; none is cached.
    return new DeleteShiftWeatherUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /** Proxies {@link DeleteShiftWeatherUseCase#DeleteShiftWeatherUseCase(ThreadExecutor, PostExecutionThread, PcsActivityRepository)}. */
  public static DeleteShiftWeatherUseCase newDeleteShiftWeatherUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    // No Provider is consulted on this path. Same-package access is what lets it call the
    // package-private constructor.
    return new DeleteShiftWeatherUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
