/*
 * Injects a ShiftEquipmentPresenter into a ShiftEquipmentView's field, taking a presenter from the
 * provider on each injectMembers call.
 */
package com.ixvolor.pcs.ui.pcsResources.equipments;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftEquipmentView_MembersInjector implements MembersInjector<ShiftEquipmentView> {
  private final Provider<ShiftEquipmentPresenter> mEquipmentPresenterProvider;

  public ShiftEquipmentView_MembersInjector(
      Provider<ShiftEquipmentPresenter> mEquipmentPresenterProvider) {
    this.mEquipmentPresenterProvider = mEquipmentPresenterProvider;
  }

  public static MembersInjector<ShiftEquipmentView> create(
      Provider<ShiftEquipmentPresenter> mEquipmentPresenterProvider) {
    return new ShiftEquipmentView_MembersInjector(mEquipmentPresenterProvider);
  }

  @Override
  public void injectMembers(ShiftEquipmentView instance) {
    injectMEquipmentPresenter(instance, mEquipmentPresenterProvider.get());
  }

  public static void injectMEquipmentPresenter(ShiftEquipmentView instance,
      ShiftEquipmentPresenter mEquipmentPresenter) {
    // Writes the package-private field directly, so this class has to stay in the fragment's
    // package.
    instance.mEquipmentPresenter = mEquipmentPresenter;
  }
}
