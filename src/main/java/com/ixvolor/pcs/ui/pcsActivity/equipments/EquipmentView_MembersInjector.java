/*
 * Supplies EquipmentView's presenter field from a Provider: create wraps the provider, and
 * injectMembers asks it for an EquipmentPresenter and hands it to injectMEquipmentPresenter, which
 * writes the package-visible field directly.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EquipmentView_MembersInjector implements MembersInjector<EquipmentView> {
  private final Provider<EquipmentPresenter> mEquipmentPresenterProvider;

  public EquipmentView_MembersInjector(Provider<EquipmentPresenter> mEquipmentPresenterProvider) {
    this.mEquipmentPresenterProvider = mEquipmentPresenterProvider;
  }

  public static MembersInjector<EquipmentView> create(
      Provider<EquipmentPresenter> mEquipmentPresenterProvider) {
    return new EquipmentView_MembersInjector(mEquipmentPresenterProvider);
  }

  @Override
  public void injectMembers(EquipmentView instance) {
    // Each call asks the provider again; whether it returns a shared instance depends on the
    // provider's scope.
    injectMEquipmentPresenter(instance, mEquipmentPresenterProvider.get());
  }

  public static void injectMEquipmentPresenter(EquipmentView instance,
      EquipmentPresenter mEquipmentPresenter) {
    instance.mEquipmentPresenter = mEquipmentPresenter;
  }
}
