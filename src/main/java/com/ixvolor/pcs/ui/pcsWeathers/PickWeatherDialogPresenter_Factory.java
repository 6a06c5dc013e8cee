/*
 * Builds PickWeatherDialogPresenter instances for Dagger from three providers, one per constructor
 * argument. get asks each provider for a value on every call, so each call returns a new presenter
 * built from whatever the providers supply at that moment. create is a static shortcut for the
 * constructor.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import com.ixvolor.pcs.domain.CreateShiftWeatherUseCase;
import com.ixvolor.pcs.domain.GetWeathersLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PickWeatherDialogPresenter_Factory implements Factory<PickWeatherDialogPresenter> {
  private final Provider<GetWeathersLocallyUseCase> getWeathersLocallyUseCaseProvider;

  private final Provider<CreateShiftWeatherUseCase> createShiftWeatherUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public PickWeatherDialogPresenter_Factory(
      Provider<GetWeathersLocallyUseCase> getWeathersLocallyUseCaseProvider,
      Provider<CreateShiftWeatherUseCase> createShiftWeatherUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getWeathersLocallyUseCaseProvider = getWeathersLocallyUseCaseProvider;
    this.createShiftWeatherUseCaseProvider = createShiftWeatherUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PickWeatherDialogPresenter get() {
    // Arguments follow the presenter constructor's order: the weathers use case, then the create
    // use case, then Retrofit.
    return new PickWeatherDialogPresenter(
        getWeathersLocallyUseCaseProvider.get(),
        createShiftWeatherUseCaseProvider.get(),
        retrofitProvider.get());
  }

  public static PickWeatherDialogPresenter_Factory create(
      Provider<GetWeathersLocallyUseCase> getWeathersLocallyUseCaseProvider,
      Provider<CreateShiftWeatherUseCase> createShiftWeatherUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new PickWeatherDialogPresenter_Factory(getWeathersLocallyUseCaseProvider, createShiftWeatherUseCaseProvider, retrofitProvider);
  }
}
