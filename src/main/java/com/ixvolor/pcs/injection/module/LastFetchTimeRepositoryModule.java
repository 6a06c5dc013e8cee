/*
 * Declares local and remote LastFetchTimeDataSource bindings: the local one wraps an injected
 * PreferenceHelper and the remote one an injected RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.LastFetchTimeDataSource;
import com.ixvolor.pcs.data.local.LastFetchTimeLocalDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.remote.LastFetchTimeRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class LastFetchTimeRepositoryModule {

    @Local
    @Provides
    @Singleton
    LastFetchTimeDataSource provideLocalLastFetchTimeDataSource(PreferenceHelper helper){
        return new LastFetchTimeLocalDataSource(helper);
    }

    @Remote
    @Provides
    @Singleton
    LastFetchTimeDataSource provideRemoteLastFetchTimeDataSource(RetrofitService retrofitService){
        return new LastFetchTimeRemoteDataSource(retrofitService);
    }
}
