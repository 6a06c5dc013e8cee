/*
 * Base for use cases that produce at most one value. A subclass supplies a Maybe through
 * buildUseCaseObservable. execute subscribes that Maybe on a scheduler built from the worker
 * executor, delivers results on the post-execution scheduler, and records the subscription. All
 * subscriptions share one CompositeDisposable. clear cancels the tracked subscriptions and leaves
 * the use case usable. dispose cancels them and also makes RxJava immediately dispose anything
 * added later.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Maybe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableMaybeObserver;
import io.reactivex.schedulers.Schedulers;

public abstract class MaybeUseCase<T, Params> {
  protected final ThreadExecutor threadExecutor;
  protected final PostExecutionThread postExecutionThread;
  private final CompositeDisposable disposables;

  MaybeUseCase(ThreadExecutor threadExecutor,
               PostExecutionThread postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.disposables = new CompositeDisposable();
  }

  /**
   * subscribeWith returns the observer itself, which is then tracked so that clear or dispose can
   * cancel it. After dispose, a new execute is cancelled as soon as it is added.
   */
  public void execute(DisposableMaybeObserver<T> useCaseObserver, Params params) {
    Maybe<T> maybe = this.buildUseCaseObservable(params)
        .subscribeOn(Schedulers.from(this.threadExecutor))
        .observeOn(this.postExecutionThread.getScheduler());
    this.addDisposable(maybe.subscribeWith(useCaseObserver));
  }

  public void dispose() {
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  public void clear() {
    disposables.clear();
  }

  /**
   * Also true when nothing is tracked, so a fresh use case, or one after clear, reports disposed
   * while still accepting new work.
   */
  public boolean isDisposed() {
    return disposables.size() == 0 || disposables.isDisposed();
  }

  protected void addDisposable(final Disposable disposable) {
    disposables.add(disposable);
  }

  abstract Maybe<T> buildUseCaseObservable(Params params);
}
