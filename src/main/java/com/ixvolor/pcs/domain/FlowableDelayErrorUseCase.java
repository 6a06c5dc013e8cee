package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Same as FlowableUseCase, except that an error is delivered only after every value emitted
 * before it has reached the subscriber (observeOn with delayError), so a stream that emits and
 * then fails still hands over all of its values first.
 */
public abstract class FlowableDelayErrorUseCase<T, Params> {
  protected final ThreadExecutor threadExecutor;
  protected final PostExecutionThread postExecutionThread;
  private final CompositeDisposable disposables;

  FlowableDelayErrorUseCase(ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.disposables = new CompositeDisposable();
  }

  public void execute(DisposableSubscriber<T> useCaseSubscriber, Params params) {
    Flowable<T> flowable = this.buildUseCaseObservable(params)
        .subscribeOn(Schedulers.from(this.threadExecutor))
        .observeOn(this.postExecutionThread.getScheduler(), true);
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
