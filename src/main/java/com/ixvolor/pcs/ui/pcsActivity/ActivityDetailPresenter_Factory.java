/*
 * Builds ActivityDetailPresenter instances for Dagger from one Provider per constructor argument.
 * The static create method wraps the nine providers in a factory, and each get() call pulls a
 * value from every provider and passes them positionally to the presenter constructor. Because
 * every parameter has a distinct type, a provider passed in the wrong position fails to compile
 * rather than wiring the wrong dependency.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ActivityDetailPresenter_Factory implements Factory<ActivityDetailPresenter> {
  /**
   * Each provider field feeds exactly one constructor parameter of the same type; the nine fields
   * appear in the constructor's parameter order.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider;

  private final Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider;

  private final Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider;

  private final Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider;

  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public ActivityDetailPresenter_Factory(Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider) {
    this.retrofitProvider = retrofitProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.getShiftInfoUseCaseProvider = getShiftInfoUseCaseProvider;
    this.createShiftReportUseCaseProvider = createShiftReportUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getMaterialsLocallyUseCaseProvider = getMaterialsLocallyUseCaseProvider;
    this.getGroupsLocallyUseCaseProvider = getGroupsLocallyUseCaseProvider;
    this.getEquipmentsLocallyUseCaseProvider = getEquipmentsLocallyUseCaseProvider;
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
  }

  /**
   * Every call builds a new presenter. Whether the use cases and Retrofit inside it are shared
   * between presenters depends on how each provider is scoped, not on this factory.
   */
  @Override
  public ActivityDetailPresenter get() {
    // The argument order here must match ActivityDetailPresenter's constructor exactly, since
    // values are passed by position.
    return new ActivityDetailPresenter(
        retrofitProvider.get(), 
        dataManagerProvider.get(), 
        getShiftInfoUseCaseProvider.get(), 
        createShiftReportUseCaseProvider.get(), 
        getCompaniesLocallyUseCaseProvider.get(), 
        getMaterialsLocallyUseCaseProvider.get(), 
        getGroupsLocallyUseCaseProvider.get(), 
        getEquipmentsLocallyUseCaseProvider.get(), 
        getWbsItemsLocallyUseCaseProvider.get());
  }

  /**
   * Static shorthand for the constructor, with the same nine providers in the same order.
   */
  public static ActivityDetailPresenter_Factory create(Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider,
      Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider) {
    return new ActivityDetailPresenter_Factory(retrofitProvider, dataManagerProvider, getShiftInfoUseCaseProvider, createShiftReportUseCaseProvider, getCompaniesLocallyUseCaseProvider, getMaterialsLocallyUseCaseProvider, getGroupsLocallyUseCaseProvider, getEquipmentsLocallyUseCaseProvider, getWbsItemsLocallyUseCaseProvider);
  }
}
