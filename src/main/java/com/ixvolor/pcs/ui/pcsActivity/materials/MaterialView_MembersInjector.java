/*
 * Dagger members injector for MaterialView: it holds a MaterialPresenter provider and, on each
 * injectMembers call, writes a presenter from that provider into the view's mMaterialPresenter
 * field.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MaterialView_MembersInjector implements MembersInjector<MaterialView> {
  private final Provider<MaterialPresenter> mMaterialPresenterProvider;

  public MaterialView_MembersInjector(Provider<MaterialPresenter> mMaterialPresenterProvider) {
    this.mMaterialPresenterProvider = mMaterialPresenterProvider;
  }

  public static MembersInjector<MaterialView> create(
      Provider<MaterialPresenter> mMaterialPresenterProvider) {
    return new MaterialView_MembersInjector(mMaterialPresenterProvider);
  }

  @Override
  public void injectMembers(MaterialView instance) {
    // Calls get() on the provider once per injection, so the provider's own scoping decides
    // whether views share one presenter.
    injectMMaterialPresenter(instance, mMaterialPresenterProvider.get());
  }

  public static void injectMMaterialPresenter(MaterialView instance,
      MaterialPresenter mMaterialPresenter) {
    // The field is written directly, so it must not be private in MaterialView.
    instance.mMaterialPresenter = mMaterialPresenter;
  }
}
