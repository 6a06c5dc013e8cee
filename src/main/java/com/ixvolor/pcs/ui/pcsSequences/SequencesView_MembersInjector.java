/*
 * Sets a SequencesView's package-visible presenter field. injectMembers asks the provider for a
 * value on every call, and the static injectSequencesPresenter does the same assignment with a
 * presenter the caller already has.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SequencesView_MembersInjector implements MembersInjector<SequencesView> {
  private final Provider<SequencesPresenter> sequencesPresenterProvider;

  public SequencesView_MembersInjector(
      Provider<SequencesPresenter> sequencesPresenterProvider) {
    this.sequencesPresenterProvider = sequencesPresenterProvider;
  }

  public static MembersInjector<SequencesView> create(
      Provider<SequencesPresenter> sequencesPresenterProvider) {
    return new SequencesView_MembersInjector(sequencesPresenterProvider);
  }

  @Override
  public void injectMembers(SequencesView instance) {
    injectSequencesPresenter(instance, sequencesPresenterProvider.get());
  }

  public static void injectSequencesPresenter(SequencesView instance,
      SequencesPresenter sequencesPresenter) {
    instance.sequencesPresenter = sequencesPresenter;
  }
}
