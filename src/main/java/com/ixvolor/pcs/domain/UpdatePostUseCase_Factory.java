/*
 * Lets Dagger obtain UpdatePostUseCase instances. The factory holds providers for the thread
 * executor, the post-execution thread and PostRepository, and get() resolves them and constructs a
 * new use case on each call.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdatePostUseCase_Factory implements Factory<UpdatePostUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Resolved only inside get(), never when the factory is constructed.
   */
  private final Provider<PostRepository> repositoryProvider;

  public UpdatePostUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdatePostUseCase get() {
    // The provider values go to the static builder in constructor order.
    return newUpdatePostUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  /**
   * Static form of the constructor, taking the same three providers.
   */
  public static UpdatePostUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    return new UpdatePostUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Builds the use case from concrete objects, with no providers needed.
   */
  public static UpdatePostUseCase newUpdatePostUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PostRepository repository) {
    return new UpdatePostUseCase(threadExecutor, postExecutionThread, repository);
  }
}
