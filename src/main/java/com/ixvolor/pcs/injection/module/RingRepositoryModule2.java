/*
 * Binds the @Local and @Remote RingDataSource implementations, built on PreferenceHelper and
 * RetrofitService respectively.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.RingDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.RingLocalDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.data.remote.RingRemoteDataSource;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class RingRepositoryModule2 {

    @Singleton
    @Provides
    @Local
    RingDataSource provideLocalRingDataSource(PreferenceHelper preferenceHelper){
        return new RingLocalDataSource(preferenceHelper);
    }

    @Singleton
    @Provides
    @Remote
    RingDataSource provideRemoteRingDataSource(RetrofitService retrofitService){
        return new RingRemoteDataSource(retrofitService);
    }
}
