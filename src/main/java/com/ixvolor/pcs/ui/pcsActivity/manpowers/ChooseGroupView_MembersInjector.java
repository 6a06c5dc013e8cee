/*
 * Dagger member injector for ChooseGroupView. injectMembers takes a presenter from its provider
 * and assigns it directly to the view's groupPresenter field. That direct assignment is why the
 * field cannot be private.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseGroupView_MembersInjector implements MembersInjector<ChooseGroupView> {
  private final Provider<ChooseGroupPresenter> groupPresenterProvider;

  public ChooseGroupView_MembersInjector(Provider<ChooseGroupPresenter> groupPresenterProvider) {
    this.groupPresenterProvider = groupPresenterProvider;
  }

  public static MembersInjector<ChooseGroupView> create(
      Provider<ChooseGroupPresenter> groupPresenterProvider) {
    return new ChooseGroupView_MembersInjector(groupPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseGroupView instance) {
    injectGroupPresenter(instance, groupPresenterProvider.get());
  }

  /**
   * Replaces any presenter already in the field.
   */
  public static void injectGroupPresenter(
      ChooseGroupView instance, ChooseGroupPresenter groupPresenter) {
    instance.groupPresenter = groupPresenter;
  }
}
