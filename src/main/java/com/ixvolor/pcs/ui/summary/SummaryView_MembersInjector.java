/*
 * Fills SummaryView's presenter field for Dagger: injectMembers takes one instance from the
 * provider on each call and passes it to injectPresenter.
 */
package com.ixvolor.pcs.ui.summary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SummaryView_MembersInjector implements MembersInjector<SummaryView> {
  private final Provider<SummaryPresenter> presenterProvider;

  public SummaryView_MembersInjector(Provider<SummaryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SummaryView> create(Provider<SummaryPresenter> presenterProvider) {
    return new SummaryView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SummaryView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter in SummaryView must not be private.
   */
  public static void injectPresenter(SummaryView instance, SummaryPresenter presenter) {
    instance.presenter = presenter;
  }
}
