/*
 * Builds a ChooseWbsItemPresenter for Dagger from three providers, one for each constructor
 * argument, which are held until get is called.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.domain.CreateActivityUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChooseWbsItemPresenter_Factory
    implements Factory<ChooseWbsItemPresenter> {
  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  private final Provider<CreateActivityUseCase> createActivityUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ChooseWbsItemPresenter_Factory(
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<CreateActivityUseCase> createActivityUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
    this.createActivityUseCaseProvider = createActivityUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChooseWbsItemPresenter get() {
    // Each call asks every provider again and returns a new presenter; whether the arguments are
    // shared depends on how the providers are scoped.
    return new ChooseWbsItemPresenter(
        getWbsItemsLocallyUseCaseProvider.get(),
        createActivityUseCaseProvider.get(),
        retrofitProvider.get());
  }

  /**
   * Only wraps the given providers; nothing is resolved until get runs.
   */
  public static ChooseWbsItemPresenter_Factory create(
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<CreateActivityUseCase> createActivityUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ChooseWbsItemPresenter_Factory(
        getWbsItemsLocallyUseCaseProvider,
        createActivityUseCaseProvider,
        retrofitProvider);
  }
}
