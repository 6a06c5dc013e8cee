/*
 * Supplies CreateActivityEquipmentUseCase instances for Dagger. create stores three providers,
 * get() asks each once per call and builds a new use case, and newCreateActivityEquipmentUseCase
 * builds one from ready objects without any provider.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateActivityEquipmentUseCase_Factory
    implements Factory<CreateActivityEquipmentUseCase> {
  /**
   * The three provider fields are final and set once in the constructor; they are the factory's
   * only state.
   */
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<PcsActivityRepository> pcsActivityRepositoryProvider;

  public CreateActivityEquipmentUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.pcsActivityRepositoryProvider = pcsActivityRepositoryProvider;
  }

  @Override
  public CreateActivityEquipmentUseCase get() {
    // The arguments match the constructor order: thread executor, post-execution thread,
    // repository. Each call returns a new instance.
    return new CreateActivityEquipmentUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        pcsActivityRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static CreateActivityEquipmentUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<PcsActivityRepository> pcsActivityRepositoryProvider) {
    return new CreateActivityEquipmentUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, pcsActivityRepositoryProvider);
  }

  /** Proxies to the constructor of {@code CreateActivityEquipmentUseCase}. */
  public static CreateActivityEquipmentUseCase newCreateActivityEquipmentUseCase(
      ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread,
      PcsActivityRepository pcsActivityRepository) {
    // The use case constructor is package-private, so this public method gives code outside
    // com.ixvolor.pcs.domain a way to construct it.
    return new CreateActivityEquipmentUseCase(
        threadExecutor, postExecutionThread, pcsActivityRepository);
  }
}
