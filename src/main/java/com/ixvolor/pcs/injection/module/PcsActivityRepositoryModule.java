/*
 * Binds two PcsActivityDataSource implementations for the dependency graph, told apart by the
 * @Local and @Remote qualifiers: the local one is built on PreferenceHelper and the remote one on
 * RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PcsActivityDataSource;
import com.ixvolor.pcs.data.local.PcsActivityLocalDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.remote.PcsActivityRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PcsActivityRepositoryModule {

    @Singleton
    @Provides
    @Local
    PcsActivityDataSource provideLocalPcsActivityDataSource(PreferenceHelper preferenceHelper) {
        return new PcsActivityLocalDataSource(preferenceHelper);
    }

    @Singleton
    @Provides
    @Remote
    PcsActivityDataSource provideRemotePcsActivityDataSource(RetrofitService retrofitService) {
        return new PcsActivityRemoteDataSource(retrofitService);
    }
}
