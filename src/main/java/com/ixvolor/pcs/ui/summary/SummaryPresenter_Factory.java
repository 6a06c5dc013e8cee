/*
 * Builds SummaryPresenter instances for Dagger from six providers, one per constructor argument.
 * Each get call asks every provider for a value and creates a new presenter, so whether
 * dependencies are shared depends on the providers' own scoping. create wraps a set of providers
 * in a factory, and newSummaryPresenter builds a presenter straight from ready values.
 */
package com.ixvolor.pcs.ui.summary;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.GetPairedUnitsLocallyUseCase;
import com.ixvolor.pcs.domain.GetReportsUseCase;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SummaryPresenter_Factory implements Factory<SummaryPresenter> {
  /**
   * Holds providers rather than values, so each dependency is resolved only when get runs.
   */
  private final Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider;

  private final Provider<GetReportsUseCase> getReportsUseCaseProvider;

  private final Provider<GetShiftsUseCase> getShiftsUseCaseProvider;

  private final Provider<GetPairedUnitsLocallyUseCase> getPairedUnitsLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DataManager> dataManagerProvider;

  public SummaryPresenter_Factory(
      Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider,
      Provider<GetReportsUseCase> getReportsUseCaseProvider,
      Provider<GetShiftsUseCase> getShiftsUseCaseProvider,
      Provider<GetPairedUnitsLocallyUseCase> getPairedUnitsLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider, Provider<DataManager> dataManagerProvider) {
    this.getSequencesLocallyUseCaseProvider = getSequencesLocallyUseCaseProvider;
    this.getReportsUseCaseProvider = getReportsUseCaseProvider;
    this.getShiftsUseCaseProvider = getShiftsUseCaseProvider;
    this.getPairedUnitsLocallyUseCaseProvider = getPairedUnitsLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SummaryPresenter get() {
    // The providers are queried in constructor order on every call, and nothing is cached, so
    // repeated calls return distinct presenters.
    return new SummaryPresenter(getSequencesLocallyUseCaseProvider.get(), getReportsUseCaseProvider.get(), getShiftsUseCaseProvider.get(), getPairedUnitsLocallyUseCaseProvider.get(), retrofitProvider.get(), dataManagerProvider.get());
  }

  /**
   * Same as the constructor; lets callers obtain a factory through a static method.
   */
  public static SummaryPresenter_Factory create(
      Provider<GetSequencesLocallyUseCase> getSequencesLocallyUseCaseProvider,
      Provider<GetReportsUseCase> getReportsUseCaseProvider,
      Provider<GetShiftsUseCase> getShiftsUseCaseProvider,
      Provider<GetPairedUnitsLocallyUseCase> getPairedUnitsLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider, Provider<DataManager> dataManagerProvider) {
    return new SummaryPresenter_Factory(getSequencesLocallyUseCaseProvider, getReportsUseCaseProvider, getShiftsUseCaseProvider, getPairedUnitsLocallyUseCaseProvider, retrofitProvider, dataManagerProvider);
  }

  /**
   * Bypasses the providers and passes the given objects straight to the presenter constructor.
   */
  public static SummaryPresenter newSummaryPresenter(
      GetSequencesLocallyUseCase getSequencesLocallyUseCase, GetReportsUseCase getReportsUseCase,
      GetShiftsUseCase getShiftsUseCase,
      GetPairedUnitsLocallyUseCase getPairedUnitsLocallyUseCase, Retrofit retrofit,
      DataManager dataManager) {
    return new SummaryPresenter(getSequencesLocallyUseCase, getReportsUseCase, getShiftsUseCase, getPairedUnitsLocallyUseCase, retrofit, dataManager);
  }
}
