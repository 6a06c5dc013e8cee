/*
 * Fills SlideMenuView's presenter field: injectMembers takes a SlideMenuPresenter from the
 * Provider on each call and assigns it directly, which is why the field is package-private.
 */
package com.ixvolor.pcs.ui.slideMenu;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SlideMenuView_MembersInjector implements MembersInjector<SlideMenuView> {
  private final Provider<SlideMenuPresenter> presenterProvider;

  public SlideMenuView_MembersInjector(Provider<SlideMenuPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SlideMenuView> create(
      Provider<SlideMenuPresenter> presenterProvider) {
    return new SlideMenuView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SlideMenuView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SlideMenuView instance, SlideMenuPresenter presenter) {
    instance.presenter = presenter;
  }
}
