/*
 * Sets the presenter field of a ManpowerView from a Dagger Provider: create wraps the provider,
 * and injectMembers fetches one presenter per call through get() and passes it to
 * injectManpowerPresenter.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManpowerView_MembersInjector implements MembersInjector<ManpowerView> {
  private final Provider<ManpowerPresenter> manpowerPresenterProvider;

  public ManpowerView_MembersInjector(Provider<ManpowerPresenter> manpowerPresenterProvider) {
    this.manpowerPresenterProvider = manpowerPresenterProvider;
  }

  public static MembersInjector<ManpowerView> create(
      Provider<ManpowerPresenter> manpowerPresenterProvider) {
    return new ManpowerView_MembersInjector(manpowerPresenterProvider);
  }

  @Override
  public void injectMembers(ManpowerView instance) {
    injectManpowerPresenter(instance, manpowerPresenterProvider.get());
  }

  public static void injectManpowerPresenter(ManpowerView instance,
      ManpowerPresenter manpowerPresenter) {
    // Direct assignment works because manpowerPresenter is package-private and this class shares
    // its package.
    instance.manpowerPresenter = manpowerPresenter;
  }
}
