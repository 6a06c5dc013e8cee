/*
 * Supplies CreateActivityManpowerUseCase instances for Dagger. create stores providers for both
 * executors and the repository, and get() asks each once and builds a fresh use case.
 * newCreateActivityManpowerUseCase does the same from ready objects, with no providers.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateActivityManpowerUseCase_Factory
    implements Factory<CreateActivityManpowerUseCase> {
  /**
   * The three final provider fields are the whole state of the factory and are assigned once in
   * the constructor.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public CreateActivityManpowerUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public CreateActivityManpowerUseCase get() {
    // The providers are asked left to right in constructor order, and every call yields a new
    // instance rather than reusing one.
    return new CreateActivityManpowerUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  /**
   * Stores the providers only; no value is requested from them until get() runs.
   */
  public static CreateActivityManpowerUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new CreateActivityManpowerUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /** Proxies to the constructor of {@code CreateActivityManpowerUseCase}. */
  public static CreateActivityManpowerUseCase newCreateActivityManpowerUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    // Because the use case constructor is package-private, this public static method lets other
    // packages build the use case directly.
    return new CreateActivityManpowerUseCase(
        threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
