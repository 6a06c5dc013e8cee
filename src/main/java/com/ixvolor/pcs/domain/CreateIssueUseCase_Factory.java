/*
 * Lets Dagger build CreateIssueUseCase from providers of the thread executor, the post-execution
 * thread and the IssueRepository. The constructor only stores the providers. Every get call
 * resolves all three and constructs a new use case, so two calls never return the same object.
 * create is the static route from providers to this factory, and newCreateIssueUseCase bypasses
 * providers and builds from concrete instances.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateIssueUseCase_Factory implements Factory<CreateIssueUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<IssueRepository> repositoryProvider;

  public CreateIssueUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    // Storing the providers unopened defers resolution to get, so building the factory never
    // triggers creation of the executor, thread or repository.
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateIssueUseCase get() {
    // The provider values are passed in the order the use case constructor declares them:
    // executor, post-execution thread, repository.
    return new CreateIssueUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        repositoryProvider.get());
  }

  public static CreateIssueUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    return new CreateIssueUseCase_Factory(
        threadExecutorProvider,
        postExecutionThreadProvider,
        repositoryProvider);
  }

  /**
   * Performs the same construction as get but without providers, for callers that already hold the
   * three dependencies.
   */
  public static CreateIssueUseCase newCreateIssueUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      IssueRepository repository) {
    return new CreateIssueUseCase(
        threadExecutor,
        postExecutionThread,
        repository);
  }
}
