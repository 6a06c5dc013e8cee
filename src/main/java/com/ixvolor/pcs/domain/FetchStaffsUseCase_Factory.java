/*
 * Supplies FetchStaffsUseCase instances to Dagger from Providers of the executor, post-execution
 * thread and StaffRepository. The providers are resolved only in get(), while
 * newFetchStaffsUseCase builds the use case directly from given objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.StaffRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchStaffsUseCase_Factory implements Factory<FetchStaffsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<StaffRepository> staffRepositoryProvider;

  public FetchStaffsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<StaffRepository> staffRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.staffRepositoryProvider = staffRepositoryProvider;
  }

  @Override
  public FetchStaffsUseCase get() {
    // Builds a new use case on each call after querying all three providers, so no two calls
    // return the same object.
    return new FetchStaffsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), staffRepositoryProvider.get());
  }

  /**
   * Keeps the providers without calling them; resolution happens later, in get().
   */
  public static FetchStaffsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<StaffRepository> staffRepositoryProvider) {
    return new FetchStaffsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, staffRepositoryProvider);
  }

  public static FetchStaffsUseCase newFetchStaffsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, StaffRepository staffRepository) {
    return new FetchStaffsUseCase(threadExecutor, postExecutionThread, staffRepository);
  }
}
