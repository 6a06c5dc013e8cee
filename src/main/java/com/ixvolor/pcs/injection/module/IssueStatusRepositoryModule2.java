/*
 * Declares local and remote IssueStatusDataSource bindings, and builds the remote one from an
 * injected RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueStatusDataSource;
import com.ixvolor.pcs.data.local.IssueStatusLocalDataSource;
import com.ixvolor.pcs.data.remote.IssueStatusRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class IssueStatusRepositoryModule2 {

    @Local
    @Provides
    @Singleton
    IssueStatusDataSource provideLocalIssueStatusDataSource(){
        return new IssueStatusLocalDataSource();
    }

    @Remote
    @Provides
    @Singleton
    IssueStatusDataSource provideRemoteIssueStatusDataSource(RetrofitService retrofitService){
        return new IssueStatusRemoteDataSource(retrofitService);
    }
}
