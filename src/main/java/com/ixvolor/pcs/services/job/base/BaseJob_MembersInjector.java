/*
 * Fills the two injected fields of a BaseJob by writing the values from its RetrofitService and
 * UnitRepository providers straight into them. injectMembers asks each provider once per call, the
 * API service first and then the repository. The static inject methods let a caller set one field
 * with a value it already has.
 */
package com.ixvolor.pcs.services.job.base;

import com.ixvolor.pcs.data.UnitRepository;
import com.ixvolor.pcs.data.remote.RetrofitService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseJob_MembersInjector implements MembersInjector<BaseJob> {
  private final Provider<RetrofitService> apiServiceProvider;
  private final Provider<UnitRepository> unitRepositoryProvider;

  public BaseJob_MembersInjector(
      Provider<RetrofitService> apiServiceProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.unitRepositoryProvider = unitRepositoryProvider;
  }

  public static MembersInjector<BaseJob> create(
      Provider<RetrofitService> apiServiceProvider,
      Provider<UnitRepository> unitRepositoryProvider) {
    return new BaseJob_MembersInjector(apiServiceProvider, unitRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseJob instance) {
    injectApiService(instance, apiServiceProvider.get());
    injectUnitRepository(instance, unitRepositoryProvider.get());
  }

  public static void injectApiService(BaseJob instance, RetrofitService apiService) {
    // Writing the field directly works only because this class sits in BaseJob's package and the
    // field is protected.
    instance.apiService = apiService;
  }

  public static void injectUnitRepository(BaseJob instance, UnitRepository unitRepository) {
    instance.unitRepository = unitRepository;
  }
}
