/*
 * Builds MainPresenter instances for dependency injection through Dagger's Factory interface. It
 * keeps one Provider per presenter constructor argument, in the constructor's order. get() asks
 * every provider for a value each time it is called, so each call yields a new presenter built
 * from whatever instances the providers return. create wraps a set of providers in a new factory,
 * and newMainPresenter builds a presenter directly from instances that are already resolved.
 */
package com.ixvolor.pcs.ui.pcsMain;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.FetchSequencesUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each provider supplies one presenter dependency; none is read until get() runs.
   */
  private final Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider;

  private final Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider;

  private final Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider;

  private final Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider;

  private final Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider;

  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  private final Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Only stores the providers; no dependency is resolved here, so creating a factory has no cost
   * beyond the object itself.
   */
  public MainPresenter_Factory(
      Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider,
      Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider) {
    this.getSequencesLocallyUseCaseProvider = getSequencesLocallyUseCaseProvider;
    this.getShiftInfoUseCaseProvider = getShiftInfoUseCaseProvider;
    this.createShiftReportUseCaseProvider = createShiftReportUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getMaterialsLocallyUseCaseProvider = getMaterialsLocallyUseCaseProvider;
    this.getGroupsLocallyUseCaseProvider = getGroupsLocallyUseCaseProvider;
    this.getEquipmentsLocallyUseCaseProvider = getEquipmentsLocallyUseCaseProvider;
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
    this.fetchSequencesUseCaseProvider = fetchSequencesUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // Arguments follow MainPresenter's constructor order. A new presenter, and a fresh request to
    // every provider, happens on each call; nothing is cached between calls.
    return new MainPresenter(getSequencesLocallyUseCaseProvider.get(), getShiftInfoUseCaseProvider.get(), createShiftReportUseCaseProvider.get(), getCompaniesLocallyUseCaseProvider.get(), getMaterialsLocallyUseCaseProvider.get(), getGroupsLocallyUseCaseProvider.get(), getEquipmentsLocallyUseCaseProvider.get(), getWbsItemsLocallyUseCaseProvider.get(), fetchSequencesUseCaseProvider.get(), retrofitProvider.get(), dataManagerProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory.
   */
  public static MainPresenter_Factory create(
      Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider,
      Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DataManager> dataManagerProvider) {
    return new MainPresenter_Factory(getSequencesLocallyUseCaseProvider, getShiftInfoUseCaseProvider, createShiftReportUseCaseProvider, getCompaniesLocallyUseCaseProvider, getMaterialsLocallyUseCaseProvider, getGroupsLocallyUseCaseProvider, getEquipmentsLocallyUseCaseProvider, getWbsItemsLocallyUseCaseProvider, fetchSequencesUseCaseProvider, retrofitProvider, dataManagerProvider);
  }

  /**
   * Builds a presenter from instances the caller already holds, without going through any
   * provider.
   */
  public static MainPresenter newMainPresenter(
      GetSequencesLocallyUseCase getSequencesLocallyUseCase,
      GetShiftInfoUseCase getShiftInfoUseCase,
      CreateShiftReportUseCase createShiftReportUseCase,
      GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
      GetMaterialsLocallyUseCase getMaterialsLocallyUseCase,
      GetGroupsLocallyUseCase getGroupsLocallyUseCase,
      GetEquipmentsLocallyUseCase getEquipmentsLocallyUseCase,
      GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
      FetchSequencesUseCase fetchSequencesUseCase, Retrofit retrofit, DataManager dataManager) {
    return new MainPresenter(getSequencesLocallyUseCase, getShiftInfoUseCase, createShiftReportUseCase, getCompaniesLocallyUseCase, getMaterialsLocallyUseCase, getGroupsLocallyUseCase, getEquipmentsLocallyUseCase, getWbsItemsLocallyUseCase, fetchSequencesUseCase, retrofit, dataManager);
  }
}
