/*
 * Supplies the Remote UnitDataSource by taking a RetrofitService and a JobManager from their
 * providers and passing both to UnitRepositoryModule2.provideUnitRemoteDataSource. The module and
 * both providers are set once at construction and never change. get() resolves both dependencies
 * again on every call and throws if the module returns null. The static proxy makes the same
 * null-checked call for callers that already hold both values.
 */
package com.ixvolor.pcs.injection.module;

import com.birbit.android.jobqueue.JobManager;
import com.ixvolor.pcs.data.UnitDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnitRepositoryModule2_ProvideUnitRemoteDataSourceFactory
    implements Factory<UnitDataSource> {

  private final UnitRepositoryModule2 module;
  private final Provider<RetrofitService> retrofitServiceProvider;
  private final Provider<JobManager> jobManagerProvider;

  public UnitRepositoryModule2_ProvideUnitRemoteDataSourceFactory(
      UnitRepositoryModule2 module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<JobManager> jobManagerProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.jobManagerProvider = jobManagerProvider;
  }

  @Override
  public UnitDataSource get() {
    return Preconditions.checkNotNull(
        module.provideUnitRemoteDataSource(retrofitServiceProvider.get(), jobManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UnitRepositoryModule2_ProvideUnitRemoteDataSourceFactory create(
      UnitRepositoryModule2 module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<JobManager> jobManagerProvider) {
    return new UnitRepositoryModule2_ProvideUnitRemoteDataSourceFactory(
        module, retrofitServiceProvider, jobManagerProvider);
  }

  public static UnitDataSource proxyProvideUnitRemoteDataSource(
      UnitRepositoryModule2 instance, RetrofitService retrofitService, JobManager jobManager) {
    return Preconditions.checkNotNull(
        instance.provideUnitRemoteDataSource(retrofitService, jobManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
