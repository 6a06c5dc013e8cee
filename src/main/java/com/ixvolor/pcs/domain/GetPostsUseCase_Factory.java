/*
 * Lets Dagger build GetPostsUseCase from Providers of the thread executor, the post-execution
 * thread and PostRepository. get() pulls one value from each Provider per call and constructs a
 * new use case. create wraps Providers into a factory, and newGetPostsUseCase constructs the use
 * case directly from supplied objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPostsUseCase_Factory implements Factory<GetPostsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PostRepository> repositoryProvider;

  public GetPostsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Whether the repository or executors are shared between use cases depends on what each Provider
   * returns; this method keeps no instance itself.
   */
  @Override
  public GetPostsUseCase get() {
    return new GetPostsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static GetPostsUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PostRepository> repositoryProvider) {
    return new GetPostsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  public static GetPostsUseCase newGetPostsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PostRepository repository) {
    return new GetPostsUseCase(threadExecutor, postExecutionThread, repository);
  }
}
