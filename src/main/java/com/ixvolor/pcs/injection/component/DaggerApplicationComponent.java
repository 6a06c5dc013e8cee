/*
 * Builds and holds the object graph this Dagger component hands out: Retrofit networking,
 * preference storage, threading, job scheduling, and local/remote data-source pairs combined into
 * repositories, plus the use cases injected into PcsActivityWorker. Builder collects the module
 * instances, requiring ApplicationModule and creating the rest with their no-argument
 * constructors. The constructor then runs initialize, which wires every provider in dependency
 * order. Most providers are wrapped in DoubleCheck, so each such object is created once per
 * component on its first get() and shared afterwards. Several repository accessors and all worker
 * use cases are instead built fresh on every call, around those shared objects.
 */
package com.ixvolor.pcs.injection.component;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;

import com.birbit.android.jobqueue.JobManager;
import com.ixvolor.pcs.data.AssigneeDataSource;
import com.ixvolor.pcs.data.AssigneeRepository;
import com.ixvolor.pcs.data.AttachDataSource;
import com.ixvolor.pcs.data.AttachRepository;
import com.ixvolor.pcs.data.AttachRepository_Factory;
import com.ixvolor.pcs.data.CompanyDataSource;
import com.ixvolor.pcs.data.CompanyRepository;
import com.ixvolor.pcs.data.CompanyRepository_Factory;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.DataManager_Factory;
import com.ixvolor.pcs.data.IssueCategoryDataSource;
import com.ixvolor.pcs.data.IssueCategoryRepository;
import com.ixvolor.pcs.data.IssueDataSource;
import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.data.IssueRepository_Factory;
import com.ixvolor.pcs.data.IssueStatusDataSource;
import com.ixvolor.pcs.data.IssueStatusRepository;
import com.ixvolor.pcs.data.LastFetchTimeDataSource;
import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.data.LastFetchTimeRepository_Factory;
import com.ixvolor.pcs.data.PcsActivityDataSource;
import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.PcsActivityRepository_Factory;
import com.ixvolor.pcs.data.PcsSettingDataSource;
import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.PostDataSource;
import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.data.PostRepository_Factory;
import com.ixvolor.pcs.data.ReportDataSource;
import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.RingDataSource;
import com.ixvolor.pcs.data.RingRepository;
import com.ixvolor.pcs.data.RingRepository_Factory;
import com.ixvolor.pcs.data.StaffDataSource;
import com.ixvolor.pcs.data.StaffRepository;
import com.ixvolor.pcs.data.UnitDataSource;
import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.data.UnitRepository_Factory;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.PreferenceHelper_Factory;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.domain.ClearReportAssigneeLocallyUseCase;
import com.ixvolor.pcs.domain.ClearReportAssigneeLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteShiftWeatherLocallyUseCase;
import com.ixvolor.pcs.domain.DeleteShiftWeatherLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase;
import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase_Factory;
import com.ixvolor.pcs.domain.GetUnSyncedActivitiesUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedActivitiesUseCase_Factory;
import com.ixvolor.pcs.domain.GetUnSyncedSequenceUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedSequenceUseCase_Factory;
import com.ixvolor.pcs.domain.GetUnSyncedShiftReportUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedShiftReportUseCase_Factory;
import com.ixvolor.pcs.domain.GetUnSyncedShiftWeatherUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedShiftWeatherUseCase_Factory;
import com.ixvolor.pcs.domain.GetUnSyncedSignaturesUseCase;
import com.ixvolor.pcs.domain.GetUnSyncedSignaturesUseCase_Factory;
import com.ixvolor.pcs.domain.SyncActivityUseCase;
import com.ixvolor.pcs.domain.SyncActivityUseCase_Factory;
import com.ixvolor.pcs.domain.SyncEquipementsUseCase;
import com.ixvolor.pcs.domain.SyncEquipementsUseCase_Factory;
import com.ixvolor.pcs.domain.SyncManPowerUseCase;
import com.ixvolor.pcs.domain.SyncManPowerUseCase_Factory;
import com.ixvolor.pcs.domain.SyncMaterialUseCase;
import com.ixvolor.pcs.domain.SyncMaterialUseCase_Factory;
import com.ixvolor.pcs.domain.SyncSequenceUseCase;
import com.ixvolor.pcs.domain.SyncSequenceUseCase_Factory;
import com.ixvolor.pcs.domain.SyncShiftReportUseCase;
import com.ixvolor.pcs.domain.SyncShiftReportUseCase_Factory;
import com.ixvolor.pcs.domain.SyncShiftWeatherUseCase;
import com.ixvolor.pcs.domain.SyncShiftWeatherUseCase_Factory;
import com.ixvolor.pcs.domain.SyncSignatureUseCase;
import com.ixvolor.pcs.domain.SyncSignatureUseCase_Factory;
import com.ixvolor.pcs.executor.JobExecutor;
import com.ixvolor.pcs.executor.JobExecutor_Factory;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.executor.UIThread;
import com.ixvolor.pcs.executor.UIThread_Factory;
import com.ixvolor.pcs.injection.module.ApplicationModule;
import com.ixvolor.pcs.injection.module.ApplicationModule_JobManagerFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_JobSchedulerFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvideApplicationContextFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvideInnovatubeServiceFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvidePostExecutionThreadFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvideRealmHelperFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvideRetrofitInstanceFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.ixvolor.pcs.injection.module.ApplicationModule_ProvideThreadExecutorFactory;
import com.ixvolor.pcs.injection.module.AttachRepositoryModule2;
import com.ixvolor.pcs.injection.module.AttachRepositoryModule2_ProvideAttachLocalDataSourceFactory;
import com.ixvolor.pcs.injection.module.AttachRepositoryModule2_ProvideAttachRemoteDataSourceFactory;
import com.ixvolor.pcs.injection.module.CompanyRepositoryModule2;
import com.ixvolor.pcs.injection.module.CompanyRepositoryModule2_ProvideLocalDataSourceFactory;
import com.ixvolor.pcs.injection.module.CompanyRepositoryModule2_ProvideRemoteDataSourceFactory;
import com.ixvolor.pcs.injection.module.DefaultAssigneeRepositoryModule2;
import com.ixvolor.pcs.injection.module.DefaultAssigneeRepositoryModule2_ProvideLocalDataSourceFactory;
import com.ixvolor.pcs.injection.module.DefaultAssigneeRepositoryModule2_ProvideRemoteDataSourceFactory;
import com.ixvolor.pcs.injection.module.IssueCategoryRepositoryModule2;
import com.ixvolor.pcs.injection.module.IssueCategoryRepositoryModule2_ProvideLocalIssueCategoryDataSourceFactory;
import com.ixvolor.pcs.injection.module.IssueCategoryRepositoryModule2_ProvideRemoteIssueCategoryDataSourceFactory;
import com.ixvolor.pcs.injection.module.IssueRepositoryModule2;
import com.ixvolor.pcs.injection.module.IssueRepositoryModule2_ProvideIssueLocalDataSourceFactory;
import com.ixvolor.pcs.injection.module.IssueRepositoryModule2_ProvideIssueRemoteDataSourceFactory;
import com.ixvolor.pcs.injection.module.IssueStatusRepositoryModule2;
import com.ixvolor.pcs.injection.module.IssueStatusRepositoryModule2_ProvideLocalIssueStatusDataSourceFactory;
import com.ixvolor.pcs.injection.module.IssueStatusRepositoryModule2_ProvideRemoteIssueStatusDataSourceFactory;
import com.ixvolor.pcs.injection.module.LastFetchTimeRepositoryModule;
import com.ixvolor.pcs.injection.module.LastFetchTimeRepositoryModule_ProvideLocalLastFetchTimeDataSourceFactory;
import com.ixvolor.pcs.injection.module.LastFetchTimeRepositoryModule_ProvideRemoteLastFetchTimeDataSourceFactory;
import com.ixvolor.pcs.injection.module.PcsActivityRepositoryModule;
import com.ixvolor.pcs.injection.module.PcsActivityRepositoryModule_ProvideLocalPcsActivityDataSourceFactory;
import com.ixvolor.pcs.injection.module.PcsActivityRepositoryModule_ProvideRemotePcsActivityDataSourceFactory;
import com.ixvolor.pcs.injection.module.PcsSettingRepositoryModule;
import com.ixvolor.pcs.injection.module.PcsSettingRepositoryModule_ProvideLocalPcsSettingDataSourceFactory;
import com.ixvolor.pcs.injection.module.PcsSettingRepositoryModule_ProvideRemotePcsSettingDataSourceFactory;
import com.ixvolor.pcs.injection.module.PostRepositoryModule2;
import com.ixvolor.pcs.injection.module.PostRepositoryModule2_ProvidePostLocalDataSourceFactory;
import com.ixvolor.pcs.injection.module.PostRepositoryModule2_ProvidePostRemoteDataSourceFactory;
import com.ixvolor.pcs.injection.module.ReportRepositoryModule2;
import com.ixvolor.pcs.injection.module.ReportRepositoryModule2_ProvideLocalReportAssigneeDataSourceFactory;
import com.ixvolor.pcs.injection.module.ReportRepositoryModule2_ProvideRemoteReportAssigneeDataSourceFactory;
import com.ixvolor.pcs.injection.module.RingRepositoryModule2;
import com.ixvolor.pcs.injection.module.RingRepositoryModule2_ProvideLocalRingDataSourceFactory;
import com.ixvolor.pcs.injection.module.RingRepositoryModule2_ProvideRemoteRingDataSourceFactory;
import com.ixvolor.pcs.injection.module.StaffRepositoryModule2;
import com.ixvolor.pcs.injection.module.StaffRepositoryModule2_ProvideLocalStaffDataSourceFactory;
import com.ixvolor.pcs.injection.module.StaffRepositoryModule2_ProvideRemoteStaffDataSourceFactory;
import com.ixvolor.pcs.injection.module.UnitRepositoryModule2;
import com.ixvolor.pcs.injection.module.UnitRepositoryModule2_ProvideUnitLocalDataSourceFactory;
import com.ixvolor.pcs.injection.module.UnitRepositoryModule2_ProvideUnitRemoteDataSourceFactory;
import com.ixvolor.pcs.ui.fcm.FirebaseMessagingService;
import com.ixvolor.pcs.workers.PcsActivityWorker;
import com.ixvolor.pcs.workers.PcsActivityWorker_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements ApplicationComponent by sending each accessor either to a provider field or to a
 * direct constructor call. Provided objects are produced lazily, on get(), not while the component
 * is constructed. One instance corresponds to one set of per-component singletons. Building a
 * second component, from the same Builder or another, therefore yields a separate Retrofit,
 * preference helper, set of data sources and cached repositories.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Every Provider field except provideRealmHelperProvider is assigned a DoubleCheck wrapper in
   * initialize. That wrapper calls the underlying factory on the first get() and returns that same
   * object from every later get(). All the fields are written only in initialize and only read
   * afterwards.
   */
  private Provider<JobScheduler> jobSchedulerProvider;

  private Provider<JobExecutor> jobExecutorProvider;

  private Provider<ThreadExecutor> provideThreadExecutorProvider;

  private Provider<UIThread> uIThreadProvider;

  private Provider<PostExecutionThread> providePostExecutionThreadProvider;

  private Provider<DataManager> dataManagerProvider;

  /**
   * Local and remote data sources come in pairs of the same interface type. Every repository built
   * from a pair takes the local source first and the remote source second. Because both have the
   * same type, swapping the two arguments in a factory call would still compile but would silently
   * reverse their roles.
   */
  private Provider<RingDataSource> provideLocalRingDataSourceProvider;

  private Provider<RingDataSource> provideRemoteRingDataSourceProvider;

  private Provider<RingRepository> ringRepositoryProvider;

  private Provider<UnitDataSource> provideUnitLocalDataSourceProvider;

  private Provider<JobManager> jobManagerProvider;

  private Provider<UnitDataSource> provideUnitRemoteDataSourceProvider;

  private Provider<UnitRepository> unitRepositoryProvider;

  /**
   * These two hold the company data sources. The matching fields with suffix 2 hold the assignee
   * data sources, because both modules expose provider methods named provideLocalDataSource and
   * provideRemoteDataSource.
   */
  private Provider<CompanyDataSource> provideLocalDataSourceProvider;

  private Provider<CompanyDataSource> provideRemoteDataSourceProvider;

  private Provider<CompanyRepository> companyRepositoryProvider;

  private Provider<IssueCategoryDataSource> provideLocalIssueCategoryDataSourceProvider;

  private Provider<IssueCategoryDataSource> provideRemoteIssueCategoryDataSourceProvider;

  private Provider<StaffDataSource> provideLocalStaffDataSourceProvider;

  private Provider<StaffDataSource> provideRemoteStaffDataSourceProvider;

  private Provider<IssueStatusDataSource> provideLocalIssueStatusDataSourceProvider;

  private Provider<IssueStatusDataSource> provideRemoteIssueStatusDataSourceProvider;

  /**
   * Root of the preference chain. This cached SharedPreferences feeds preferenceHelperProvider,
   * which reaches Retrofit, DataManager, several local data sources, and the attach, issue, post,
   * report and pcs-activity repositories.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<PreferenceHelper> preferenceHelperProvider;

  private Provider<LastFetchTimeDataSource> provideLocalLastFetchTimeDataSourceProvider;

  private Provider<LastFetchTimeDataSource> provideRemoteLastFetchTimeDataSourceProvider;

  /**
   * Assignee counterparts of the unsuffixed company fields. Their type is AssigneeDataSource
   * rather than CompanyDataSource, so confusing the two pairs fails to compile instead of
   * miswiring.
   */
  private Provider<AssigneeDataSource> provideLocalDataSourceProvider2;

  private Provider<AssigneeDataSource> provideRemoteDataSourceProvider2;

  private Provider<ReportDataSource> provideLocalReportAssigneeDataSourceProvider;

  private Provider<ReportDataSource> provideRemoteReportAssigneeDataSourceProvider;

  private Provider<AttachDataSource> provideAttachLocalDataSourceProvider;

  private Provider<AttachDataSource> provideAttachRemoteDataSourceProvider;

  private Provider<AttachRepository> attachRepositoryProvider;

  private Provider<IssueDataSource> provideIssueLocalDataSourceProvider;

  private Provider<IssueDataSource> provideIssueRemoteDataSourceProvider;

  private Provider<IssueRepository> issueRepositoryProvider;

  private Provider<PostDataSource> providePostLocalDataSourceProvider;

  private Provider<PostDataSource> providePostRemoteDataSourceProvider;

  private Provider<PostRepository> postRepositoryProvider;

  private Provider<PcsSettingDataSource> provideLocalPcsSettingDataSourceProvider;

  private Provider<PcsSettingDataSource> provideRemotePcsSettingDataSourceProvider;

  private Provider<PcsActivityDataSource> provideLocalPcsActivityDataSourceProvider;

  private Provider<PcsActivityDataSource> provideRemotePcsActivityDataSourceProvider;

  /**
   * Kept after initialize because context() and application() call into the module directly on
   * every invocation, not through a cached provider.
   */
  private ApplicationModule applicationModule;

  /**
   * Held as the concrete factory and, unlike every other provider, not wrapped in DoubleCheck.
   * Each dependent that asks it for a value invokes the module method again. Whether that yields a
   * new helper each time is decided by ApplicationModule.
   */
  private ApplicationModule_ProvideRealmHelperFactory provideRealmHelperProvider;

  private Provider<Retrofit> provideRetrofitInstanceProvider;

  /**
   * Built from the cached Retrofit. This one service object is shared by DataManager, by
   * inploiService() and by every remote data source of this component.
   */
  private Provider<RetrofitService> provideInnovatubeServiceProvider;

  /**
   * Private so that instances come only from Builder.build. build has already filled every module
   * field that initialize reads.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for creating the component. applicationModule(...) must be called on the returned
   * builder before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates every provider once, ordered so each provider is assigned before any later factory
   * receives it. Factories capture the field value at the moment they are created. Moving an
   * assignment above one of its dependencies would therefore hand the factory a null field,
   * failing only later on get(). Only the chain of factories is built here; the objects themselves
   * appear on first use.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Saved for context() and application(). The factories below read builder.applicationModule
    // directly instead of this field.
    this.applicationModule = builder.applicationModule;
    this.provideRealmHelperProvider =
        ApplicationModule_ProvideRealmHelperFactory.create(builder.applicationModule);

    // Cached so that the preference helper, and everything built on it, reads one
    // SharedPreferences object.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(builder.applicationModule));

    this.preferenceHelperProvider =
        DoubleCheck.provider(
            PreferenceHelper_Factory.create(provideSharedPreferencesProvider));

    // Retrofit depends on the module, the uncached realm-helper factory and the preference helper,
    // so both must already be assigned here. DoubleCheck makes the resulting Retrofit a single
    // per-component object, returned by retrofit() and injected into PcsActivityWorker.
    this.provideRetrofitInstanceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRetrofitInstanceFactory.create(
                builder.applicationModule,
                provideRealmHelperProvider,
                preferenceHelperProvider));

    // Holds the Retrofit provider rather than a Retrofit. The first get() on the service therefore
    // also forces Retrofit and the preference chain into existence if nothing has asked for them
    // yet.
    this.provideInnovatubeServiceProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideInnovatubeServiceFactory.create(
                builder.applicationModule, provideRetrofitInstanceProvider));

    // DataManager combines the service, the preference helper and the realm helper. Since
    // DataManager is cached, the realm helper it receives is fixed at its first creation, even
    // though the realm-helper factory itself is not cached.
    this.dataManagerProvider =
        DoubleCheck.provider(
            DataManager_Factory.create(
                provideInnovatubeServiceProvider,
                preferenceHelperProvider,
                provideRealmHelperProvider));

    // Read only by jobScheduler(); nothing else in the graph depends on it.
    this.jobSchedulerProvider =
        DoubleCheck.provider(
            ApplicationModule_JobSchedulerFactory.create(builder.applicationModule));

    // JobExecutor needs no dependencies. Its cached provider is handed to the module's
    // thread-executor method on the next step. threadExecutor() and every use case then share
    // whatever that method returned on its first call.
    this.jobExecutorProvider = DoubleCheck.provider(JobExecutor_Factory.create());

    this.provideThreadExecutorProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideThreadExecutorFactory.create(
                builder.applicationModule, jobExecutorProvider));

    // Same pattern as the executor pair above. The cached UIThread provider goes to the module,
    // whose result becomes the shared PostExecutionThread.
    this.uIThreadProvider = DoubleCheck.provider(UIThread_Factory.create());

    this.providePostExecutionThreadProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvidePostExecutionThreadFactory.create(
                builder.applicationModule, uIThreadProvider));

    // Ring pair: the local source takes the preference helper and the remote source takes the
    // service. ringRepositoryProvider just below needs both already assigned.
    this.provideLocalRingDataSourceProvider =
        DoubleCheck.provider(
            RingRepositoryModule2_ProvideLocalRingDataSourceFactory.create(
                builder.ringRepositoryModule2, preferenceHelperProvider));

    this.provideRemoteRingDataSourceProvider =
        DoubleCheck.provider(
            RingRepositoryModule2_ProvideRemoteRingDataSourceFactory.create(
                builder.ringRepositoryModule2, provideInnovatubeServiceProvider));

    // Ring, unit and company repositories are themselves cached. Their accessors return the same
    // object on every call, unlike most repositories further down.
    this.ringRepositoryProvider =
        DoubleCheck.provider(
            RingRepository_Factory.create(
                provideLocalRingDataSourceProvider, provideRemoteRingDataSourceProvider));

    // The unit local source comes before jobManagerProvider. jobManagerProvider, though, must
    // precede the unit remote source, which is its only consumer in this component.
    this.provideUnitLocalDataSourceProvider =
        DoubleCheck.provider(
            UnitRepositoryModule2_ProvideUnitLocalDataSourceFactory.create(
                builder.unitRepositoryModule2, preferenceHelperProvider));

    this.jobManagerProvider =
        DoubleCheck.provider(ApplicationModule_JobManagerFactory.create(builder.applicationModule));

    // The only remote source that also needs the job manager; every other remote source takes just
    // the service.
    this.provideUnitRemoteDataSourceProvider =
        DoubleCheck.provider(
            UnitRepositoryModule2_ProvideUnitRemoteDataSourceFactory.create(
                builder.unitRepositoryModule2, provideInnovatubeServiceProvider, jobManagerProvider));

    this.unitRepositoryProvider =
        DoubleCheck.provider(
            UnitRepository_Factory.create(
                provideUnitLocalDataSourceProvider, provideUnitRemoteDataSourceProvider));

    // Company and several other local sources take only their module. The ring, unit, staff,
    // last-fetch, report, pcs-setting and pcs-activity local sources also take the preference
    // helper.
    this.provideLocalDataSourceProvider =
        DoubleCheck.provider(
            CompanyRepositoryModule2_ProvideLocalDataSourceFactory.create(
                builder.companyRepositoryModule2));

    this.provideRemoteDataSourceProvider =
        DoubleCheck.provider(
            CompanyRepositoryModule2_ProvideRemoteDataSourceFactory.create(
                builder.companyRepositoryModule2, provideInnovatubeServiceProvider));

    this.companyRepositoryProvider =
        DoubleCheck.provider(
            CompanyRepository_Factory.create(
                provideLocalDataSourceProvider, provideRemoteDataSourceProvider));

    // Sources cached from here on include those for issue category, staff, issue status, last
    // fetch, assignee, report, pcs setting and pcs activity. Their repositories are not cached
    // here: the accessors further down wrap these shared sources in a new repository on each call.
    this.provideLocalIssueCategoryDataSourceProvider =
        DoubleCheck.provider(
            IssueCategoryRepositoryModule2_ProvideLocalIssueCategoryDataSourceFactory.create(
                builder.issueCategoryRepositoryModule2));

    this.provideRemoteIssueCategoryDataSourceProvider =
        DoubleCheck.provider(
            IssueCategoryRepositoryModule2_ProvideRemoteIssueCategoryDataSourceFactory.create(
                builder.issueCategoryRepositoryModule2, provideInnovatubeServiceProvider));

    this.provideLocalStaffDataSourceProvider =
        DoubleCheck.provider(
            StaffRepositoryModule2_ProvideLocalStaffDataSourceFactory.create(
                builder.staffRepositoryModule2, preferenceHelperProvider));

    this.provideRemoteStaffDataSourceProvider =
        DoubleCheck.provider(
            StaffRepositoryModule2_ProvideRemoteStaffDataSourceFactory.create(
                builder.staffRepositoryModule2, provideInnovatubeServiceProvider));

    this.provideLocalIssueStatusDataSourceProvider =
        DoubleCheck.provider(
            IssueStatusRepositoryModule2_ProvideLocalIssueStatusDataSourceFactory.create(
                builder.issueStatusRepositoryModule2));

    this.provideRemoteIssueStatusDataSourceProvider =
        DoubleCheck.provider(
            IssueStatusRepositoryModule2_ProvideRemoteIssueStatusDataSourceFactory.create(
                builder.issueStatusRepositoryModule2, provideInnovatubeServiceProvider));

    // Last-fetch pair: the local side reads the preference helper and the remote side the service,
    // the same split used for ring, staff, report and the pcs pairs.
    this.provideLocalLastFetchTimeDataSourceProvider =
        DoubleCheck.provider(
            LastFetchTimeRepositoryModule_ProvideLocalLastFetchTimeDataSourceFactory.create(
                builder.lastFetchTimeRepositoryModule, preferenceHelperProvider));

    this.provideRemoteLastFetchTimeDataSourceProvider =
        DoubleCheck.provider(
            LastFetchTimeRepositoryModule_ProvideRemoteLastFetchTimeDataSourceFactory.create(
                builder.lastFetchTimeRepositoryModule, provideInnovatubeServiceProvider));

    this.provideLocalDataSourceProvider2 =
        DoubleCheck.provider(
            DefaultAssigneeRepositoryModule2_ProvideLocalDataSourceFactory.create(
                builder.defaultAssigneeRepositoryModule2));

    this.provideRemoteDataSourceProvider2 =
        DoubleCheck.provider(
            DefaultAssigneeRepositoryModule2_ProvideRemoteDataSourceFactory.create(
                builder.defaultAssigneeRepositoryModule2, provideInnovatubeServiceProvider));

    // The report local source takes the preference helper. reportRepository2() later passes the
    // helper to the repository as well.
    this.provideLocalReportAssigneeDataSourceProvider =
        DoubleCheck.provider(
            ReportRepositoryModule2_ProvideLocalReportAssigneeDataSourceFactory.create(
                builder.reportRepositoryModule2, preferenceHelperProvider));

    this.provideRemoteReportAssigneeDataSourceProvider =
        DoubleCheck.provider(
            ReportRepositoryModule2_ProvideRemoteReportAssigneeDataSourceFactory.create(
                builder.reportRepositoryModule2, provideInnovatubeServiceProvider));

    this.provideAttachLocalDataSourceProvider =
        DoubleCheck.provider(
            AttachRepositoryModule2_ProvideAttachLocalDataSourceFactory.create(
                builder.attachRepositoryModule2));

    this.provideAttachRemoteDataSourceProvider =
        DoubleCheck.provider(
            AttachRepositoryModule2_ProvideAttachRemoteDataSourceFactory.create(
                builder.attachRepositoryModule2, provideInnovatubeServiceProvider));

    // Attach, issue and post repositories, unlike ring, unit and company, take the preference
    // helper as a third argument. Like those three they are cached here.
    this.attachRepositoryProvider =
        DoubleCheck.provider(
            AttachRepository_Factory.create(
                provideAttachLocalDataSourceProvider,
                provideAttachRemoteDataSourceProvider,
                preferenceHelperProvider));

    this.provideIssueLocalDataSourceProvider =
        DoubleCheck.provider(
            IssueRepositoryModule2_ProvideIssueLocalDataSourceFactory.create(
                builder.issueRepositoryModule2));

    this.provideIssueRemoteDataSourceProvider =
        DoubleCheck.provider(
            IssueRepositoryModule2_ProvideIssueRemoteDataSourceFactory.create(
                builder.issueRepositoryModule2, provideInnovatubeServiceProvider));

    // Same three-argument shape as the attach repository, with the issue pair in local-then-remote
    // order.
    this.issueRepositoryProvider =
        DoubleCheck.provider(
            IssueRepository_Factory.create(
                provideIssueLocalDataSourceProvider,
                provideIssueRemoteDataSourceProvider,
                preferenceHelperProvider));

    this.providePostLocalDataSourceProvider =
        DoubleCheck.provider(
            PostRepositoryModule2_ProvidePostLocalDataSourceFactory.create(
                builder.postRepositoryModule2));

    this.providePostRemoteDataSourceProvider =
        DoubleCheck.provider(
            PostRepositoryModule2_ProvidePostRemoteDataSourceFactory.create(
                builder.postRepositoryModule2, provideInnovatubeServiceProvider));

    // Last cached repository; all remaining repositories are assembled by their accessors on
    // demand.
    this.postRepositoryProvider =
        DoubleCheck.provider(
            PostRepository_Factory.create(
                providePostLocalDataSourceProvider,
                providePostRemoteDataSourceProvider,
                preferenceHelperProvider));

    // These two pairs come from modules without the 2 suffix and are wired the same way, with the
    // preference helper on the local side only.
    this.provideLocalPcsSettingDataSourceProvider =
        DoubleCheck.provider(
            PcsSettingRepositoryModule_ProvideLocalPcsSettingDataSourceFactory.create(
                builder.pcsSettingRepositoryModule, preferenceHelperProvider));

    this.provideRemotePcsSettingDataSourceProvider =
        DoubleCheck.provider(
            PcsSettingRepositoryModule_ProvideRemotePcsSettingDataSourceFactory.create(
                builder.pcsSettingRepositoryModule, provideInnovatubeServiceProvider));

    this.provideLocalPcsActivityDataSourceProvider =
        DoubleCheck.provider(
            PcsActivityRepositoryModule_ProvideLocalPcsActivityDataSourceFactory.create(
                builder.pcsActivityRepositoryModule, preferenceHelperProvider));

    this.provideRemotePcsActivityDataSourceProvider =
        DoubleCheck.provider(
            PcsActivityRepositoryModule_ProvideRemotePcsActivityDataSourceFactory.create(
                builder.pcsActivityRepositoryModule, provideInnovatubeServiceProvider));
  }

  @Override
  public Context context() {
    // No caching: each call runs the module's context method through its static proxy and returns
    // whatever ApplicationModule gives back at that moment.
    return ApplicationModule_ProvideApplicationContextFactory.proxyProvideApplicationContext(
        applicationModule);
  }

  @Override
  public Application application() {
    // Same direct module call as context(), for the Application object.
    return ApplicationModule_ProvideApplicationFactory.proxyProvideApplication(applicationModule);
  }

  @Override
  public Retrofit retrofit() {
    // Returns the per-component Retrofit, creating it and its preference chain on the first call.
    return provideRetrofitInstanceProvider.get();
  }

  @Override
  public RetrofitService inploiService() {
    // The same cached service object that DataManager and all remote data sources hold.
    return provideInnovatubeServiceProvider.get();
  }

  @Override
  public DataManager dataManager() {
    // Cached: every caller shares one DataManager, built on first request.
    return dataManagerProvider.get();
  }

  @Override
  public JobScheduler jobScheduler() {
    return jobSchedulerProvider.get();
  }

  @Override
  public ThreadExecutor threadExecutor() {
    // Shared with every use case built for the worker, so all of them run on the same executor
    // object.
    return provideThreadExecutorProvider.get();
  }

  @Override
  public PostExecutionThread postExecutionThread() {
    // Also shared with every worker use case.
    return providePostExecutionThreadProvider.get();
  }

  @Override
  public RingRepository ringRepository2() {
    return ringRepositoryProvider.get();
  }

  @Override
  public UnitRepository unitRepository2() {
    return unitRepositoryProvider.get();
  }

  @Override
  public CompanyRepository companyRepository2() {
    return companyRepositoryProvider.get();
  }

  @Override
  public IssueCategoryRepository issueCategoryRepository2() {
    // Builds a new IssueCategoryRepository on every call, but around cached sources. For example,
    // two calls give two distinct repositories that hold the same local and the same remote source
    // object. State kept inside the repository itself is therefore not shared between callers.
    return new IssueCategoryRepository(
        provideLocalIssueCategoryDataSourceProvider.get(),
        provideRemoteIssueCategoryDataSourceProvider.get());
  }

  @Override
  public StaffRepository staffRepository2() {
    // Same per-call construction as issueCategoryRepository2(), using the cached staff sources.
    return new StaffRepository(
        provideLocalStaffDataSourceProvider.get(), provideRemoteStaffDataSourceProvider.get());
  }

  @Override
  public IssueStatusRepository issueStatusRepository2() {
    // Same per-call construction, using the cached issue-status sources.
    return new IssueStatusRepository(
        provideLocalIssueStatusDataSourceProvider.get(),
        provideRemoteIssueStatusDataSourceProvider.get());
  }

  @Override
  public LastFetchTimeRepository lastFetchTimeRepository() {
    // Built through the factory's static method rather than a cached provider, so each call yields
    // a separate repository over the shared last-fetch sources.
    return LastFetchTimeRepository_Factory.newLastFetchTimeRepository(
        provideLocalLastFetchTimeDataSourceProvider.get(),
        provideRemoteLastFetchTimeDataSourceProvider.get());
  }

  @Override
  public AssigneeRepository defaultAssigneeRepository2() {
    // New AssigneeRepository per call, over the sources held in the Provider2 fields.
    return new AssigneeRepository(
        provideLocalDataSourceProvider2.get(), provideRemoteDataSourceProvider2.get());
  }

  @Override
  public ReportRepository reportRepository2() {
    // New ReportRepository per call. Three worker use cases each call this method, so every one of
    // them gets its own repository over the shared sources and preference helper.
    return new ReportRepository(
        provideLocalReportAssigneeDataSourceProvider.get(),
        provideRemoteReportAssigneeDataSourceProvider.get(),
        preferenceHelperProvider.get());
  }

  @Override
  public AttachRepository attachRepository2() {
    // Cached, unlike reportRepository2(), even though both repositories take the preference
    // helper.
    return attachRepositoryProvider.get();
  }

  @Override
  public IssueRepository issueRepository2() {
    return issueRepositoryProvider.get();
  }

  @Override
  public PostRepository postRepository2() {
    return postRepositoryProvider.get();
  }

  @Override
  public PcsSettingRepository pcsSettingRepository() {
    // New PcsSettingRepository per call, over the cached pcs-setting sources.
    return new PcsSettingRepository(
        provideLocalPcsSettingDataSourceProvider.get(),
        provideRemotePcsSettingDataSourceProvider.get());
  }

  @Override
  public PcsActivityRepository pcsActivityRepository() {
    // Called once by each of the 14 pcs-activity use cases during worker injection. A single
    // injection therefore creates 14 separate PcsActivityRepository objects sharing the same
    // sources and preference helper.
    return PcsActivityRepository_Factory.newPcsActivityRepository(
        provideLocalPcsActivityDataSourceProvider.get(),
        provideRemotePcsActivityDataSourceProvider.get(),
        preferenceHelperProvider.get());
  }

  /**
   * Fills the worker's fields one after another: the cached Retrofit, plus 17 use cases, each
   * newly built by the getters below. The steps are independent of one another. The given instance
   * is returned unchanged, and inject ignores the return value.
   */
  @CanIgnoreReturnValue
  private PcsActivityWorker injectPcsActivityWorker(PcsActivityWorker instance) {
    // Same Retrofit object that retrofit() returns.
    PcsActivityWorker_MembersInjector.injectRetrofit(instance, provideRetrofitInstanceProvider.get());
    PcsActivityWorker_MembersInjector.injectCreateShiftReportUseCase(
        instance, getCreateShiftReportUseCase());
    PcsActivityWorker_MembersInjector.injectSyncShiftReportUseCase(
        instance, getSyncShiftReportUseCase());
    PcsActivityWorker_MembersInjector.injectGetUnSyncedShiftReportUseCase(
        instance, getGetUnSyncedShiftReportUseCase());
    PcsActivityWorker_MembersInjector.injectGetUnSyncedShiftWeatherUseCase(
        instance, getGetUnSyncedShiftWeatherUseCase());
    PcsActivityWorker_MembersInjector.injectGetUnSyncedSequenceUseCase(
        instance, getGetUnSyncedSequenceUseCase());
    PcsActivityWorker_MembersInjector.injectGetUnSyncedActivitiesUseCase(
        instance, getGetUnSyncedActivitiesUseCase());
    PcsActivityWorker_MembersInjector.injectSyncShiftWeatherUseCase(
        instance, getSyncShiftWeatherUseCase());
    PcsActivityWorker_MembersInjector.injectDeleteShiftWeatherUseCase(
        instance, getDeleteShiftWeatherUseCase());
    PcsActivityWorker_MembersInjector.injectSyncSequenceUseCase(
        instance, getSyncSequenceUseCase());
    PcsActivityWorker_MembersInjector.injectSyncActivityUseCase(
        instance, getSyncActivityUseCase());
    PcsActivityWorker_MembersInjector.injectSyncMaterialUseCase(
        instance, getSyncMaterialUseCase());
    PcsActivityWorker_MembersInjector.injectSyncManPowerUseCase(
        instance, getSyncManPowerUseCase());
    PcsActivityWorker_MembersInjector.injectSyncEquipementsUseCase(
        instance, getSyncEquipementsUseCase());
    PcsActivityWorker_MembersInjector.injectGetUnSyncedSignaturesUseCase(
        instance, getGetUnSyncedSignaturesUseCase());
    PcsActivityWorker_MembersInjector.injectSyncSignatureUseCase(
        instance, getSyncSignatureUseCase());
    PcsActivityWorker_MembersInjector.injectClearReportAssigneeLocallyUseCase(
        instance, getClearReportAssigneeLocallyUseCase());
    PcsActivityWorker_MembersInjector.injectDeleteShiftWeatherLocallyUseCase(
        instance, getDeleteShiftWeatherLocallyUseCase());
    return instance;
  }

  /**
   * Every use-case getter follows this shape: cached thread executor, cached post-execution thread
   * and a freshly built repository. Nothing here is cached, so each injection produces new
   * use-case objects.
   */
  private CreateShiftReportUseCase getCreateShiftReportUseCase() {
    return CreateShiftReportUseCase_Factory.newCreateShiftReportUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private SyncShiftReportUseCase getSyncShiftReportUseCase() {
    return SyncShiftReportUseCase_Factory.newSyncShiftReportUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private GetUnSyncedShiftReportUseCase getGetUnSyncedShiftReportUseCase() {
    return GetUnSyncedShiftReportUseCase_Factory.newGetUnSyncedShiftReportUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private GetUnSyncedShiftWeatherUseCase getGetUnSyncedShiftWeatherUseCase() {
    return GetUnSyncedShiftWeatherUseCase_Factory.newGetUnSyncedShiftWeatherUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private GetUnSyncedSequenceUseCase getGetUnSyncedSequenceUseCase() {
    return GetUnSyncedSequenceUseCase_Factory.newGetUnSyncedSequenceUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private GetUnSyncedActivitiesUseCase getGetUnSyncedActivitiesUseCase() {
    return GetUnSyncedActivitiesUseCase_Factory.newGetUnSyncedActivitiesUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private SyncShiftWeatherUseCase getSyncShiftWeatherUseCase() {
    return SyncShiftWeatherUseCase_Factory.newSyncShiftWeatherUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private DeleteShiftWeatherUseCase getDeleteShiftWeatherUseCase() {
    return DeleteShiftWeatherUseCase_Factory.newDeleteShiftWeatherUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private SyncSequenceUseCase getSyncSequenceUseCase() {
    return SyncSequenceUseCase_Factory.newSyncSequenceUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private SyncActivityUseCase getSyncActivityUseCase() {
    return SyncActivityUseCase_Factory.newSyncActivityUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private SyncMaterialUseCase getSyncMaterialUseCase() {
    return SyncMaterialUseCase_Factory.newSyncMaterialUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private SyncManPowerUseCase getSyncManPowerUseCase() {
    return SyncManPowerUseCase_Factory.newSyncManPowerUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  private SyncEquipementsUseCase getSyncEquipementsUseCase() {
    return SyncEquipementsUseCase_Factory.newSyncEquipementsUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  /**
   * Together with the two getters below it, one of three getters that pass reportRepository2()
   * instead of the pcs-activity repository.
   */
  private GetUnSyncedSignaturesUseCase getGetUnSyncedSignaturesUseCase() {
    return GetUnSyncedSignaturesUseCase_Factory.newGetUnSyncedSignaturesUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        reportRepository2());
  }

  private SyncSignatureUseCase getSyncSignatureUseCase() {
    return SyncSignatureUseCase_Factory.newSyncSignatureUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        reportRepository2());
  }

  private ClearReportAssigneeLocallyUseCase getClearReportAssigneeLocallyUseCase() {
    return ClearReportAssigneeLocallyUseCase_Factory.newClearReportAssigneeLocallyUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        reportRepository2());
  }

  /**
   * Passes pcsActivityRepository(), like getDeleteShiftWeatherUseCase, so it too receives its own
   * repository instance.
   */
  private DeleteShiftWeatherLocallyUseCase getDeleteShiftWeatherLocallyUseCase() {
    return DeleteShiftWeatherLocallyUseCase_Factory.newDeleteShiftWeatherLocallyUseCase(
        provideThreadExecutorProvider.get(),
        providePostExecutionThreadProvider.get(),
        pcsActivityRepository());
  }

  /**
   * Delegates to injectPcsActivityWorker. Injecting two workers gives them separate use-case
   * objects that still share the cached executors, Retrofit and data sources.
   */
  @Override
  public void inject(PcsActivityWorker pcsActivityWorker) {
    injectPcsActivityWorker(pcsActivityWorker);
  }

  /**
   * The body is empty, so a service passed here receives nothing from this component.
   */
  @Override
  public void inject(FirebaseMessagingService service) {}

  /**
   * Collects module instances before build(). Each setter rejects null and returns this for
   * chaining. Modules left unset are created by build() with their no-argument constructors,
   * except ApplicationModule, which has no default.
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private ApplicationModule applicationModule;

    /**
     * Optional modules: a caller may supply its own instance, otherwise build() fills the field
     * in.
     */
    private RingRepositoryModule2 ringRepositoryModule2;

    private UnitRepositoryModule2 unitRepositoryModule2;

    private CompanyRepositoryModule2 companyRepositoryModule2;

    private IssueCategoryRepositoryModule2 issueCategoryRepositoryModule2;

    private StaffRepositoryModule2 staffRepositoryModule2;

    private IssueStatusRepositoryModule2 issueStatusRepositoryModule2;

    private LastFetchTimeRepositoryModule lastFetchTimeRepositoryModule;

    private DefaultAssigneeRepositoryModule2 defaultAssigneeRepositoryModule2;

    private ReportRepositoryModule2 reportRepositoryModule2;

    private AttachRepositoryModule2 attachRepositoryModule2;

    private IssueRepositoryModule2 issueRepositoryModule2;

    private PostRepositoryModule2 postRepositoryModule2;

    private PcsSettingRepositoryModule pcsSettingRepositoryModule;

    private PcsActivityRepositoryModule pcsActivityRepositoryModule;

    /**
     * Private so that builders come only from DaggerApplicationComponent.builder().
     */
    private Builder() {}

    /**
     * Validates and completes the module set, then constructs the component. Default modules are
     * written back into this builder, so a second build() reuses those same module objects. It
     * still produces an independent component with its own cached instances.
     */
    public ApplicationComponent build() {
      // For example, builder().build() with no applicationModule throws IllegalStateException. Its
      // message is the module's canonical class name followed by " must be set".
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      // Every later check follows this pattern: null means not supplied, so a default instance is
      // created.
      if (ringRepositoryModule2 == null) {
        this.ringRepositoryModule2 = new RingRepositoryModule2();
      }
      if (unitRepositoryModule2 == null) {
        this.unitRepositoryModule2 = new UnitRepositoryModule2();
      }
      if (companyRepositoryModule2 == null) {
        this.companyRepositoryModule2 = new CompanyRepositoryModule2();
      }
      if (issueCategoryRepositoryModule2 == null) {
        this.issueCategoryRepositoryModule2 = new IssueCategoryRepositoryModule2();
      }
      if (staffRepositoryModule2 == null) {
        this.staffRepositoryModule2 = new StaffRepositoryModule2();
      }
      if (issueStatusRepositoryModule2 == null) {
        this.issueStatusRepositoryModule2 = new IssueStatusRepositoryModule2();
      }
      if (lastFetchTimeRepositoryModule == null) {
        this.lastFetchTimeRepositoryModule = new LastFetchTimeRepositoryModule();
      }
      if (defaultAssigneeRepositoryModule2 == null) {
        this.defaultAssigneeRepositoryModule2 = new DefaultAssigneeRepositoryModule2();
      }
      if (reportRepositoryModule2 == null) {
        this.reportRepositoryModule2 = new ReportRepositoryModule2();
      }
      if (attachRepositoryModule2 == null) {
        this.attachRepositoryModule2 = new AttachRepositoryModule2();
      }
      if (issueRepositoryModule2 == null) {
        this.issueRepositoryModule2 = new IssueRepositoryModule2();
      }
      if (postRepositoryModule2 == null) {
        this.postRepositoryModule2 = new PostRepositoryModule2();
      }
      if (pcsSettingRepositoryModule == null) {
        this.pcsSettingRepositoryModule = new PcsSettingRepositoryModule();
      }
      if (pcsActivityRepositoryModule == null) {
        this.pcsActivityRepositoryModule = new PcsActivityRepositoryModule();
      }
      // All module fields are non-null at this point, which initialize relies on.
      return new DaggerApplicationComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for a null module, so passing null
     * cannot clear an earlier setting. The check in build() therefore only catches the case where
     * this setter was never called.
     */
    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * The remaining setters work the same way for their own module. Calling one twice keeps the
     * last value given.
     */
    public Builder ringRepositoryModule2(RingRepositoryModule2 ringRepositoryModule2) {
      this.ringRepositoryModule2 = Preconditions.checkNotNull(ringRepositoryModule2);
      return this;
    }

    public Builder unitRepositoryModule2(UnitRepositoryModule2 unitRepositoryModule2) {
      this.unitRepositoryModule2 = Preconditions.checkNotNull(unitRepositoryModule2);
      return this;
    }

    public Builder companyRepositoryModule2(CompanyRepositoryModule2 companyRepositoryModule2) {
      this.companyRepositoryModule2 = Preconditions.checkNotNull(companyRepositoryModule2);
      return this;
    }

    public Builder issueCategoryRepositoryModule2(
        IssueCategoryRepositoryModule2 issueCategoryRepositoryModule2) {
      this.issueCategoryRepositoryModule2 =
          Preconditions.checkNotNull(issueCategoryRepositoryModule2);
      return this;
    }

    public Builder staffRepositoryModule2(StaffRepositoryModule2 staffRepositoryModule2) {
      this.staffRepositoryModule2 = Preconditions.checkNotNull(staffRepositoryModule2);
      return this;
    }

    public Builder issueStatusRepositoryModule2(
        IssueStatusRepositoryModule2 issueStatusRepositoryModule2) {
      this.issueStatusRepositoryModule2 = Preconditions.checkNotNull(issueStatusRepositoryModule2);
      return this;
    }

    public Builder lastFetchTimeRepositoryModule(
        LastFetchTimeRepositoryModule lastFetchTimeRepositoryModule) {
      this.lastFetchTimeRepositoryModule = Preconditions.checkNotNull(lastFetchTimeRepositoryModule);
      return this;
    }

    public Builder defaultAssigneeRepositoryModule2(
        DefaultAssigneeRepositoryModule2 defaultAssigneeRepositoryModule2) {
      this.defaultAssigneeRepositoryModule2 =
          Preconditions.checkNotNull(defaultAssigneeRepositoryModule2);
      return this;
    }

    public Builder reportRepositoryModule2(ReportRepositoryModule2 reportRepositoryModule2) {
      this.reportRepositoryModule2 = Preconditions.checkNotNull(reportRepositoryModule2);
      return this;
    }

    public Builder attachRepositoryModule2(AttachRepositoryModule2 attachRepositoryModule2) {
      this.attachRepositoryModule2 = Preconditions.checkNotNull(attachRepositoryModule2);
      return this;
    }

    public Builder issueRepositoryModule2(IssueRepositoryModule2 issueRepositoryModule2) {
      this.issueRepositoryModule2 = Preconditions.checkNotNull(issueRepositoryModule2);
      return this;
    }

    public Builder postRepositoryModule2(PostRepositoryModule2 postRepositoryModule2) {
      this.postRepositoryModule2 = Preconditions.checkNotNull(postRepositoryModule2);
      return this;
    }

    public Builder pcsSettingRepositoryModule(
        PcsSettingRepositoryModule pcsSettingRepositoryModule) {
      this.pcsSettingRepositoryModule = Preconditions.checkNotNull(pcsSettingRepositoryModule);
      return this;
    }

    public Builder pcsActivityRepositoryModule(
        PcsActivityRepositoryModule pcsActivityRepositoryModule) {
      this.pcsActivityRepositoryModule = Preconditions.checkNotNull(pcsActivityRepositoryModule);
      return this;
    }
  }
}
