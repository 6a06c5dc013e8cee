/*
 * Builds SaveBitmapUseCase for dependency injection from providers for a thread executor, a
 * post-execution thread and an Activity. The providers are stored at construction. Each get()
 * resolves them, so the use case receives whatever Activity the provider returns at that moment.
 * create builds the factory from providers. newSaveBitmapUseCase constructs the use case from
 * given objects.
 */
package com.ixvolor.pcs.domain;

import android.app.Activity;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveBitmapUseCase_Factory implements Factory<SaveBitmapUseCase> {
  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  private final Provider<Activity> activityProvider;

  public SaveBitmapUseCase_Factory(Provider<ThreadExecutor> threadExecutorProvider,
                                   Provider<PostExecutionThread> postExecutionThreadProvider,
                                   Provider<Activity> activityProvider) {
    this.threadExecutorProvider = threadExecutorProvider;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Returns a separate use case per call. The argument order executor, post-execution thread,
   * activity matches the use case constructor.
   */
  @Override
  public SaveBitmapUseCase get() {
    return new SaveBitmapUseCase(
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get(),
        activityProvider.get());
  }

  public static SaveBitmapUseCase_Factory create(Provider<ThreadExecutor> threadExecutorProvider,
                                                 Provider<PostExecutionThread> postExecutionThreadProvider,
                                                 Provider<Activity> activityProvider) {
    return new SaveBitmapUseCase_Factory(threadExecutorProvider, postExecutionThreadProvider, activityProvider);
  }

  /**
   * Takes the Activity directly, so the caller controls which context the save uses.
   */
  public static SaveBitmapUseCase newSaveBitmapUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                                                       Activity activity) {
    return new SaveBitmapUseCase(threadExecutor, postExecutionThread, activity);
  }
}
