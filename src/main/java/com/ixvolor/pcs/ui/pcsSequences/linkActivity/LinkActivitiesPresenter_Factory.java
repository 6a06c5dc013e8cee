/*
 * Builds LinkActivitiesPresenter instances for Dagger. It holds one Provider per constructor
 * argument, and get pulls a value from each and passes them to the presenter constructor in the
 * same order. The static create and newLinkActivitiesPresenter helpers return a factory or a
 * presenter directly.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.domain.UpdateSequenceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LinkActivitiesPresenter_Factory implements Factory<LinkActivitiesPresenter> {
  /**
   * The providers are stored, not their values, so each get call asks them afresh; whether that
   * yields a new or a shared object depends on how each provider is scoped.
   */
  private final Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider;

  private final Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider;

  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  public LinkActivitiesPresenter_Factory(
      Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getShiftInfoUseCaseProvider = getShiftInfoUseCaseProvider;
    this.updateSequenceUseCaseProvider = updateSequenceUseCaseProvider;
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Argument order must match the presenter constructor: shift info, update sequence, WBS items,
   * companies, then Retrofit.
   */
  @Override
  public LinkActivitiesPresenter get() {
    return new LinkActivitiesPresenter(getShiftInfoUseCaseProvider.get(), updateSequenceUseCaseProvider.get(), getWbsItemsLocallyUseCaseProvider.get(), getCompaniesLocallyUseCaseProvider.get(), retrofitProvider.get());
  }

  /**
   * Wraps the given providers without calling them; nothing is built until get.
   */
  public static LinkActivitiesPresenter_Factory create(
      Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<UpdateSequenceUseCase> updateSequenceUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    return new LinkActivitiesPresenter_Factory(getShiftInfoUseCaseProvider, updateSequenceUseCaseProvider, getWbsItemsLocallyUseCaseProvider, getCompaniesLocallyUseCaseProvider, retrofitProvider);
  }

  /**
   * Builds a presenter directly from already-resolved arguments, bypassing the providers.
   */
  public static LinkActivitiesPresenter newLinkActivitiesPresenter(
      GetShiftInfoUseCase getShiftInfoUseCase, UpdateSequenceUseCase updateSequenceUseCase,
      GetWbsItemsLocallyUseCase getWbsItemsLocallyUseCase,
      GetCompaniesLocallyUseCase getCompaniesLocallyUseCase, Retrofit retrofit) {
    return new LinkActivitiesPresenter(getShiftInfoUseCase, updateSequenceUseCase, getWbsItemsLocallyUseCase, getCompaniesLocallyUseCase, retrofit);
  }
}
