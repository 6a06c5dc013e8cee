/*
 * Declares local and remote IssueDataSource bindings, with the remote one wrapping an injected
 * RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueDataSource;
import com.ixvolor.pcs.data.local.IssueLocalDataSource;
import com.ixvolor.pcs.data.remote.IssueRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class IssueRepositoryModule2 {

    @Local
    @Provides
    @Singleton
    IssueDataSource provideIssueLocalDataSource(){
        return new IssueLocalDataSource();
    }

    @Remote
    @Provides
    @Singleton
    IssueDataSource provideIssueRemoteDataSource(RetrofitService retrofitService){
        return new IssueRemoteDataSource(retrofitService);
    }

}
