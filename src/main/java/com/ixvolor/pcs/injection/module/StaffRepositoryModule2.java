/*
 * Binds the @Local and @Remote StaffDataSource implementations, the local one built on
 * PreferenceHelper and the remote one on RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.StaffDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.StaffLocalDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.data.remote.StaffRemoteDataSource;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class StaffRepositoryModule2 {

    @Singleton
    @Provides
    @Local
    StaffDataSource provideLocalStaffDataSource(PreferenceHelper preferenceHelper) {
        return new StaffLocalDataSource(preferenceHelper);
    }

    @Singleton
    @Provides
    @Remote
    StaffDataSource provideRemoteStaffDataSource(RetrofitService retrofitService) {
        return new StaffRemoteDataSource(retrofitService);
    }
}
