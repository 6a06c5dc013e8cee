/*
 * Fills the presenter field of a ProductionView: injectMembers asks the provider for a
 * ProductionPresenter on every call and hands it to injectPresenter, which writes it straight into
 * the field, so the view gets whatever instance the provider returns at that moment.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductionView_MembersInjector implements MembersInjector<ProductionView> {
  private final Provider<ProductionPresenter> presenterProvider;

  public ProductionView_MembersInjector(Provider<ProductionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProductionView> create(
      Provider<ProductionPresenter> presenterProvider) {
    return new ProductionView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProductionView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ProductionView instance,
      ProductionPresenter presenter) {
    instance.presenter = presenter;
  }
}
