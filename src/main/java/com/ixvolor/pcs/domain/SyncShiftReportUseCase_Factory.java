/*
 * Supplies SyncShiftReportUseCase instances to Dagger through its Factory interface. The
 * constructor captures three providers, and get() reads all three and passes their results to the
 * use case constructor. Nothing is cached here, so each get() builds a new use case.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SyncShiftReportUseCase_Factory implements Factory<SyncShiftReportUseCase> {
  /**
   * Stored unresolved, so no dependency is looked up until get() runs.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public SyncShiftReportUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public SyncShiftReportUseCase get() {
    // Reads the providers in constructor-argument order and goes through the static builder, so
    // both ways of building the use case do the same thing.
    return newSyncShiftReportUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), pcsActivityRepositoryProvider.get());
  }

  public static SyncShiftReportUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new SyncShiftReportUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without any
   * providers.
   */
  public static SyncShiftReportUseCase newSyncShiftReportUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, PcsActivityRepository pcsActivityRepository) {
    return new SyncShiftReportUseCase(threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
