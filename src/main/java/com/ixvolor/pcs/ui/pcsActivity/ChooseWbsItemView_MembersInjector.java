/*
 * Sets the presenter field of a ChooseWbsItemView from a provider, which Dagger uses when the
 * fragment injects itself.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseWbsItemView_MembersInjector
    implements MembersInjector<ChooseWbsItemView> {
  private final Provider<ChooseWbsItemPresenter> presenterProvider;

  public ChooseWbsItemView_MembersInjector(
      Provider<ChooseWbsItemPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseWbsItemView> create(
      Provider<ChooseWbsItemPresenter> presenterProvider) {
    return new ChooseWbsItemView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseWbsItemView instance) {
    // Asks the provider each time it is called, so every injected fragment receives whatever
    // presenter the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-private and this class
   * shares its package.
   */
  public static void injectPresenter(
      ChooseWbsItemView instance, ChooseWbsItemPresenter presenter) {
    instance.presenter = presenter;
  }
}
