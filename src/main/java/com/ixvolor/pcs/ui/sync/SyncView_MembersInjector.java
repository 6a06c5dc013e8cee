/*
 * Injects SyncView's presenter field from a provider. injectMembers fetches one presenter per call
 * and assigns it through the static injectPresenter, which writes the field directly. For that
 * reason SyncView.presenter cannot be private.
 */
package com.ixvolor.pcs.ui.sync;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncView_MembersInjector implements MembersInjector<SyncView> {
  private final Provider<SyncPresenter> presenterProvider;

  public SyncView_MembersInjector(Provider<SyncPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SyncView> create(Provider<SyncPresenter> presenterProvider) {
    return new SyncView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SyncView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SyncView instance, SyncPresenter presenter) {
    instance.presenter = presenter;
  }
}
