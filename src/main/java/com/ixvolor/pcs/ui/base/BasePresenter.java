package com.ixvolor.pcs.ui.base;

/**
 * Base class that implements the Presenter interface and provides a base implementation for
 * attachView() and detachView(). It also handles keeping a reference to the mvpView that can be
 * accessed from the children classes by calling getMvpView().
 */
public class BasePresenter<T extends MvpView> implements Presenter<T> {

    private T mMvpView;

    @Override
    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    /**
     * After this call getMvpView returns null, so callbacks that arrive late must check it.
     */
    @Override
    public void detachView() {
        mMvpView = null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    /**
     * Called from the view's onResume; does nothing here, for subclasses to override.
     */
    public void onResume() {
        // for overrides
    }

    /**
     * Called from the view's onPause; does nothing here, for subclasses to override.
     */
    public void onPause() {
        // for overrides
    }
}
