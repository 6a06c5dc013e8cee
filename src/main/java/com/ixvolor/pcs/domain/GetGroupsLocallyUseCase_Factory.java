/*
 * Supplies GetGroupsLocallyUseCase instances through Dagger's Factory interface. Providers for the
 * thread executor, post-execution thread and PcsSettingRepository are kept from construction. Each
 * get() reads all three and hands them to the use case constructor in that order. The static
 * create builds the factory from providers, and newGetGroupsLocallyUseCase skips providers and
 * constructs the use case from plain values.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGroupsLocallyUseCase_Factory implements Factory<GetGroupsLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsSettingRepository> pcsSettingRepositoryProvider;

  public GetGroupsLocallyUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsSettingRepositoryProvider = pcsSettingRepositoryProvider;
  }

  @Override
  public GetGroupsLocallyUseCase get() {
    // Each call asks every provider again and returns a new use case; nothing is cached here, so
    // any reuse comes only from the providers.
    return new GetGroupsLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsSettingRepositoryProvider.get());
  }

  public static GetGroupsLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsSettingRepository> pcsSettingRepositoryProvider) {
    return new GetGroupsLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsSettingRepositoryProvider);
  }

  /**
   * Parameters follow the constructor order: executor, post-execution thread, repository.
   */
  public static GetGroupsLocallyUseCase newGetGroupsLocallyUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsSettingRepository pcsSettingRepository) {
    return new GetGroupsLocallyUseCase(threadExecutor, postExecutionThread, pcsSettingRepository);
  }
}
