/*
 * Sets the presenter field of a ChooseEquipmentView. injectMembers takes a presenter from the
 * provider on each call, and injectPresenter assigns the given one directly; this direct
 * assignment from another class is why the field cannot be private.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseEquipmentView_MembersInjector implements MembersInjector<ChooseEquipmentView> {
  private final Provider<ChooseEquipmentPresenter> presenterProvider;

  public ChooseEquipmentView_MembersInjector(Provider<ChooseEquipmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseEquipmentView> create(
      Provider<ChooseEquipmentPresenter> presenterProvider) {
    return new ChooseEquipmentView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseEquipmentView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ChooseEquipmentView instance, ChooseEquipmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
