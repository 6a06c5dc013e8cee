/*
 * Supplies ClearSignatureBitmapUseCase instances for Dagger. create stores providers for the two
 * executors and the Activity, and get() asks each of them once and builds a new use case.
 * newClearSignatureBitmapUseCase does the same from ready objects, without providers.
 */
package com.ixvolor.pcs.domain;

import android.app.Activity;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearSignatureBitmapUseCase_Factory
    implements Factory<ClearSignatureBitmapUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  /**
   * Asked again on every get(), so each use case holds whatever Activity the provider returns at
   * that call.
   */
  private final Provider<Activity> activityProvider;

  public ClearSignatureBitmapUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Activity> activityProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ClearSignatureBitmapUseCase get() {
    // The argument order matches the constructor, and the providers are asked left to right:
    // thread executor, post-execution thread, then Activity.
    return new ClearSignatureBitmapUseCase(
        threadExecutorProvider.get(), postExecutionThreadProvider.get(), activityProvider.get());
  }

  /**
   * Only keeps the providers; no object is created until get() runs.
   */
  public static ClearSignatureBitmapUseCase_Factory create(
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider,
      Provider<Activity> activityProvider) {
    return new ClearSignatureBitmapUseCase_Factory(
        threadExecutorProvider, postExecutionThreadProvider, activityProvider);
  }

  /** Proxies to the constructor of {@code ClearSignatureBitmapUseCase}. */
  public static ClearSignatureBitmapUseCase newClearSignatureBitmapUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, Activity activity) {
    // The constructor is package-private, so this public method lets code in other packages build
    // the use case directly.
    return new ClearSignatureBitmapUseCase(threadExecutor, postExecutionThread, activity);
  }
}
