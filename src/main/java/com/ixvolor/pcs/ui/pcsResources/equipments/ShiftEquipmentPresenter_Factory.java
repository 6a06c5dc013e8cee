/*
 * Builds ShiftEquipmentPresenter instances for dependency injection by pulling each dependency
 * from its own Provider. The four providers are stored once. Each get() call asks every provider
 * again and constructs a fresh presenter, so whether the use cases are shared depends on how those
 * providers are scoped.
 */
package com.ixvolor.pcs.ui.pcsResources.equipments;

import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShiftEquipmentPresenter_Factory implements Factory<ShiftEquipmentPresenter> {
  /**
   * Providers are kept instead of values so that each presenter built receives whatever the
   * provider supplies at that moment.
   */
  private final Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ShiftEquipmentPresenter_Factory(
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getShiftInfoLocallyUseCaseProvider = getShiftInfoLocallyUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getEquipmentsLocallyUseCaseProvider = getEquipmentsLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShiftEquipmentPresenter get() {
    // Arguments follow the presenter constructor's order, with the companies use case before the
    // equipments one.
    return new ShiftEquipmentPresenter(getShiftInfoLocallyUseCaseProvider.get(), getCompaniesLocallyUseCaseProvider.get(), getEquipmentsLocallyUseCaseProvider.get(), retrofitProvider.get());
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static ShiftEquipmentPresenter_Factory create(Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider, Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider, Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider, Provider<Retrofit> retrofitProvider) {
    return new ShiftEquipmentPresenter_Factory(getShiftInfoLocallyUseCaseProvider, getCompaniesLocallyUseCaseProvider, getEquipmentsLocallyUseCaseProvider, retrofitProvider);
  }
}
