/*
 * Declares how the two UnitDataSource bindings are built, told apart by the Local and Remote
 * qualifiers. Singleton keeps one instance of each per component.
 */
package com.ixvolor.pcs.injection.module;

import com.birbit.android.jobqueue.JobManager;
import com.ixvolor.pcs.data.UnitDataSource;
import com.ixvolor.pcs.data.local.PreferenceHelper;
import com.ixvolor.pcs.data.local.UnitLocalDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;
import com.ixvolor.pcs.data.remote.UnitRemoteDataSource;
import com.ixvolor.pcs.injection.Local;
import com.ixvolor.pcs.injection.Remote;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class UnitRepositoryModule2 {

  @Provides
  @Singleton
  @Local UnitDataSource provideUnitLocalDataSource(PreferenceHelper helper) {
    return new UnitLocalDataSource(helper);
  }

  @Provides
  @Singleton @Remote
  UnitDataSource provideUnitRemoteDataSource(RetrofitService retrofitService, JobManager jobManager){
    // The remote binding needs both a RetrofitService and a JobManager, so the graph must bind
    // both before it can be built.
    return new UnitRemoteDataSource(retrofitService, jobManager);
  }
}
