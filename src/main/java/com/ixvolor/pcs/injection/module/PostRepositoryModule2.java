/*
 * Binds the @Local and @Remote PostDataSource implementations: the local one needs no
 * dependencies, and the remote one is built on RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.PostDataSource;
import com.ixvolor.pcs.data.local.PostLocalDataSource;
import com.ixvolor.pcs.data.remote.PostRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PostRepositoryModule2 {

    @Singleton
    @Provides
    @Local
    PostDataSource providePostLocalDataSource(){
        return new PostLocalDataSource();
    }

    @Singleton
    @Provides
    @Remote
    PostDataSource providePostRemoteDataSource(RetrofitService retrofitService){
        return new PostRemoteDataSource(retrofitService);
    }
}
