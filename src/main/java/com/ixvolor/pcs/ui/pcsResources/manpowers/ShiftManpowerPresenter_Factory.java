/*
 * Builds ShiftManpowerPresenter instances for the injection framework from four providers, one per
 * constructor argument. get creates a new presenter on every call, asking each provider for its
 * value at that moment, so whether dependencies are shared depends on those providers. create is a
 * static shortcut to the constructor.
 */
package com.ixvolor.pcs.ui.pcsResources.manpowers;

import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ShiftManpowerPresenter_Factory implements Factory<ShiftManpowerPresenter> {
  private final Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider;

  private final Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ShiftManpowerPresenter_Factory(
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getShiftInfoLocallyUseCaseProvider = getShiftInfoLocallyUseCaseProvider;
    this.getGroupsLocallyUseCaseProvider = getGroupsLocallyUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShiftManpowerPresenter get() {
    // The provider order must match the presenter constructor: shift info use case, groups use
    // case, companies use case, then Retrofit.
    return new ShiftManpowerPresenter(
        getShiftInfoLocallyUseCaseProvider.get(),
        getGroupsLocallyUseCaseProvider.get(),
        getCompaniesLocallyUseCaseProvider.get(),
        retrofitProvider.get());
  }

  public static ShiftManpowerPresenter_Factory create(
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    // Only the providers are kept, not their values, so nothing is resolved until get is called.
    return new ShiftManpowerPresenter_Factory(getShiftInfoLocallyUseCaseProvider, getGroupsLocallyUseCaseProvider, getCompaniesLocallyUseCaseProvider, retrofitProvider);
  }
}
