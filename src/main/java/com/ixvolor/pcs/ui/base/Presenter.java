package com.ixvolor.pcs.ui.base;

/**
 * Presenter that can be attached to and detached from an MvpView.
 */
public interface Presenter<V extends MvpView> {
    /**
     * attachView hands the view to the presenter, and detachView ends that pairing.
     */
    void attachView(V mvpView);
    void detachView();
}
