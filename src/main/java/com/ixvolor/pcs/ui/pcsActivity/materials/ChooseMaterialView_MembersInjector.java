/*
 * Fills the presenter field of a ChooseMaterialView. injectMembers takes a presenter from the
 * provider on each call and passes it to injectPresenter, which assigns the field directly. The
 * static helpers let the field be set without creating an injector instance.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseMaterialView_MembersInjector implements MembersInjector<ChooseMaterialView> {
  private final Provider<ChooseMaterialPresenter> presenterProvider;

  public ChooseMaterialView_MembersInjector(Provider<ChooseMaterialPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseMaterialView> create(
      Provider<ChooseMaterialPresenter> presenterProvider) {
    return new ChooseMaterialView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseMaterialView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseMaterialView instance,
      ChooseMaterialPresenter presenter) {
    instance.presenter = presenter;
  }
}
