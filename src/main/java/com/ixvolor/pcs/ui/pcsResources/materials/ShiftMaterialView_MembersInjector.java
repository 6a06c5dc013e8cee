/*
 * Dagger members injector that fills ShiftMaterialView's presenter field from a provider.
 * injectMembers asks the provider for one presenter per call. The static helper writes the field
 * directly, so the field must stay visible within the package.
 */
package com.ixvolor.pcs.ui.pcsResources.materials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftMaterialView_MembersInjector implements MembersInjector<ShiftMaterialView> {
  private final Provider<ShiftMaterialPresenter> mMaterialPresenterProvider;

  public ShiftMaterialView_MembersInjector(Provider<ShiftMaterialPresenter> mMaterialPresenterProvider) {
    this.mMaterialPresenterProvider = mMaterialPresenterProvider;
  }

  public static MembersInjector<ShiftMaterialView> create(Provider<ShiftMaterialPresenter> mMaterialPresenterProvider) {
    return new ShiftMaterialView_MembersInjector(mMaterialPresenterProvider);
  }

  @Override
  public void injectMembers(ShiftMaterialView instance) {
    // Each injection gets a fresh value from the provider.
    injectMMaterialPresenter(instance, mMaterialPresenterProvider.get());
  }

  public static void injectMMaterialPresenter(ShiftMaterialView instance,
      ShiftMaterialPresenter mMaterialPresenter) {
    instance.mMaterialPresenter = mMaterialPresenter;
  }
}
