/*
 * Declares local and remote IssueCategoryDataSource bindings, of which only the remote one depends
 * on a RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.IssueCategoryDataSource;
import com.ixvolor.pcs.data.local.IssueCategoryLocalDataSource;
import com.ixvolor.pcs.data.remote.IssueCategoryRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class IssueCategoryRepositoryModule2 {

    @Local
    @Provides
    @Singleton
    IssueCategoryDataSource provideLocalIssueCategoryDataSource(){
        return new IssueCategoryLocalDataSource();
    }

    @Remote
    @Provides
    @Singleton
    IssueCategoryDataSource provideRemoteIssueCategoryDataSource(RetrofitService retrofitService){
        return new IssueCategoryRemoteDataSource(retrofitService);
    }
}
