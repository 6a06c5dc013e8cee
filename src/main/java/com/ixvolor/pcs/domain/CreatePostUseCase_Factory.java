/*
 * Produces CreatePostUseCase objects for Dagger from providers of the thread executor, the
 * post-execution thread and the PostRepository. Nothing is resolved when the factory is built. get
 * asks all three providers and calls the use case constructor, yielding a new instance per call.
 * create wraps providers, and newCreatePostUseCase takes finished dependencies directly.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePostUseCase_Factory implements Factory<CreatePostUseCase> {
  /**
   * Held for the factory's lifetime and queried anew on each get call.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PostRepository> repositoryProvider;

  public CreatePostUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreatePostUseCase get() {
    // The argument order must match the use case constructor: executor, post-execution thread,
    // then repository.
    return new CreatePostUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static CreatePostUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    return new CreatePostUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }

  /**
   * Builds the use case with no provider lookup, using exactly the three instances given.
   */
  public static CreatePostUseCase newCreatePostUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PostRepository repository) {
    return new CreatePostUseCase(
        threadExecutor,
        postExecutionThread,
        repository);
  }
}
