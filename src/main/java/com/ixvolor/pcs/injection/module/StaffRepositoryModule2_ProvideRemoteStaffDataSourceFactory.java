/*
 * Builds the remote StaffDataSource on demand by taking a RetrofitService from its provider and
 * passing it to the module's provideRemoteStaffDataSource, rejecting a null result. create() wraps
 * the constructor. The static proxy method makes the same null-checked call for a caller that
 * already holds a RetrofitService.
 */
package com.ixvolor.pcs.injection.module;

import com.ixvolor.pcs.data.StaffDataSource;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StaffRepositoryModule2_ProvideRemoteStaffDataSourceFactory implements Factory<StaffDataSource> {

  private final StaffRepositoryModule2 module;
  private final Provider<RetrofitService> retrofitServiceProvider;

  public StaffRepositoryModule2_ProvideRemoteStaffDataSourceFactory(
      StaffRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
  }

  @Override
  public StaffDataSource get() {
    // The provider is asked for a RetrofitService on every call, and nothing is cached here. If
    // the module returns null, checkNotNull throws a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.provideRemoteStaffDataSource(retrofitServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StaffRepositoryModule2_ProvideRemoteStaffDataSourceFactory create(
      StaffRepositoryModule2 module, Provider<RetrofitService> retrofitServiceProvider) {
    return new StaffRepositoryModule2_ProvideRemoteStaffDataSourceFactory(
        module, retrofitServiceProvider);
  }

  public static StaffDataSource proxyProvideRemoteStaffDataSource(
      StaffRepositoryModule2 instance, RetrofitService retrofitService) {
    return Preconditions.checkNotNull(
        instance.provideRemoteStaffDataSource(retrofitService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
