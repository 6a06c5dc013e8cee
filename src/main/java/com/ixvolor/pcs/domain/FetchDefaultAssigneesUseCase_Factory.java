package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.AssigneeRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FetchDefaultAssigneesUseCase instances for Dagger through its Factory interface. Three
 * providers are stored, one for each constructor parameter. get resolves them and calls the
 * package-private constructor. create produces a factory from providers, and
 * newFetchDefaultAssigneesUseCase constructs the use case directly from instances the caller
 * already has.
 */
public final class FetchDefaultAssigneesUseCase_Factory implements Factory<FetchDefaultAssigneesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<AssigneeRepository> repositoryProvider;

  public FetchDefaultAssigneesUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AssigneeRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchDefaultAssigneesUseCase get() {
    // Each call asks all three providers again and returns a fresh use case. Whether the
    // AssigneeRepository is the same object each time depends only on the provider.
    return new FetchDefaultAssigneesUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static FetchDefaultAssigneesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<AssigneeRepository> repositoryProvider) {
    // Nothing is cached: every call gives its own factory over the same providers.
    return new FetchDefaultAssigneesUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link FetchDefaultAssigneesUseCase#FetchDefaultAssigneesUseCase(ThreadExecutor, PostExecutionThread, AssigneeRepository)}. */
  public static FetchDefaultAssigneesUseCase newFetchDefaultAssigneesUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      AssigneeRepository repository) {
    // No provider is used on this path. Access to the package-private constructor comes from
    // sharing its package.
    return new FetchDefaultAssigneesUseCase(threadExecutor, postExecutionThread, repository);
  }
}
