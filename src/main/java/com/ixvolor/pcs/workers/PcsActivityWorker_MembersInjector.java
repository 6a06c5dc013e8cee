/*
 * Fills the dependency fields of a PcsActivityWorker through Dagger's MembersInjector contract,
 * without constructing the worker itself. The constructor or create captures one Provider per
 * dependency, and nothing is resolved until injectMembers runs. injectMembers asks each provider
 * for a value once and hands it to the matching static inject method. Each static method writes
 * one field directly, so the worker's fields must be visible from this package and must not be
 * final. Fields are assigned in the same order as the constructor parameters.
 */
package com.ixvolor.pcs.workers;

import com.ixvolor.pcs.domain.ClearReportAssigneeLocallyUseCase;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.DeleteShiftWeatherLocallyUseCase;
import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedActivitiesUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedSequenceUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedShiftReportUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedShiftWeatherUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedSignaturesUseCase;
import com.ixvolor.pcs.domain.SyncActivityUseCase;
import com.ixvolor.pcs.domain.SyncEquipementsUseCase;
import com.ixvolor.pcs.domain.SyncManPowerUseCase;
import com.ixvolor.pcs.domain.SyncMaterialUseCase;
import com.ixvolor.pcs.domain.SyncSequenceUseCase;
import com.ixvolor.pcs.domain.SyncShiftReportUseCase;
import com.ixvolor.pcs.domain.SyncShiftWeatherUseCase;
import com.ixvolor.pcs.domain.SyncSignatureUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PcsActivityWorker_MembersInjector implements MembersInjector<PcsActivityWorker> {
  /**
   * All eighteen providers are final and set once in the constructor, so one injector always draws
   * on the same sources. Only the objects those sources return may differ between calls.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider;

  private final Provider<SyncShiftReportUseCase> syncShiftReportUseCaseProvider;

  private final Provider<GetUnSyncedShiftReportUseCase> getUnSyncedShiftReportUseCaseProvider;

  private final Provider<GetUnSyncedShiftWeatherUseCase> getUnSyncedShiftWeatherUseCaseProvider;

  private final Provider<GetUnSyncedSequenceUseCase> getUnSyncedSequenceUseCaseProvider;

  private final Provider<GetUnSyncedActivitiesUseCase> getUnSyncedActivitiesUseCaseProvider;

  private final Provider<SyncShiftWeatherUseCase> syncShiftWeatherUseCaseProvider;

  private final Provider<DeleteShiftWeatherUseCase> deleteShiftWeatherUseCaseProvider;

  private final Provider<SyncSequenceUseCase> syncSequenceUseCaseProvider;

  private final Provider<SyncActivityUseCase> syncActivityUseCaseProvider;

  private final Provider<SyncMaterialUseCase> syncMaterialUseCaseProvider;

  private final Provider<SyncManPowerUseCase> syncManPowerUseCaseProvider;

  private final Provider<SyncEquipementsUseCase> syncEquipementsUseCaseProvider;

  private final Provider<GetUnSyncedSignaturesUseCase> getUnSyncedSignaturesUseCaseProvider;

  private final Provider<SyncSignatureUseCase> syncSignatureUseCaseProvider;

  private final Provider<ClearReportAssigneeLocallyUseCase> clearReportAssigneeLocallyUseCaseProvider;

  private final Provider<DeleteShiftWeatherLocallyUseCase> deleteShiftWeatherLocallyUseCaseProvider;

  /**
   * Only stores references and calls no get(). Building the injector therefore resolves no
   * dependency, and a provider passed as null is noticed only when injectMembers dereferences it.
   */
  public PcsActivityWorker_MembersInjector(Provider<Retrofit> retrofitProvider,
      Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider,
      Provider<SyncShiftReportUseCase> syncShiftReportUseCaseProvider,
      Provider<GetUnSyncedShiftReportUseCase> getUnSyncedShiftReportUseCaseProvider,
      Provider<GetUnSyncedShiftWeatherUseCase> getUnSyncedShiftWeatherUseCaseProvider,
      Provider<GetUnSyncedSequenceUseCase> getUnSyncedSequenceUseCaseProvider,
      Provider<GetUnSyncedActivitiesUseCase> getUnSyncedActivitiesUseCaseProvider,
      Provider<SyncShiftWeatherUseCase> syncShiftWeatherUseCaseProvider,
      Provider<DeleteShiftWeatherUseCase> deleteShiftWeatherUseCaseProvider,
      Provider<SyncSequenceUseCase> syncSequenceUseCaseProvider,
      Provider<SyncActivityUseCase> syncActivityUseCaseProvider,
      Provider<SyncMaterialUseCase> syncMaterialUseCaseProvider,
      Provider<SyncManPowerUseCase> syncManPowerUseCaseProvider,
      Provider<SyncEquipementsUseCase> syncEquipementsUseCaseProvider,
      Provider<GetUnSyncedSignaturesUseCase> getUnSyncedSignaturesUseCaseProvider,
      Provider<SyncSignatureUseCase> syncSignatureUseCaseProvider,
      Provider<ClearReportAssigneeLocallyUseCase> clearReportAssigneeLocallyUseCaseProvider,
      Provider<DeleteShiftWeatherLocallyUseCase> deleteShiftWeatherLocallyUseCaseProvider) {
    // Each parameter has a distinct Provider type, so assigning one to the wrong field is a
    // compile error rather than a silent mix-up.
    this.retrofitProvider = retrofitProvider;
    this.createShiftReportUseCaseProvider = createShiftReportUseCaseProvider;
    this.syncShiftReportUseCaseProvider = syncShiftReportUseCaseProvider;
    this.getUnSyncedShiftReportUseCaseProvider = getUnSyncedShiftReportUseCaseProvider;
    this.getUnSyncedShiftWeatherUseCaseProvider = getUnSyncedShiftWeatherUseCaseProvider;
    this.getUnSyncedSequenceUseCaseProvider = getUnSyncedSequenceUseCaseProvider;
    this.getUnSyncedActivitiesUseCaseProvider = getUnSyncedActivitiesUseCaseProvider;
    this.syncShiftWeatherUseCaseProvider = syncShiftWeatherUseCaseProvider;
    this.deleteShiftWeatherUseCaseProvider = deleteShiftWeatherUseCaseProvider;
    this.syncSequenceUseCaseProvider = syncSequenceUseCaseProvider;
    this.syncActivityUseCaseProvider = syncActivityUseCaseProvider;
    this.syncMaterialUseCaseProvider = syncMaterialUseCaseProvider;
    this.syncManPowerUseCaseProvider = syncManPowerUseCaseProvider;
    this.syncEquipementsUseCaseProvider = syncEquipementsUseCaseProvider;
    this.getUnSyncedSignaturesUseCaseProvider = getUnSyncedSignaturesUseCaseProvider;
    this.syncSignatureUseCaseProvider = syncSignatureUseCaseProvider;
    this.clearReportAssigneeLocallyUseCaseProvider = clearReportAssigneeLocallyUseCaseProvider;
    this.deleteShiftWeatherLocallyUseCaseProvider = deleteShiftWeatherLocallyUseCaseProvider;
  }

  /**
   * Takes the same parameters as the constructor but returns the interface type. Callers then
   * depend only on MembersInjector<PcsActivityWorker>, not on this class.
   */
  public static MembersInjector<PcsActivityWorker> create(
      Provider<Retrofit> retrofitProvider,
      Provider<CreateShiftReportUseCase> createShiftReportUseCaseProvider,
      Provider<SyncShiftReportUseCase> syncShiftReportUseCaseProvider,
      Provider<GetUnSyncedShiftReportUseCase> getUnSyncedShiftReportUseCaseProvider,
      Provider<GetUnSyncedShiftWeatherUseCase> getUnSyncedShiftWeatherUseCaseProvider,
      Provider<GetUnSyncedSequenceUseCase> getUnSyncedSequenceUseCaseProvider,
      Provider<GetUnSyncedActivitiesUseCase> getUnSyncedActivitiesUseCaseProvider,
      Provider<SyncShiftWeatherUseCase> syncShiftWeatherUseCaseProvider,
      Provider<DeleteShiftWeatherUseCase> deleteShiftWeatherUseCaseProvider,
      Provider<SyncSequenceUseCase> syncSequenceUseCaseProvider,
      Provider<SyncActivityUseCase> syncActivityUseCaseProvider,
      Provider<SyncMaterialUseCase> syncMaterialUseCaseProvider,
      Provider<SyncManPowerUseCase> syncManPowerUseCaseProvider,
      Provider<SyncEquipementsUseCase> syncEquipementsUseCaseProvider,
      Provider<GetUnSyncedSignaturesUseCase> getUnSyncedSignaturesUseCaseProvider,
      Provider<SyncSignatureUseCase> syncSignatureUseCaseProvider,
      Provider<ClearReportAssigneeLocallyUseCase> clearReportAssigneeLocallyUseCaseProvider,
      Provider<DeleteShiftWeatherLocallyUseCase> deleteShiftWeatherLocallyUseCaseProvider) {
    // Passes the arguments through in declaration order. Adding a dependency means extending the
    // fields, the constructor, this call and injectMembers together.
    return new PcsActivityWorker_MembersInjector(retrofitProvider, createShiftReportUseCaseProvider, syncShiftReportUseCaseProvider, getUnSyncedShiftReportUseCaseProvider, getUnSyncedShiftWeatherUseCaseProvider, getUnSyncedSequenceUseCaseProvider, getUnSyncedActivitiesUseCaseProvider, syncShiftWeatherUseCaseProvider, deleteShiftWeatherUseCaseProvider, syncSequenceUseCaseProvider, syncActivityUseCaseProvider, syncMaterialUseCaseProvider, syncManPowerUseCaseProvider, syncEquipementsUseCaseProvider, getUnSyncedSignaturesUseCaseProvider, syncSignatureUseCaseProvider, clearReportAssigneeLocallyUseCaseProvider, deleteShiftWeatherLocallyUseCaseProvider);
  }

  /**
   * Resolves every provider at call time and assigns the results in the listed order, Retrofit
   * first. A provider that throws stops the sequence partway, so earlier fields stay set and later
   * ones are untouched. Calling this again on the same worker overwrites all eighteen fields with
   * newly obtained values.
   */
  @Override
  public void injectMembers(PcsActivityWorker instance) {
    // get() is called here rather than in the constructor, so each injection receives whatever the
    // binding supplies at that moment. The binding, not this class, decides whether that is a new
    // object or a shared one.
    injectRetrofit(instance, retrofitProvider.get());
    injectCreateShiftReportUseCase(instance, createShiftReportUseCaseProvider.get());
    injectSyncShiftReportUseCase(instance, syncShiftReportUseCaseProvider.get());
    injectGetUnSyncedShiftReportUseCase(instance, getUnSyncedShiftReportUseCaseProvider.get());
    injectGetUnSyncedShiftWeatherUseCase(instance, getUnSyncedShiftWeatherUseCaseProvider.get());
    injectGetUnSyncedSequenceUseCase(instance, getUnSyncedSequenceUseCaseProvider.get());
    injectGetUnSyncedActivitiesUseCase(instance, getUnSyncedActivitiesUseCaseProvider.get());
    injectSyncShiftWeatherUseCase(instance, syncShiftWeatherUseCaseProvider.get());
    // deleteShiftWeatherUseCase and deleteShiftWeatherLocallyUseCase are separate fields with
    // separate providers, and a full injection fills both.
    injectDeleteShiftWeatherUseCase(instance, deleteShiftWeatherUseCaseProvider.get());
    injectSyncSequenceUseCase(instance, syncSequenceUseCaseProvider.get());
    injectSyncActivityUseCase(instance, syncActivityUseCaseProvider.get());
    injectSyncMaterialUseCase(instance, syncMaterialUseCaseProvider.get());
    injectSyncManPowerUseCase(instance, syncManPowerUseCaseProvider.get());
    injectSyncEquipementsUseCase(instance, syncEquipementsUseCaseProvider.get());
    injectGetUnSyncedSignaturesUseCase(instance, getUnSyncedSignaturesUseCaseProvider.get());
    injectSyncSignatureUseCase(instance, syncSignatureUseCaseProvider.get());
    injectClearReportAssigneeLocallyUseCase(instance, clearReportAssigneeLocallyUseCaseProvider.get());
    // This is the last provider read. Because the order matches the constructor, each line here
    // maps to its constructor parameter by position.
    injectDeleteShiftWeatherLocallyUseCase(instance, deleteShiftWeatherLocallyUseCaseProvider.get());
  }

  /**
   * Each static inject method sets exactly one field and does nothing else. Code that builds a
   * worker by hand, such as a test, can fill only the fields it needs. Fields it skips keep
   * whatever value the worker already had.
   */
  public static void injectRetrofit(PcsActivityWorker instance, Retrofit retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectCreateShiftReportUseCase(PcsActivityWorker instance,
      CreateShiftReportUseCase createShiftReportUseCase) {
    instance.createShiftReportUseCase = createShiftReportUseCase;
  }

  public static void injectSyncShiftReportUseCase(PcsActivityWorker instance,
      SyncShiftReportUseCase syncShiftReportUseCase) {
    instance.syncShiftReportUseCase = syncShiftReportUseCase;
  }

  /**
   * The argument is stored as given, so a null here leaves the worker with a null field instead of
   * failing at injection time.
   */
  public static void injectGetUnSyncedShiftReportUseCase(PcsActivityWorker instance,
      GetUnSyncedShiftReportUseCase getUnSyncedShiftReportUseCase) {
    instance.getUnSyncedShiftReportUseCase = getUnSyncedShiftReportUseCase;
  }

  public static void injectGetUnSyncedShiftWeatherUseCase(PcsActivityWorker instance,
      GetUnSyncedShiftWeatherUseCase getUnSyncedShiftWeatherUseCase) {
    instance.getUnSyncedShiftWeatherUseCase = getUnSyncedShiftWeatherUseCase;
  }

  public static void injectGetUnSyncedSequenceUseCase(PcsActivityWorker instance,
      GetUnSyncedSequenceUseCase getUnSyncedSequenceUseCase) {
    instance.getUnSyncedSequenceUseCase = getUnSyncedSequenceUseCase;
  }

  public static void injectGetUnSyncedActivitiesUseCase(PcsActivityWorker instance,
      GetUnSyncedActivitiesUseCase getUnSyncedActivitiesUseCase) {
    instance.getUnSyncedActivitiesUseCase = getUnSyncedActivitiesUseCase;
  }

  public static void injectSyncShiftWeatherUseCase(PcsActivityWorker instance,
      SyncShiftWeatherUseCase syncShiftWeatherUseCase) {
    instance.syncShiftWeatherUseCase = syncShiftWeatherUseCase;
  }

  public static void injectDeleteShiftWeatherUseCase(PcsActivityWorker instance,
      DeleteShiftWeatherUseCase deleteShiftWeatherUseCase) {
    instance.deleteShiftWeatherUseCase = deleteShiftWeatherUseCase;
  }

  /**
   * Only the field reference changes, and the object passed in is stored without being inspected
   * or copied.
   */
  public static void injectSyncSequenceUseCase(PcsActivityWorker instance,
      SyncSequenceUseCase syncSequenceUseCase) {
    instance.syncSequenceUseCase = syncSequenceUseCase;
  }

  /**
   * The parameter type ties this setter to the syncActivityUseCase field, so passing any other use
   * case type does not compile.
   */
  public static void injectSyncActivityUseCase(PcsActivityWorker instance,
      SyncActivityUseCase syncActivityUseCase) {
    instance.syncActivityUseCase = syncActivityUseCase;
  }

  public static void injectSyncMaterialUseCase(PcsActivityWorker instance,
      SyncMaterialUseCase syncMaterialUseCase) {
    instance.syncMaterialUseCase = syncMaterialUseCase;
  }

  public static void injectSyncManPowerUseCase(PcsActivityWorker instance,
      SyncManPowerUseCase syncManPowerUseCase) {
    instance.syncManPowerUseCase = syncManPowerUseCase;
  }

  public static void injectSyncEquipementsUseCase(PcsActivityWorker instance,
      SyncEquipementsUseCase syncEquipementsUseCase) {
    instance.syncEquipementsUseCase = syncEquipementsUseCase;
  }

  public static void injectGetUnSyncedSignaturesUseCase(PcsActivityWorker instance,
      GetUnSyncedSignaturesUseCase getUnSyncedSignaturesUseCase) {
    instance.getUnSyncedSignaturesUseCase = getUnSyncedSignaturesUseCase;
  }

  public static void injectSyncSignatureUseCase(PcsActivityWorker instance,
      SyncSignatureUseCase syncSignatureUseCase) {
    instance.syncSignatureUseCase = syncSignatureUseCase;
  }

  /**
   * Being public and static, this method lets any class that can see it reassign the field after
   * injectMembers has run.
   */
  public static void injectClearReportAssigneeLocallyUseCase(PcsActivityWorker instance,
      ClearReportAssigneeLocallyUseCase clearReportAssigneeLocallyUseCase) {
    instance.clearReportAssigneeLocallyUseCase = clearReportAssigneeLocallyUseCase;
  }

  /**
   * injectMembers calls this setter last, so in a full injection this field is the final one
   * written.
   */
  public static void injectDeleteShiftWeatherLocallyUseCase(PcsActivityWorker instance,
      DeleteShiftWeatherLocallyUseCase deleteShiftWeatherLocallyUseCase) {
    instance.deleteShiftWeatherLocallyUseCase = deleteShiftWeatherLocallyUseCase;
  }
}
