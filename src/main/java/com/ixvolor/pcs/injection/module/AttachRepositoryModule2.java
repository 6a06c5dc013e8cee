/*
 * Binds two AttachDataSource implementations, one tagged @Local and one @Remote; without the
 * qualifiers Dagger would reject the duplicate binding for one type. Both are @Singleton, so each
 * is built once per ApplicationComponent. The remote one wraps the RetrofitService from that same
 * graph.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.AttachDataSource;
import com.ixvolor.pcs.data.local.AttachLocalDataSource;
import com.ixvolor.pcs.data.remote.AttachRemoteDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AttachRepositoryModule2 {

    @Local
    @Provides
    @Singleton
    AttachDataSource provideAttachLocalDataSource(){
        return new AttachLocalDataSource();
    }

    @Remote
    @Provides
    @Singleton
    AttachDataSource provideAttachRemoteDataSource(RetrofitService service){
        return new AttachRemoteDataSource(service);
    }
}
