/*
 * Builds ProductionPresenter instances from three providers, one for each constructor dependency.
 * The constructor and create only store or wrap the providers, so no dependency is fetched until
 * get() is called. newProductionPresenter skips the providers and builds the presenter from ready
 * instances.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.domain.UpdateActivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductionPresenter_Factory implements Factory<ProductionPresenter> {
  private final Provider<UpdateActivityUseCase> updateActivityUseCaseProvider;

  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ProductionPresenter_Factory(
      Provider<UpdateActivityUseCase> updateActivityUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.updateActivityUseCaseProvider = updateActivityUseCaseProvider;
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call builds a new presenter with no caching, pulling a dependency from every provider in
   * constructor-argument order.
   */
  @Override
  public ProductionPresenter get() {
    return new ProductionPresenter(
        updateActivityUseCaseProvider.get(),
        getWbsItemsLocallyUseCaseProvider.get(),
        retrofitProvider.get());
  }

  /**
   * Only wraps the given providers, so none of them is called until get().
   */
  public static ProductionPresenter_Factory create(
      Provider<UpdateActivityUseCase> updateActivityUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ProductionPresenter_Factory(
        updateActivityUseCaseProvider, getWbsItemsLocallyUseCaseProvider, retrofitProvider);
  }

  /** Proxies {@link ProductionPresenter#ProductionPresenter} */
  public static ProductionPresenter newProductionPresenter(
      UpdateActivityUseCase updateActivityUseCase,
      GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
      Retrofit retrofit) {
    // The presenter's constructor is package-private, so this public method lets code in other
    // packages build one directly.
    return new ProductionPresenter(updateActivityUseCase, getWbsItemsLocallyUseCase, retrofit);
  }
}
