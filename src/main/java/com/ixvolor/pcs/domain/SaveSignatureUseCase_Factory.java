/*
 * Builds SaveSignatureUseCase for Dagger. It keeps one Provider per constructor argument, and on
 * each get it pulls a value from every Provider and passes them to the constructor in the same
 * order. create wraps Providers without calling them, while newSaveSignatureUseCase skips
 * Providers and takes instances that are already resolved.
 */
package com.ixvolor.pcs.domain;

import android.app.Activity;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveSignatureUseCase_Factory implements Factory<SaveSignatureUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * The Activity given to the use case is read from this Provider at get time, not when the
   * factory is built.
   */
  private final Provider<Activity> activityProvider;

  public SaveSignatureUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Activity> activityProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public SaveSignatureUseCase get() {
    // Providers are read on every call and nothing is cached here, so each get yields a new use
    // case instance.
    return new SaveSignatureUseCase(threadExecutorProvider.get(), postExecutionThreadProvider.get(), activityProvider.get());
  }

  public static SaveSignatureUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Activity> activityProvider) {
    return new SaveSignatureUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, activityProvider);
  }

  public static SaveSignatureUseCase newSaveSignatureUseCase(ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread, Activity activity) {
    return new SaveSignatureUseCase(threadExecutor, postExecutionThread, activity);
  }
}
