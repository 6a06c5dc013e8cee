/*
 * Supplies WeathersPresenter instances for Dagger. Each get call asks both providers for a value
 * and builds a new presenter from them; create is a static shortcut for the constructor.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class WeathersPresenter_Factory implements Factory<WeathersPresenter> {
  private final Provider<DeleteShiftWeatherUseCase> deleteShiftWeatherUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public WeathersPresenter_Factory(
      Provider<DeleteShiftWeatherUseCase> deleteShiftWeatherUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.deleteShiftWeatherUseCaseProvider = deleteShiftWeatherUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeathersPresenter get() {
    // Nothing is cached: every call returns a separate presenter and queries each provider anew.
    return new WeathersPresenter(deleteShiftWeatherUseCaseProvider.get(), retrofitProvider.get());
  }

  public static WeathersPresenter_Factory create(
      Provider<DeleteShiftWeatherUseCase> deleteShiftWeatherUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new WeathersPresenter_Factory(deleteShiftWeatherUseCaseProvider, retrofitProvider);
  }
}
