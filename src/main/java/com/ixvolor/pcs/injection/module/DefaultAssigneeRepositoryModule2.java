/*
 * Declares local and remote AssigneeDataSource bindings, and builds the remote one around an
 * injected RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.AssigneeDataSource;
import com.ixvolor.pcs.data.local.AssigneeLocalDataSource;
import com.ixvolor.pcs.data.remote.AssigneeRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DefaultAssigneeRepositoryModule2 {
    @Local
    @Provides
    @Singleton
    AssigneeDataSource provideLocalDataSource(){
        return new AssigneeLocalDataSource();
    }

    @Remote
    @Provides
    @Singleton
    AssigneeDataSource provideRemoteDataSource(RetrofitService retrofitService){
        return new AssigneeRemoteDataSource(retrofitService);
    }
}
