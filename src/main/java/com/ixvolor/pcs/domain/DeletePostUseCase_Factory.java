package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces DeletePostUseCase objects for Dagger through its Factory interface. One provider per
 * constructor parameter is stored when the factory is built. get resolves all three and calls the
 * package-private constructor. create is the static route from providers to a factory, and
 * newDeletePostUseCase builds the use case from ready instances without any provider.
 */
public final class DeletePostUseCase_Factory implements Factory<DeletePostUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PostRepository> repositoryProvider;

  public DeletePostUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeletePostUseCase get() {
    // Each get asks each provider again and returns a new use case. Sharing of the repository or
    // the executors between use cases is decided by the providers, not here.
    return new DeletePostUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static DeletePostUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    // Each call returns a separate factory; nothing is remembered between calls.
    return new DeletePostUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /** Proxies {@link DeletePostUseCase#DeletePostUseCase(ThreadExecutor, PostExecutionThread, PostRepository)}. */
  public static DeletePostUseCase newDeletePostUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PostRepository repository) {
    return new DeletePostUseCase(threadExecutor, postExecutionThread, repository);
  }
}
