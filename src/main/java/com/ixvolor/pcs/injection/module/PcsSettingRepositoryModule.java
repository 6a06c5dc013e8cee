/*
 * Binds two PcsSettingDataSource implementations, qualified @Local and @Remote: the local one
 * wraps PreferenceHelper and the remote one wraps RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PcsSettingDataSource;
import com.ixvolor.pcs.data.local.PcsSettingLocalDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.remote.PcsSettingRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PcsSettingRepositoryModule {

    @Singleton
    @Provides
    @Local
    PcsSettingDataSource provideLocalPcsSettingDataSource(PreferenceHelper preferenceHelper) {
        return new PcsSettingLocalDataSource(preferenceHelper);
    }

    @Singleton
    @Provides
    @Remote
    PcsSettingDataSource provideRemotePcsSettingDataSource(RetrofitService retrofitService) {
        return new PcsSettingRemoteDataSource(retrofitService);
    }
}
