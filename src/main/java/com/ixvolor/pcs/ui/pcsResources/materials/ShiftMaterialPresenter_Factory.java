/*
 * Dagger factory that builds a new ShiftMaterialPresenter on every get call. It takes one value
 * from each of four providers and passes them in the presenter constructor's order: shift,
 * companies, materials, then Retrofit.
 */
package com.ixvolor.pcs.ui.pcsResources.materials;

import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShiftMaterialPresenter_Factory implements Factory<ShiftMaterialPresenter> {
  private final Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Only stores the providers; none is queried until get runs.
   */
  public ShiftMaterialPresenter_Factory(Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider, Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider, Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider, Provider<Retrofit> retrofitProvider) {
    this.getShiftInfoLocallyUseCaseProvider = getShiftInfoLocallyUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getMaterialsLocallyUseCaseProvider = getMaterialsLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Queries each provider once per call, so whether the use cases are shared depends on how those
   * providers are scoped.
   */
  @Override
  public ShiftMaterialPresenter get() {
    return new ShiftMaterialPresenter(getShiftInfoLocallyUseCaseProvider.get(), getCompaniesLocallyUseCaseProvider.get(), getMaterialsLocallyUseCaseProvider.get(), retrofitProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same four providers in the same order.
   */
  public static ShiftMaterialPresenter_Factory create(Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider, Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider, Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider, Provider<Retrofit> retrofitProvider) {
    return new ShiftMaterialPresenter_Factory(getShiftInfoLocallyUseCaseProvider, getCompaniesLocallyUseCaseProvider, getMaterialsLocallyUseCaseProvider, retrofitProvider);
  }
}
