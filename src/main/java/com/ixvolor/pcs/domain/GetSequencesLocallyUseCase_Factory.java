/*
 * Builds GetSequencesLocallyUseCase objects for Dagger from Providers of the thread executor, the
 * post-execution thread and PcsSettingRepository. Each get() reads all three Providers and creates
 * a new use case, so the three synchronous sequence helpers on that use case reach whichever
 * repository the Provider returned at that moment. create wraps Providers into this factory, and
 * newGetSequencesLocallyUseCase builds the use case directly.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSequencesLocallyUseCase_Factory implements Factory<GetSequencesLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetSequencesLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  /**
   * Argument order matches the use case constructor: executor, post-execution thread, repository.
   * Swapping the first two would not compile because their types differ.
   */
  @Override
  public GetSequencesLocallyUseCase get() {
    return new GetSequencesLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static GetSequencesLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetSequencesLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  public static GetSequencesLocallyUseCase newGetSequencesLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      PcsSettingRepository pcsSettingRepository) {
    return new GetSequencesLocallyUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
