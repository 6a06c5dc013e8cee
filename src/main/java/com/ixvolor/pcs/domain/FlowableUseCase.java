package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Base for use cases that emit a stream of values. Every subscription made through execute is
 * held in one CompositeDisposable owned by the instance. An error reaches the subscriber as soon
 * as it happens, ahead of any values still waiting to be delivered.
 */
public abstract class FlowableUseCase<T, Params> {
  protected final ThreadExecutor threadExecutor;
  protected final PostExecutionThread postExecutionThread;
  private final CompositeDisposable disposables;

  FlowableUseCase(ThreadExecutor threadExecutor,
                  PostExecutionThread postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.disposables = new CompositeDisposable();
  }

  public void execute(DisposableSubscriber<T> useCaseSubscriber, Params params) {
    // Work runs on the injected executor, and results reach the subscriber on the
    // post-execution scheduler.
    Flowable<T> flowable = this.buildUseCaseObservable(params)
        .subscribeOn(Schedulers.from(this.threadExecutor))
        .observeOn(this.postExecutionThread.getScheduler());
    this.addDisposable(flowable.subscribeWith(useCaseSubscriber));
  }

  /**
   * Final. Once the composite is disposed, anything added later is disposed at once, so execute
   * has no effect afterwards.
   */
  public void dispose() {
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  /**
   * Cancels current subscriptions but keeps the composite usable for later execute calls.
   */
  public void clear() {
    disposables.clear();
  }

  public boolean isDisposed() {
    return disposables.size() == 0 || disposables.isDisposed();
  }

  protected void addDisposable(final Disposable disposable) {
    disposables.add(disposable);
  }

  abstract Flowable<T> buildUseCaseObservable(Params params);
}
