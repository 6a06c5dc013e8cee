/*
 * Binds the local and remote CompanyDataSource implementations under @Local and @Remote, so both
 * can exist for one type. Each is @Singleton within ApplicationComponent, and only the remote one
 * needs the RetrofitService from that graph.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.CompanyDataSource;
import com.ixvolor.pcs.data.local.CompanyLocalDataSource;
import com.ixvolor.pcs.data.remote.CompanyRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class CompanyRepositoryModule2 {

    @Provides
    @Singleton
    @Local
    CompanyDataSource provideLocalDataSource() {
        return new CompanyLocalDataSource();
    }

    @Provides
    @Singleton
    @Remote
    CompanyDataSource provideRemoteDataSource(RetrofitService service){
        return new CompanyRemoteDataSource(service);
    }
}
