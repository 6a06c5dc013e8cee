/*
 * Dagger members injector that sets the presenter field of a ChooseWbsItemLayeredView.
 * injectMembers takes one presenter from the provider per call and assigns it through the static
 * injectPresenter, which can also be called directly with an existing presenter.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseWbsItemLayeredView_MembersInjector implements MembersInjector<ChooseWbsItemLayeredView> {
  private final Provider<ChooseWbsItemLayeredPresenter> presenterProvider;

  public ChooseWbsItemLayeredView_MembersInjector(
      Provider<ChooseWbsItemLayeredPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseWbsItemLayeredView> create(
      Provider<ChooseWbsItemLayeredPresenter> presenterProvider) {
    return new ChooseWbsItemLayeredView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseWbsItemLayeredView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ChooseWbsItemLayeredView instance,
      ChooseWbsItemLayeredPresenter presenter) {
    // Writes the field directly, which works because presenter has package access and this class
    // is in the same package.
    instance.presenter = presenter;
  }
}
