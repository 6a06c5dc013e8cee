/*
 * Runs a Completable that a subclass builds from its Params on the injected ThreadExecutor, and
 * reports completion or error on the post-execution scheduler. Each execute adds its subscription
 * to the shared composite, so dispose or clear cancels every run still in flight.
 */
package com.ixvolor.pcs.domain;

import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Base for use cases that only complete or fail, without a value. Every subscription made through
 * execute is held in one CompositeDisposable owned by the instance.
 */
public abstract class CompletableUseCase<Params> {
  protected final ThreadExecutor threadExecutor;
  protected final PostExecutionThread postExecutionThread;
  private final CompositeDisposable disposables;

  CompletableUseCase(ThreadExecutor threadExecutor,
                     PostExecutionThread postExecutionThread) {
    this.threadExecutor = threadExecutor;
    this.postExecutionThread = postExecutionThread;
    this.disposables = new CompositeDisposable();
  }

  /**
   * The observer is kept in the composite, so a later dispose or clear cancels this run before the
   * observer is called.
   */
  public void execute(DisposableCompletableObserver useCaseObserver, Params params) {
    Completable completable = this.buildUseCaseObservable(params)
        .subscribeOn(Schedulers.from(this.threadExecutor))
        .observeOn(this.postExecutionThread.getScheduler());
    this.addDisposable(completable.subscribeWith(useCaseObserver));
  }

  /**
   * After this, the composite cancels anything added later at once, so a later execute never
   * reaches its observer; use clear to keep the instance usable.
   */
  public void dispose() {
    if (!disposables.isDisposed()) {
      disposables.dispose();
    }
  }

  public void clear() {
    disposables.clear();
  }

  public boolean isDisposed() {
    // Reports true when no subscription is held, that is before any execute or after clear. A
    // finished run stays held until clear, so it still counts as not disposed.
    return disposables.size() == 0 || disposables.isDisposed();
  }

  protected void addDisposable(final Disposable disposable) {
    disposables.add(disposable);
  }

  abstract Completable buildUseCaseObservable(Params params);
}
