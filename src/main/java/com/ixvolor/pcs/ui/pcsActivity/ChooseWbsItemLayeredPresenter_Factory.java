/*
 * Dagger factory that builds a ChooseWbsItemLayeredPresenter from three providers. Each get call
 * asks every provider for its value and passes the values to the presenter constructor in
 * declaration order, so whether instances are shared depends on the providers' scopes. create is a
 * static shortcut for the constructor.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.domain.CreateActivityUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChooseWbsItemLayeredPresenter_Factory implements Factory<ChooseWbsItemLayeredPresenter> {
  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  private final Provider<CreateActivityUseCase> createActivityUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ChooseWbsItemLayeredPresenter_Factory(
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<CreateActivityUseCase> createActivityUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
    this.createActivityUseCaseProvider = createActivityUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChooseWbsItemLayeredPresenter get() {
    // Returns a new presenter on every call, querying each provider again.
    return new ChooseWbsItemLayeredPresenter(getWbsItemsLocallyUseCaseProvider.get(), createActivityUseCaseProvider.get(), retrofitProvider.get());
  }

  public static ChooseWbsItemLayeredPresenter_Factory create(
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<CreateActivityUseCase> createActivityUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ChooseWbsItemLayeredPresenter_Factory(getWbsItemsLocallyUseCaseProvider, createActivityUseCaseProvider, retrofitProvider);
  }
}
