/*
 * Binds two ReportDataSource implementations under @Local and @Remote: the local one on
 * PreferenceHelper and the remote one on RetrofitService, despite the method names mentioning
 * Assignee.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.ReportDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.ReportLocalDataSource;
import com.ixvolor.pcs.data.remote.ReportRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ReportRepositoryModule2 {

    @Singleton
    @Provides
    @Local
    ReportDataSource provideLocalReportAssigneeDataSource(PreferenceHelper preferenceHelper) {
        return new ReportLocalDataSource(preferenceHelper);
    }

    @Singleton
    @Provides
    @Remote
    ReportDataSource provideRemoteReportAssigneeDataSource(RetrofitService retrofitService) {
        return new ReportRemoteDataSource(retrofitService);
    }
}
