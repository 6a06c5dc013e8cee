/*
 * Builds ChooseEquipmentPresenter for Dagger. It holds one provider per constructor argument, and
 * on each get call it asks every provider for a value and passes the values in constructor order.
 * Whether those dependencies are shared or new each time depends on the providers' bindings, not
 * on this class.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ChooseEquipmentPresenter_Factory implements Factory<ChooseEquipmentPresenter> {
  private final Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider;

  private final Provider<CreateActivityEquipmentUseCase> createActivityEquipmentUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ChooseEquipmentPresenter_Factory(
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<CreateActivityEquipmentUseCase> createActivityEquipmentUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getEquipmentsLocallyUseCaseProvider = getEquipmentsLocallyUseCaseProvider;
    this.createActivityEquipmentUseCaseProvider = createActivityEquipmentUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChooseEquipmentPresenter get() {
    return new ChooseEquipmentPresenter(
        getEquipmentsLocallyUseCaseProvider.get(),
        createActivityEquipmentUseCaseProvider.get(),
        retrofitProvider.get());
  }

  /**
   * Static entry point for wiring: it only wraps the providers and creates no presenter until get
   * is called.
   */
  public static ChooseEquipmentPresenter_Factory create(
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<CreateActivityEquipmentUseCase> createActivityEquipmentUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ChooseEquipmentPresenter_Factory(
        getEquipmentsLocallyUseCaseProvider, createActivityEquipmentUseCaseProvider, retrofitProvider);
  }
}
