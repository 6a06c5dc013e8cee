/*
 * Builds MainPresenter instances for Dagger by holding one Provider per constructor dependency and
 * resolving them only when a presenter is requested. The constructor and the static create method
 * store eighteen providers: fifteen use cases, a DataManager, a Retrofit and an Activity. get()
 * pulls one value from each provider and passes them, in a fixed order, to the MainPresenter
 * constructor. newMainPresenter skips the providers and takes ready-made instances in the same
 * order.
 */
package com.ixvolor.pcs.ui.home;

import android.app.Activity;

import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.domain.FetchCompaniesUseCase;
import com.ixvolor.pcs.domain.FetchDefaultAssigneesUseCase;
import com.ixvolor.pcs.domain.FetchEquipmentsUseCase;
import com.ixvolor.pcs.domain.FetchGroupsUseCase;
import com.ixvolor.pcs.domain.FetchIssueCategoryUseCase;
import com.ixvolor.pcs.domain.FetchIssueStatusUseCase;
import com.ixvolor.pcs.domain.FetchMaterialsUseCase;
import com.ixvolor.pcs.domain.FetchRingsUseCase;
import com.ixvolor.pcs.domain.FetchSequencesUseCase;
import com.ixvolor.pcs.domain.FetchStaffsUseCase;
import com.ixvolor.pcs.domain.FetchWbsItemsUseCase;
import com.ixvolor.pcs.domain.FetchWeathersUseCase;
import com.ixvolor.pcs.domain.GetLastFetchTimeUseCase;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase;
import com.ixvolor.pcs.domain.SaveLastFetchTimeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements Dagger's Factory, so the graph can ask it for a MainPresenter through get(). Nothing
 * is built when the factory is created.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  /**
   * Each field is set once in the constructor and read only in get(), so the factory holds no
   * per-presenter state.
   */
  private final Provider<FetchCompaniesUseCase> fetchCompanyUseCaseProvider;

  private final Provider<FetchStaffsUseCase> fetchStaffUseCaseProvider;

  private final Provider<FetchIssueCategoryUseCase> fetchIssueCategoryUseCaseProvider;

  private final Provider<FetchIssueStatusUseCase> fetchIssueStatusUseCaseProvider;

  private final Provider<FetchDefaultAssigneesUseCase> fetchDefaultAssigneesUseCaseProvider;

  /**
   * Kept as getPairedUnitsUseCaseProvider. It is the sixth constructor argument and is passed
   * straight through under this name.
   */
  private final Provider<GetPairedUnitsUseCase> getPairedUnitsUseCaseProvider;

  private final Provider<GetLastFetchTimeUseCase> getLastFetchTimeUseCaseProvider;

  private final Provider<SaveLastFetchTimeUseCase> saveLastFetchTimeUseCaseProvider;

  private final Provider<FetchRingsUseCase> fetchRingsUseCaseProvider;

  private final Provider<FetchEquipmentsUseCase> fetchEquipmentsUseCaseProvider;

  private final Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider;

  private final Provider<FetchMaterialsUseCase> fetchMaterialsUseCaseProvider;

  private final Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider;

  private final Provider<FetchWbsItemsUseCase> fetchWbsItemsUseCaseProvider;

  private final Provider<FetchWeathersUseCase> fetchWeathersUseCaseProvider;

  /**
   * The DataManager, Retrofit and Activity providers are handled exactly like the use-case
   * providers and take the last three argument slots.
   */
  private final Provider<DataManager> dataManagerProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * The presenter receives whatever Activity this provider yields at the moment get() runs, not at
   * the moment the factory is constructed.
   */
  private final Provider<Activity> activityProvider;

  /**
   * The parameters are stored without checks. A null provider surfaces as a NullPointerException
   * only when get() dereferences it, not here.
   */
  public MainPresenter_Factory(Provider<FetchCompaniesUseCase> fetchCompanyUseCaseProvider,
      Provider<FetchStaffsUseCase> fetchStaffUseCaseProvider,
      Provider<FetchIssueCategoryUseCase> fetchIssueCategoryUseCaseProvider,
      Provider<FetchIssueStatusUseCase> fetchIssueStatusUseCaseProvider,
      Provider<FetchDefaultAssigneesUseCase> fetchDefaultAssigneesUseCaseProvider,
      Provider<GetPairedUnitsUseCase> getPairedUnitsUseCaseProvider,
      Provider<GetLastFetchTimeUseCase> getLastFetchTimeUseCaseProvider,
      Provider<SaveLastFetchTimeUseCase> saveLastFetchTimeUseCaseProvider,
      Provider<FetchRingsUseCase> fetchRingsUseCaseProvider,
      Provider<FetchEquipmentsUseCase> fetchEquipmentsUseCaseProvider,
      Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider,
      Provider<FetchMaterialsUseCase> fetchMaterialsUseCaseProvider,
      Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider,
      Provider<FetchWbsItemsUseCase> fetchWbsItemsUseCaseProvider,
      Provider<FetchWeathersUseCase> fetchWeathersUseCaseProvider,
      Provider<DataManager> dataManagerProvider, Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider) {
    // Each assignment copies one parameter into the field of the same name. The order of these
    // lines has no effect, because all the work happens later in get().
    this.fetchCompanyUseCaseProvider = fetchCompanyUseCaseProvider;
    this.fetchStaffUseCaseProvider = fetchStaffUseCaseProvider;
    this.fetchIssueCategoryUseCaseProvider = fetchIssueCategoryUseCaseProvider;
    this.fetchIssueStatusUseCaseProvider = fetchIssueStatusUseCaseProvider;
    this.fetchDefaultAssigneesUseCaseProvider = fetchDefaultAssigneesUseCaseProvider;
    this.getPairedUnitsUseCaseProvider = getPairedUnitsUseCaseProvider;
    this.getLastFetchTimeUseCaseProvider = getLastFetchTimeUseCaseProvider;
    this.saveLastFetchTimeUseCaseProvider = saveLastFetchTimeUseCaseProvider;
    this.fetchRingsUseCaseProvider = fetchRingsUseCaseProvider;
    this.fetchEquipmentsUseCaseProvider = fetchEquipmentsUseCaseProvider;
    this.fetchGroupsUseCaseProvider = fetchGroupsUseCaseProvider;
    this.fetchMaterialsUseCaseProvider = fetchMaterialsUseCaseProvider;
    this.fetchSequencesUseCaseProvider = fetchSequencesUseCaseProvider;
    this.fetchWbsItemsUseCaseProvider = fetchWbsItemsUseCaseProvider;
    this.fetchWeathersUseCaseProvider = fetchWeathersUseCaseProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.retrofitProvider = retrofitProvider;
    this.activityProvider = activityProvider;
  }

  /**
   * Satisfies Factory's get(), the single entry point the graph uses to obtain a presenter.
   */
  @Override
  public MainPresenter get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // from the companies use case to the activity, before the constructor runs. Each call builds a
    // new MainPresenter and queries every provider again. Whether two presenters share a
    // dependency depends on how each provider was bound. All eighteen parameter types are
    // distinct, so if MainPresenter's constructor is reordered, a mismatch here fails to compile
    // rather than passing the wrong object.
    return new MainPresenter(fetchCompanyUseCaseProvider.get(), fetchStaffUseCaseProvider.get(), fetchIssueCategoryUseCaseProvider.get(), fetchIssueStatusUseCaseProvider.get(), fetchDefaultAssigneesUseCaseProvider.get(), getPairedUnitsUseCaseProvider.get(), getLastFetchTimeUseCaseProvider.get(), saveLastFetchTimeUseCaseProvider.get(), fetchRingsUseCaseProvider.get(), fetchEquipmentsUseCaseProvider.get(), fetchGroupsUseCaseProvider.get(), fetchMaterialsUseCaseProvider.get(), fetchSequencesUseCaseProvider.get(), fetchWbsItemsUseCaseProvider.get(), fetchWeathersUseCaseProvider.get(), dataManagerProvider.get(), retrofitProvider.get(), activityProvider.get());
  }

  /**
   * Static counterpart to the constructor that takes the same eighteen providers in the same
   * order, so callers can get a factory without using new.
   */
  public static MainPresenter_Factory create(Provider<FetchCompaniesUseCase> fetchCompanyUseCaseProvider,
      Provider<FetchStaffsUseCase> fetchStaffUseCaseProvider,
      Provider<FetchIssueCategoryUseCase> fetchIssueCategoryUseCaseProvider,
      Provider<FetchIssueStatusUseCase> fetchIssueStatusUseCaseProvider,
      Provider<FetchDefaultAssigneesUseCase> fetchDefaultAssigneesUseCaseProvider,
      Provider<GetPairedUnitsUseCase> getPairedUnitsUseCaseProvider,
      Provider<GetLastFetchTimeUseCase> getLastFetchTimeUseCaseProvider,
      Provider<SaveLastFetchTimeUseCase> saveLastFetchTimeUseCaseProvider,
      Provider<FetchRingsUseCase> fetchRingsUseCaseProvider,
      Provider<FetchEquipmentsUseCase> fetchEquipmentsUseCaseProvider,
      Provider<FetchGroupsUseCase> fetchGroupsUseCaseProvider,
      Provider<FetchMaterialsUseCase> fetchMaterialsUseCaseProvider,
      Provider<FetchSequencesUseCase> fetchSequencesUseCaseProvider,
      Provider<FetchWbsItemsUseCase> fetchWbsItemsUseCaseProvider,
      Provider<FetchWeathersUseCase> fetchWeathersUseCaseProvider,
      Provider<DataManager> dataManagerProvider, Provider<Retrofit> retrofitProvider,
      Provider<Activity> activityProvider) {
    // Forwards every argument positionally. The parameter list must stay in step with the
    // constructor's, or the call stops compiling.
    return new MainPresenter_Factory(fetchCompanyUseCaseProvider, fetchStaffUseCaseProvider, fetchIssueCategoryUseCaseProvider, fetchIssueStatusUseCaseProvider, fetchDefaultAssigneesUseCaseProvider, getPairedUnitsUseCaseProvider, getLastFetchTimeUseCaseProvider, saveLastFetchTimeUseCaseProvider, fetchRingsUseCaseProvider, fetchEquipmentsUseCaseProvider, fetchGroupsUseCaseProvider, fetchMaterialsUseCaseProvider, fetchSequencesUseCaseProvider, fetchWbsItemsUseCaseProvider, fetchWeathersUseCaseProvider, dataManagerProvider, retrofitProvider, activityProvider);
  }

  /**
   * Builds a presenter directly from already-resolved dependencies, for callers that hold
   * instances rather than providers. No provider is consulted, so any scoping or reuse is left to
   * the caller.
   */
  public static MainPresenter newMainPresenter(FetchCompaniesUseCase fetchCompanyUseCase,
      FetchStaffsUseCase fetchStaffUseCase, FetchIssueCategoryUseCase fetchIssueCategoryUseCase,
      FetchIssueStatusUseCase fetchIssueStatusUseCase,
      FetchDefaultAssigneesUseCase fetchDefaultAssigneesUseCase,
      GetPairedUnitsUseCase getPairedUnitsUseCase,
      GetLastFetchTimeUseCase getLastFetchTimeUseCase,
      SaveLastFetchTimeUseCase saveLastFetchTimeUseCase, FetchRingsUseCase fetchRingsUseCase,
      FetchEquipmentsUseCase fetchEquipmentsUseCase, FetchGroupsUseCase fetchGroupsUseCase,
      FetchMaterialsUseCase fetchMaterialsUseCase, FetchSequencesUseCase fetchSequencesUseCase,
      FetchWbsItemsUseCase fetchWbsItemsUseCase, FetchWeathersUseCase fetchWeathersUseCase,
      DataManager dataManager, Retrofit retrofit, Activity activity) {
    // Passes the arguments in the same order as get(), so a presenter built here is wired
    // identically to one built through the providers.
    return new MainPresenter(fetchCompanyUseCase, fetchStaffUseCase, fetchIssueCategoryUseCase, fetchIssueStatusUseCase, fetchDefaultAssigneesUseCase, getPairedUnitsUseCase, getLastFetchTimeUseCase, saveLastFetchTimeUseCase, fetchRingsUseCase, fetchEquipmentsUseCase, fetchGroupsUseCase, fetchMaterialsUseCase, fetchSequencesUseCase, fetchWbsItemsUseCase, fetchWeathersUseCase, dataManager, retrofit, activity);
  }
}
