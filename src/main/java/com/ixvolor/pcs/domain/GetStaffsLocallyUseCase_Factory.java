/*
 * Dagger factory that makes GetStaffsLocallyUseCase instances from providers of an executor, a
 * post-execution thread and a StaffRepository. create only stores the providers. Each get() reads
 * all three providers and builds a new use case through the static newGetStaffsLocallyUseCase,
 * which reaches the package-private constructor.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.StaffRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * @see javax.inject.Provider
 */
public final class GetStaffsLocallyUseCase_Factory implements Factory<GetStaffsLocallyUseCase>{
  /**
   * Held as a provider so its value is fetched on each get() call, not fixed when the factory is
   * made.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<StaffRepository> staffRepositoryProvider;

  public GetStaffsLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<StaffRepository> staffRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.staffRepositoryProvider = staffRepositoryProvider;
  }

  @Override
  public GetStaffsLocallyUseCase get() {
    // Nothing is cached, so two get() calls yield two distinct use cases. They share dependencies
    // only if the providers return the same objects.
    return newGetStaffsLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), staffRepositoryProvider.get());
  }

  public static GetStaffsLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<StaffRepository> staffRepositoryProvider) {
    // Equivalent to calling the public constructor with the same three providers.
    return new GetStaffsLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, staffRepositoryProvider);
  }

  /**
   * Skips the providers entirely and builds from ready values, for example in tests.
   */
  public static GetStaffsLocallyUseCase newGetStaffsLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, StaffRepository staffRepository) {
    return new GetStaffsLocallyUseCase(threadExecutor, postExecutionThread, staffRepository);
  }
}
