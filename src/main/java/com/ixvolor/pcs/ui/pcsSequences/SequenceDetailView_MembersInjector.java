/*
 * Sets the presenter field of a SequenceDetailView. injectMembers fetches a presenter from the
 * provider on each call, and the static injectPresenter does the actual write, so it can also be
 * used with a presenter already in hand. The direct write requires presenter to be non-private in
 * SequenceDetailView.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SequenceDetailView_MembersInjector implements MembersInjector<SequenceDetailView> {
  private final Provider<SequenceDetailPresenter> presenterProvider;

  public SequenceDetailView_MembersInjector(Provider<SequenceDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SequenceDetailView> create(
      Provider<SequenceDetailPresenter> presenterProvider) {
    return new SequenceDetailView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SequenceDetailView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SequenceDetailView instance,
      SequenceDetailPresenter presenter) {
    instance.presenter = presenter;
  }
}
