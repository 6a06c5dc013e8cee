/*
 * Builds GetPairedUnitsLocallyUseCase instances for Dagger from three Providers held in fields.
 * get() asks each Provider for its current value at call time and passes the results to the
 * package-private constructor, so each get() yields a new use case. create wraps the Providers in
 * a factory, and newGetPairedUnitsLocallyUseCase skips the Providers when the three objects are
 * already at hand.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPairedUnitsLocallyUseCase_Factory implements Factory<GetPairedUnitsLocallyUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  public GetPairedUnitsLocallyUseCase_Factory(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  /**
   * The Provider calls run in constructor-argument order: thread executor, post-execution thread,
   * then repository. A Provider that throws stops construction before the use case exists.
   */
  @Override
  public GetPairedUnitsLocallyUseCase get() {
    return new GetPairedUnitsLocallyUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), unitRepositoryProvider.get());
  }

  public static GetPairedUnitsLocallyUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new GetPairedUnitsLocallyUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, unitRepositoryProvider);
  }

  public static GetPairedUnitsLocallyUseCase newGetPairedUnitsLocallyUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      UnitRepository unitRepository) {
    return new GetPairedUnitsLocallyUseCase(threadExecutor, postExecutionThread, unitRepository);
  }
}
