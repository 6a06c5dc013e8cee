/*
 * Turns provideRemoteReportAssigneeDataSource of ReportRepositoryModule2 into a Factory. get()
 * resolves a RetrofitService, passes it through the module and refuses null. create() pairs module
 * and provider, and the static proxy method does the same checked call with a service the caller
 * already has.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.ReportDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportRepositoryModule2_ProvideRemoteReportAssigneeDataSourceFactory
    implements Factory<ReportDataSource> {
  private final ReportRepositoryModule2 module;

  /**
   * Looked up at each get() call, deferring RetrofitService resolution until it is needed.
   */
  private final Provider<RetrofitService> retrofitServiceProvider;

  public ReportRepositoryModule2_ProvideRemoteReportAssigneeDataSourceFactory(
      ReportRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public ReportDataSource get() {
    // Each call yields a new ReportRemoteDataSource; the factory itself never reuses an instance,
    // and a null result throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRemoteReportAssigneeDataSource(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ReportRepositoryModule2_ProvideRemoteReportAssigneeDataSourceFactory create(
      ReportRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    return new ReportRepositoryModule2_ProvideRemoteReportAssigneeDataSourceFactory(
        module, retrofitServiceProvider);
  }

  public static ReportDataSource proxyProvideRemoteReportAssigneeDataSource(
      ReportRepositoryModule2 instance, RetrofitService retrofitService) {
    return Preconditions.checkNotNull(
        instance.provideRemoteReportAssigneeDataSource(retrofitService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
