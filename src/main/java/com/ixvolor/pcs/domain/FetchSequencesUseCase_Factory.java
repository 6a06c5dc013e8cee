/*
 * Creates FetchSequencesUseCase objects for Dagger from Providers of the executor, post-execution
 * thread and settings repository. The providers stay unresolved until get(), while
 * newFetchSequencesUseCase takes finished dependencies and skips providers altogether.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchSequencesUseCase_Factory implements Factory<FetchSequencesUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public FetchSequencesUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public FetchSequencesUseCase get() {
    // Every call resolves the three providers anew and constructs a separate use case, so
    // instances share a repository only when the provider returns a shared one.
    return new FetchSequencesUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  /**
   * Holds the providers without calling them, deferring resolution to get().
   */
  public static FetchSequencesUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new FetchSequencesUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  public static FetchSequencesUseCase newFetchSequencesUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new FetchSequencesUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
