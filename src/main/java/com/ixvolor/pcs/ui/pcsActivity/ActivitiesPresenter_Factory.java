/*
 * Builds ActivitiesPresenter instances for dependency injection. The instance factory holds one
 * provider for each of the presenter's six dependencies and resolves them only when get is called,
 * passing them to the constructor in its parameter order. Static helpers create the factory from
 * providers or build a presenter directly from ready instances.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import com.ixvolor.pcs.domain.DeleteActivityUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.domain.SwapActivityUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * A factory with the same six providers produces a new presenter on each get.
 */
public final class ActivitiesPresenter_Factory
    implements Factory<ActivitiesPresenter> {
  /**
   * Providers are stored unresolved, so building the factory creates none of the dependencies.
   */
  private final Provider<SwapActivityUseCase> swapActivityUseCaseProvider;

  private final Provider<DeleteActivityUseCase> deleteActivityUseCaseProvider;

  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public ActivitiesPresenter_Factory(
      Provider<SwapActivityUseCase> swapActivityUseCaseProvider,
      Provider<DeleteActivityUseCase> deleteActivityUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.swapActivityUseCaseProvider = swapActivityUseCaseProvider;
    this.deleteActivityUseCaseProvider = deleteActivityUseCaseProvider;
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getShiftInfoLocallyUseCaseProvider = getShiftInfoLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActivitiesPresenter get() {
    return new ActivitiesPresenter(
        swapActivityUseCaseProvider.get(),
        deleteActivityUseCaseProvider.get(),
        getWbsItemsLocallyUseCaseProvider.get(),
        getCompaniesLocallyUseCaseProvider.get(),
        getShiftInfoLocallyUseCaseProvider.get(),
        retrofitProvider.get());
  }

  /**
   * Equivalent to the constructor; it only wraps the six providers.
   */
  public static ActivitiesPresenter_Factory create(
      Provider<SwapActivityUseCase> swapActivityUseCaseProvider,
      Provider<DeleteActivityUseCase> deleteActivityUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetShiftInfoLocallyUseCase> getShiftInfoLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new ActivitiesPresenter_Factory(
        swapActivityUseCaseProvider,
        deleteActivityUseCaseProvider,
        getWbsItemsLocallyUseCaseProvider,
        getCompaniesLocallyUseCaseProvider,
        getShiftInfoLocallyUseCaseProvider,
        retrofitProvider);
  }

  /**
   * Skips providers entirely and passes already built dependencies straight to the package-private
   * constructor.
   */
  public static ActivitiesPresenter newActivitiesPresenter(
      SwapActivityUseCase swapActivityUseCase,
      DeleteActivityUseCase deleteActivityUseCase,
      GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
      GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
      GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase,
      Retrofit retrofit) {
    return new ActivitiesPresenter(
        swapActivityUseCase,
        deleteActivityUseCase,
        getWbsItemsLocallyUseCase,
        getCompaniesLocallyUseCase,
        getShiftInfoLocallyUseCase,
        retrofit);
  }
}
