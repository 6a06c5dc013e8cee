/*
 * Dagger factory for ReportPreviewPresenter: it keeps one provider per constructor argument. On
 * each get call it asks every provider for an instance and passes them all to the presenter's
 * constructor, so each call yields a new presenter. create builds the factory from the same
 * providers.
 */
package com.ixvolor.pcs.ui.pcsReport;

import com.ixvolor.pcs.domain.CreateReportByParentUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ReportPreviewPresenter_Factory implements Factory<ReportPreviewPresenter> {
  /**
   * Each field holds the provider for the constructor parameter of the matching type.
   */
  private final Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider;

  private final Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider;

  private final Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider;

  private final Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider;

  private final Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider;

  private final Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider;

  private final Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider;

  private final Provider<CreateReportByParentUseCase> createReportByParentUseCaseProvider;

  private final Provider<Retrofit> retrofitProvider;

  /**
   * Providers are only stored here; nothing is resolved until get runs.
   */
  public ReportPreviewPresenter_Factory(Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider,
      Provider<CreateReportByParentUseCase> createReportByParentUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    this.getShiftInfoUseCaseProvider = getShiftInfoUseCaseProvider;
    this.getWbsItemsLocallyUseCaseProvider = getWbsItemsLocallyUseCaseProvider;
    this.getCompaniesLocallyUseCaseProvider = getCompaniesLocallyUseCaseProvider;
    this.getGroupsLocallyUseCaseProvider = getGroupsLocallyUseCaseProvider;
    this.getEquipmentsLocallyUseCaseProvider = getEquipmentsLocallyUseCaseProvider;
    this.getMaterialsLocallyUseCaseProvider = getMaterialsLocallyUseCaseProvider;
    this.getIssueCategoryUseCaseProvider = getIssueCategoryUseCaseProvider;
    this.createReportByParentUseCaseProvider = createReportByParentUseCaseProvider;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportPreviewPresenter get() {
    // The argument order must match the presenter's constructor: shift info, work breakdown items,
    // companies, groups, equipment, materials, issue categories, report creation, then Retrofit.
    // Every parameter type here differs, so a swapped argument fails to compile instead of
    // injecting the wrong object.
    return new ReportPreviewPresenter(getShiftInfoUseCaseProvider.get(), getWbsItemsLocallyUseCaseProvider.get(), getCompaniesLocallyUseCaseProvider.get(), getGroupsLocallyUseCaseProvider.get(), getEquipmentsLocallyUseCaseProvider.get(), getMaterialsLocallyUseCaseProvider.get(), getIssueCategoryUseCaseProvider.get(), createReportByParentUseCaseProvider.get(), retrofitProvider.get());
  }

  public static ReportPreviewPresenter_Factory create(
      Provider<GetShiftInfoUseCase> getShiftInfoUseCaseProvider,
      Provider<GetWbsItemsLocallyUseCase> getWbsItemsLocallyUseCaseProvider,
      Provider<GetCompaniesLocallyUseCase> getCompaniesLocallyUseCaseProvider,
      Provider<GetGroupsLocallyUseCase> getGroupsLocallyUseCaseProvider,
      Provider<GetEquipmentsLocallyUseCase> getEquipmentsLocallyUseCaseProvider,
      Provider<GetMaterialsLocallyUseCase> getMaterialsLocallyUseCaseProvider,
      Provider<GetIssueCategoryUseCase> getIssueCategoryUseCaseProvider,
      Provider<CreateReportByParentUseCase> createReportByParentUseCaseProvider,
      Provider<Retrofit> retrofitProvider) {
    // Static entry point that passes the nine providers to the constructor in the same order.
    return new ReportPreviewPresenter_Factory(getShiftInfoUseCaseProvider, getWbsItemsLocallyUseCaseProvider, getCompaniesLocallyUseCaseProvider, getGroupsLocallyUseCaseProvider, getEquipmentsLocallyUseCaseProvider, getMaterialsLocallyUseCaseProvider, getIssueCategoryUseCaseProvider, createReportByParentUseCaseProvider, retrofitProvider);
  }
}
