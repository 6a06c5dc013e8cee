/*
 * Dagger Factory for UpdateIssueAssigneeUseCase. It keeps providers for the thread executor, the
 * post-execution thread and IssueRepository, resolves them on each get() and builds a new use case
 * every time.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateIssueAssigneeUseCase_Factory implements Factory<UpdateIssueAssigneeUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Supplies the IssueRepository that the built use case calls for the assignee update.
   */
  private final Provider<IssueRepository> repositoryProvider;

  public UpdateIssueAssigneeUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateIssueAssigneeUseCase get() {
    // Resolves all three providers at call time and delegates to the static builder.
    return newUpdateIssueAssigneeUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), repositoryProvider.get());
  }

  public static UpdateIssueAssigneeUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<IssueRepository> repositoryProvider) {
    return new UpdateIssueAssigneeUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, repositoryProvider);
  }

  /**
   * Constructs the use case directly from supplied dependencies; get() uses this too, so both
   * paths build it the same way.
   */
  public static UpdateIssueAssigneeUseCase newUpdateIssueAssigneeUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      IssueRepository repository) {
    return new UpdateIssueAssigneeUseCase(threadExecutor, postExecutionThread, repository);
  }
}
