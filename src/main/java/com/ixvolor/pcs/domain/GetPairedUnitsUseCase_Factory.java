/*
 * Supplies GetPairedUnitsUseCase objects to Dagger through the Factory interface, keeping one
 * Provider for each constructor argument. Every get() call resolves the three Providers anew and
 * builds a separate use case. The static create helper builds the factory from Providers, and
 * newGetPairedUnitsUseCase builds the use case from ready objects.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPairedUnitsUseCase_Factory implements Factory<GetPairedUnitsUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<UnitRepository> unitRepositoryProvider;

  /**
   * Stores the Providers without calling them, so no dependency is resolved until get() runs.
   */
  public GetPairedUnitsUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  @Override
  public GetPairedUnitsUseCase get() {
    return new GetPairedUnitsUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), unitRepositoryProvider.get());
  }

  public static GetPairedUnitsUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new GetPairedUnitsUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, unitRepositoryProvider);
  }

  /**
   * Bypasses the Providers: the caller's objects go straight into the constructor, which this
   * class can reach because it shares the domain package.
   */
  public static GetPairedUnitsUseCase newGetPairedUnitsUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, UnitRepository unitRepository) {
    return new GetPairedUnitsUseCase(threadExecutor, postExecutionThread, unitRepository);
  }
}
