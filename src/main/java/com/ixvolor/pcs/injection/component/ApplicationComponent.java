/*
 * Builds the application-wide Dagger graph from ApplicationModule and the listed repository
 * modules. It is scoped @Singleton, so @Singleton bindings in those modules are created once per
 * component instance. Each provision method re-exports one binding. ActivityComponent depends on
 * this interface and sees only what is exported here, so removing a method breaks any screen that
 * injects that type. The two inject methods fill the members of a messaging service and a worker,
 * objects this component does not construct itself.
 */
package com.ixvolor.pcs.injection.component;

import android.app.Application;
import android.app.job.JobScheduler;
import android.content.Context;

import com.ixvolor.pcs.data.AssigneeRepository;
import com.ixvolor.pcs.data.AttachRepository;
import com.ixvolor.pcs.data.CompanyRepository;
import com.ixvolor.pcs.data.DataManager;
import com.ixvolor.pcs.data.IssueCategoryRepository;
import com.ixvolor.pcs.data.IssueRepository;
import com.ixvolor.pcs.data.IssueStatusRepository;
import com.ixvolor.pcs.data.LastFetchTimeRepository;
import com.ixvolor.pcs.data.PcsActivityRepository;
import com.ixvolor.pcs.data.PcsSettingRepository;
import com.ixvolor.pcs.data.PostRepository;
import com.ixvolor.pcs.data.ReportRepository;
import com.ixvolor.pcs.data.RingRepository;
import com.ixvolor.pcs.data.StaffRepository;
import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.executor.PostExecutionThread;
import com.ixvolor.pcs.executor.ThreadExecutor;
import com.ixvolor.pcs.injection.ApplicationContext;
import com.ixvolor.pcs.injection.module.ApplicationModule;
import com.ixvolor.pcs.injection.module.AttachRepositoryModule2;
import com.ixvolor.pcs.injection.module.CompanyRepositoryModule2;
import com.ixvolor.pcs.injection.module.DefaultAssigneeRepositoryModule2;
import com.ixvolor.pcs.injection.module.IssueCategoryRepositoryModule2;
import com.ixvolor.pcs.injection.module.IssueRepositoryModule2;
import com.ixvolor.pcs.injection.module.IssueStatusRepositoryModule2;
import com.ixvolor.pcs.injection.module.LastFetchTimeRepositoryModule;
import com.ixvolor.pcs.injection.module.PcsActivityRepositoryModule;
import com.ixvolor.pcs.injection.module.PcsSettingRepositoryModule;
import com.ixvolor.pcs.injection.module.PostRepositoryModule2;
import com.ixvolor.pcs.injection.module.ReportRepositoryModule2;
import com.ixvolor.pcs.injection.module.RingRepositoryModule2;
import com.ixvolor.pcs.injection.module.StaffRepositoryModule2;
import com.ixvolor.pcs.injection.module.UnitRepositoryModule2;
import com.ixvolor.pcs.ui.fcm.FirebaseMessagingService;
import com.ixvolor.pcs.workers.PcsActivityWorker;

import dagger.Component;

import javax.inject.Singleton;

import retrofit2.Retrofit;

@Singleton
@Component(modules = {ApplicationModule.class,
        RingRepositoryModule2.class,
        UnitRepositoryModule2.class,
        CompanyRepositoryModule2.class,
        IssueCategoryRepositoryModule2.class,
        StaffRepositoryModule2.class,
        IssueStatusRepositoryModule2.class,
        LastFetchTimeRepositoryModule.class,
        DefaultAssigneeRepositoryModule2.class,
        ReportRepositoryModule2.class,
        AttachRepositoryModule2.class,
        IssueRepositoryModule2.class,
        PostRepositoryModule2.class,
        PcsSettingRepositoryModule.class,
        PcsActivityRepositoryModule.class
,
})
public interface ApplicationComponent {
    PostExecutionThread postExecutionThread();
    ThreadExecutor threadExecutor();
    // The qualifier must match the @ApplicationContext-tagged binding; a request for an
    // unqualified Context would not resolve to it.
    @ApplicationContext
    Context context();
    Application application();
    // Both the Retrofit instance and the RetrofitService built from it are exported, so dependent
    // graphs can inject either one.
    RetrofitService inploiService();
    Retrofit retrofit();
    RingRepository ringRepository2();
    UnitRepository unitRepository2();
    CompanyRepository companyRepository2();
    IssueCategoryRepository issueCategoryRepository2();
    StaffRepository staffRepository2();
    IssueStatusRepository issueStatusRepository2();
    LastFetchTimeRepository lastFetchTimeRepository();
    DataManager dataManager();
    // Fills the @Inject members of an already constructed FirebaseMessagingService and returns
    // nothing; it must run before those members are used.
    void inject(FirebaseMessagingService service);
    JobScheduler jobScheduler();
    AssigneeRepository defaultAssigneeRepository2();
    ReportRepository reportRepository2();
    AttachRepository attachRepository2();
    IssueRepository issueRepository2();
    PostRepository postRepository2();
    PcsSettingRepository pcsSettingRepository();
    PcsActivityRepository pcsActivityRepository();
    // Same members-injection pattern for a worker created outside this graph.
    void inject(PcsActivityWorker worker);
}
