/*
 * Dagger factory that builds an EquipmentPresenter from six providers. The constructor and create
 * only store the providers, and nothing is resolved until get is called. get pulls one instance
 * from each provider, in the order of the presenter constructor's parameters, and passes them to a
 * new presenter. Every get call therefore makes a new presenter, while whether the use cases and
 * Retrofit are shared depends on how each provider is scoped.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.DeleteActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.GetActivityEquipmentLocallyUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EquipmentPresenter_Factory implements Factory<EquipmentPresenter> {
  /**
   * One provider is kept per presenter constructor argument, so that each get call can ask it for
   * a value.
   */
  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider;

  private final Provider<CreateActivityEquipmentUseCase> createActivityEquipmentUseCaseProvider;

  private final Provider<DeleteActivityEquipmentUseCase> deleteActivityEquipmentUseCaseProvider;

  private final Provider<GetActivityEquipmentLocallyUseCase>
      getActivityEquipmentLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public EquipmentPresenter_Factory(
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<CreateActivityEquipmentUseCase> createActivityEquipmentUseCaseProvider,
      Provider<DeleteActivityEquipmentUseCase> deleteActivityEquipmentUseCaseProvider,
      Provider<GetActivityEquipmentLocallyUseCase> getActivityEquipmentLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getEquipmentsLocallyUseCaseProvider = getEquipmentsLocallyUseCaseProvider;
    this.createActivityEquipmentUseCaseProvider = createActivityEquipmentUseCaseProvider;
    this.deleteActivityEquipmentUseCaseProvider = deleteActivityEquipmentUseCaseProvider;
    this.getActivityEquipmentLocallyUseCaseProvider = getActivityEquipmentLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * The order of the provider calls must match the EquipmentPresenter constructor. Each argument
   * has a distinct type, so a swapped pair would fail to compile rather than silently wire the
   * wrong use case.
   */
  @Override
  public EquipmentPresenter get() {
    return new EquipmentPresenter(
        getCompaniesLocallyUseCaseProvider.get(),
        getEquipmentsLocallyUseCaseProvider.get(),
        createActivityEquipmentUseCaseProvider.get(),
        deleteActivityEquipmentUseCaseProvider.get(),
        getActivityEquipmentLocallyUseCaseProvider.get(),
        retrofitProvider.get());
  }

  /**
   * Static entry point that wraps the same six providers in a new factory without calling any of
   * them, so no dependency is created until get runs.
   */
  public static EquipmentPresenter_Factory create(
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<CreateActivityEquipmentUseCase> createActivityEquipmentUseCaseProvider,
      Provider<DeleteActivityEquipmentUseCase> deleteActivityEquipmentUseCaseProvider,
      Provider<GetActivityEquipmentLocallyUseCase> getActivityEquipmentLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new EquipmentPresenter_Factory(
        getCompaniesLocallyUseCaseProvider,
        getEquipmentsLocallyUseCaseProvider,
        createActivityEquipmentUseCaseProvider,
        deleteActivityEquipmentUseCaseProvider,
        getActivityEquipmentLocallyUseCaseProvider,
        retrofitProvider);
  }
}
