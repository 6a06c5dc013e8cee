/*
 * Builds the presenter for each screen and hands it to the matching view or activity through that
 * class's members injector. Each presenter is made from use cases, and each use case from the
 * thread executor, the post-execution thread and one repository (or the activity provided by
 * ActivityModule), all taken from the ApplicationComponent. Every component lookup goes through
 * Preconditions.checkNotNull, so a null from the ApplicationComponent surfaces as a
 * NullPointerException at injection time rather than later inside a presenter. Nothing is cached:
 * each inject call rebuilds the whole chain, so two views never share a presenter, and one
 * presenter that needs the same use case type twice through different paths still gets separate
 * instances. Instances come only from Builder.build(), which demands both the ActivityModule and
 * the ApplicationComponent; initialize then copies them into the two fields that every getter
 * reads.
 */
package com.ixvolor.pcs.injection.component;

import com.ixvolor.pcs.domain.CopyActivitiesUseCase;
import com.ixvolor.pcs.domain.CopyActivitiesUseCase_Factory;
import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.CreateActivityEquipmentUseCase_Factory;
import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase;
import com.ixvolor.pcs.domain.CreateActivityManpowerUseCase_Factory;
import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase;
import com.ixvolor.pcs.domain.CreateActivityMaterialUseCase_Factory;
import com.ixvolor.pcs.domain.CreateActivityUseCase;
import com.ixvolor.pcs.domain.CreateActivityUseCase_Factory;
import com.ixvolor.pcs.domain.CreateIssueUseCase;
import com.ixvolor.pcs.domain.CreateIssueUseCase_Factory;
import com.ixvolor.pcs.domain.CreatePostUseCase;
import com.ixvolor.pcs.domain.CreatePostUseCase_Factory;
import com.ixvolor.pcs.domain.CreateReportByParentUseCase;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase;
import com.ixvolor.pcs.domain.CreateShiftReportUseCase_Factory;
import com.ixvolor.pcs.domain.CreateShiftWeatherUseCase;
import com.ixvolor.pcs.domain.CreateShiftWeatherUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityEquipmentUseCase;
import com.ixvolor.pcs.domain.DeleteActivityEquipmentUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityManpowerUseCase;
import com.ixvolor.pcs.domain.DeleteActivityManpowerUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityMaterialUseCase;
import com.ixvolor.pcs.domain.DeleteActivityMaterialUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteActivityUseCase;
import com.ixvolor.pcs.domain.DeleteActivityUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteIssueUseCase;
import com.ixvolor.pcs.domain.DeleteIssueUseCase_Factory;
import com.ixvolor.pcs.domain.DeletePostUseCase;
import com.ixvolor.pcs.domain.DeletePostUseCase_Factory;
import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase;
import com.ixvolor.pcs.domain.DeleteShiftWeatherUseCase_Factory;
import com.ixvolor.pcs.domain.FetchCompaniesUseCase;
import com.ixvolor.pcs.domain.FetchCompaniesUseCase_Factory;
import com.ixvolor.pcs.domain.FetchDefaultAssigneesUseCase;
import com.ixvolor.pcs.domain.FetchDefaultAssigneesUseCase_Factory;
import com.ixvolor.pcs.domain.FetchEquipmentsUseCase;
import com.ixvolor.pcs.domain.FetchEquipmentsUseCase_Factory;
import com.ixvolor.pcs.domain.FetchGroupsUseCase;
import com.ixvolor.pcs.domain.FetchGroupsUseCase_Factory;
import com.ixvolor.pcs.domain.FetchIssueCategoryUseCase;
import com.ixvolor.pcs.domain.FetchIssueCategoryUseCase_Factory;
import com.ixvolor.pcs.domain.FetchIssueStatusUseCase;
import com.ixvolor.pcs.domain.FetchIssueStatusUseCase_Factory;
import com.ixvolor.pcs.domain.FetchMaterialsUseCase;
import com.ixvolor.pcs.domain.FetchMaterialsUseCase_Factory;
import com.ixvolor.pcs.domain.FetchRingsUseCase;
import com.ixvolor.pcs.domain.FetchRingsUseCase_Factory;
import com.ixvolor.pcs.domain.FetchSequencesUseCase;
import com.ixvolor.pcs.domain.FetchSequencesUseCase_Factory;
import com.ixvolor.pcs.domain.FetchStaffsUseCase;
import com.ixvolor.pcs.domain.FetchStaffsUseCase_Factory;
import com.ixvolor.pcs.domain.FetchWbsItemsUseCase;
import com.ixvolor.pcs.domain.FetchWbsItemsUseCase_Factory;
import com.ixvolor.pcs.domain.FetchWeathersUseCase;
import com.ixvolor.pcs.domain.FetchWeathersUseCase_Factory;
import com.ixvolor.pcs.domain.GetActivityEquipmentLocallyUseCase;
import com.ixvolor.pcs.domain.GetActivityEquipmentLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetActivityLocallyUseCase;
import com.ixvolor.pcs.domain.GetActivityLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetActivityManpowerLocallyUseCase;
import com.ixvolor.pcs.domain.GetActivityManpowerLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetActivityMaterialLocallyUseCase;
import com.ixvolor.pcs.domain.GetActivityMaterialLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase;
import com.ixvolor.pcs.domain.GetEquipmentsLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase_Factory;
import com.ixvolor.pcs.domain.GetIssuesLocallyUseCase;
import com.ixvolor.pcs.domain.GetIssuesLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetIssuesUseCase;
import com.ixvolor.pcs.domain.GetIssuesUseCase_Factory;
import com.ixvolor.pcs.domain.GetLastFetchTimeUseCase;
import com.ixvolor.pcs.domain.GetLastFetchTimeUseCase_Factory;
import com.ixvolor.pcs.domain.GetLastFetchTimesUseCase;
import com.ixvolor.pcs.domain.GetLastFetchTimesUseCase_Factory;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase;
import com.ixvolor.pcs.domain.GetMaterialsLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetPairedUnitsLocallyUseCase;
import com.ixvolor.pcs.domain.GetPairedUnitsLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase;
import com.ixvolor.pcs.domain.GetPairedUnitsUseCase_Factory;
import com.ixvolor.pcs.domain.GetPostsUseCase;
import com.ixvolor.pcs.domain.GetPostsUseCase_Factory;
import com.ixvolor.pcs.domain.GetReportPdfUseCase;
import com.ixvolor.pcs.domain.GetReportPdfUseCase_Factory;
import com.ixvolor.pcs.domain.GetReportsUseCase;
import com.ixvolor.pcs.domain.GetReportsUseCase_Factory;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoUseCase_Factory;
import com.ixvolor.pcs.domain.GetShiftsUseCase;
import com.ixvolor.pcs.domain.GetShiftsUseCase_Factory;
import com.ixvolor.pcs.domain.GetStaffsLocallyUseCase;
import com.ixvolor.pcs.domain.GetStaffsLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase;
import com.ixvolor.pcs.domain.GetWbsItemsLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.GetWeathersLocallyUseCase;
import com.ixvolor.pcs.domain.GetWeathersLocallyUseCase_Factory;
import com.ixvolor.pcs.domain.PostPairUseCase;
import com.ixvolor.pcs.domain.PostShiftIssueUseCase;
import com.ixvolor.pcs.domain.PostShiftIssueUseCase_Factory;
import com.ixvolor.pcs.domain.PostUnpairUseCase;
import com.ixvolor.pcs.domain.PutSignatureUseCase;
import com.ixvolor.pcs.domain.PutSignatureUseCase_Factory;
import com.ixvolor.pcs.domain.SaveBitmapUseCase;
import com.ixvolor.pcs.domain.SaveBitmapUseCase_Factory;
import com.ixvolor.pcs.domain.SaveLastFetchTimeUseCase;
import com.ixvolor.pcs.domain.SaveLastFetchTimeUseCase_Factory;
import com.ixvolor.pcs.domain.SaveSignatureUseCase;
import com.ixvolor.pcs.domain.SaveSignatureUseCase_Factory;
import com.ixvolor.pcs.domain.SwapActivityUseCase;
import com.ixvolor.pcs.domain.UpdateActivityUseCase;
import com.ixvolor.pcs.domain.UpdateActivityUseCase_Factory;
import com.ixvolor.pcs.domain.UpdateIssueAssigneeUseCase;
import com.ixvolor.pcs.domain.UpdateIssueAssigneeUseCase_Factory;
import com.ixvolor.pcs.domain.UpdatePostUseCase;
import com.ixvolor.pcs.domain.UpdatePostUseCase_Factory;
import com.ixvolor.pcs.domain.UpdateSequenceUseCase;
import com.ixvolor.pcs.domain.UpdateSequenceUseCase_Factory;
import com.ixvolor.pcs.injection.module.ActivityModule;
import com.ixvolor.pcs.injection.module.ActivityModule_ProvideActivityFactory;
import com.ixvolor.pcs.ui.appInfo.AppInfoPresenter;
import com.ixvolor.pcs.ui.appInfo.AppInfoView;
import com.ixvolor.pcs.ui.appInfo.AppInfoView_MembersInjector;
import com.ixvolor.pcs.ui.approval.EditPostPresenter;
import com.ixvolor.pcs.ui.approval.EditPostView;
import com.ixvolor.pcs.ui.approval.EditPostView_MembersInjector;
import com.ixvolor.pcs.ui.approval.QRCodeRecognitionFragment;
import com.ixvolor.pcs.ui.approval.QRCodeRecognitionFragment_MembersInjector;
import com.ixvolor.pcs.ui.approval.QRCodeRecognitionPresenter_Factory;
import com.ixvolor.pcs.ui.approval.SignaturePadView;
import com.ixvolor.pcs.ui.approval.SignaturePresenter;
import com.ixvolor.pcs.ui.approval.SignatureView;
import com.ixvolor.pcs.ui.approval.SignatureView_MembersInjector;
import com.ixvolor.pcs.ui.codescanner.CodeScannerPresenter;
import com.ixvolor.pcs.ui.codescanner.CodeScannerView;
import com.ixvolor.pcs.ui.codescanner.CodeScannerView_MembersInjector;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.home.MainActivity_MembersInjector;
import com.ixvolor.pcs.ui.home.MainPresenter;
import com.ixvolor.pcs.ui.home.MainPresenter_Factory;
import com.ixvolor.pcs.ui.pairing.PairingPresenter;
import com.ixvolor.pcs.ui.pairing.PairingPresenter_Factory;
import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.pairing.PairingView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.ActivitiesPresenter;
import com.ixvolor.pcs.ui.pcsActivity.ActivitiesPresenter_Factory;
import com.ixvolor.pcs.ui.pcsActivity.ActivitiesView;
import com.ixvolor.pcs.ui.pcsActivity.ActivitiesView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailPresenter;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyPresenter;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyPresenter_Factory;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemLayeredPresenter;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemLayeredView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemLayeredView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemPresenter;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.equipments.ChooseEquipmentPresenter;
import com.ixvolor.pcs.ui.pcsActivity.equipments.ChooseEquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.equipments.ChooseEquipmentView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.equipments.EquipmentPresenter;
import com.ixvolor.pcs.ui.pcsActivity.equipments.EquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.equipments.EquipmentView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ChooseGroupPresenter;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ChooseGroupView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ChooseGroupView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ManpowerPresenter;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ManpowerView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ManpowerView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.materials.ChooseMaterialPresenter;
import com.ixvolor.pcs.ui.pcsActivity.materials.ChooseMaterialPresenter_Factory;
import com.ixvolor.pcs.ui.pcsActivity.materials.ChooseMaterialView;
import com.ixvolor.pcs.ui.pcsActivity.materials.ChooseMaterialView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.materials.MaterialPresenter;
import com.ixvolor.pcs.ui.pcsActivity.materials.MaterialView;
import com.ixvolor.pcs.ui.pcsActivity.materials.MaterialView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.post.PostPresenter;
import com.ixvolor.pcs.ui.pcsActivity.post.PostPresenter_Factory;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView_MembersInjector;
import com.ixvolor.pcs.ui.pcsActivity.production.ProductionPresenter;
import com.ixvolor.pcs.ui.pcsActivity.production.ProductionPresenter_Factory;
import com.ixvolor.pcs.ui.pcsActivity.production.ProductionView;
import com.ixvolor.pcs.ui.pcsActivity.production.ProductionView_MembersInjector;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailPresenter;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailView;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailView_MembersInjector;
import com.ixvolor.pcs.ui.pcsIssues.IssuePresenter;
import com.ixvolor.pcs.ui.pcsIssues.IssueView;
import com.ixvolor.pcs.ui.pcsIssues.IssueView_MembersInjector;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsMain.MainView_MembersInjector;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoActivitiesPresenter;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoActivitiesView;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoActivitiesView_MembersInjector;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoPresenter;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoView;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoView_MembersInjector;
import com.ixvolor.pcs.ui.pcsReport.ReportPdfPresenter;
import com.ixvolor.pcs.ui.pcsReport.ReportPdfView;
import com.ixvolor.pcs.ui.pcsReport.ReportPdfView_MembersInjector;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewPresenter;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView_MembersInjector;
import com.ixvolor.pcs.ui.pcsResources.ResourcePresenter;
import com.ixvolor.pcs.ui.pcsResources.ResourceView;
import com.ixvolor.pcs.ui.pcsResources.ResourceView_MembersInjector;
import com.ixvolor.pcs.ui.pcsResources.equipments.ShiftEquipmentPresenter;
import com.ixvolor.pcs.ui.pcsResources.equipments.ShiftEquipmentView;
import com.ixvolor.pcs.ui.pcsResources.equipments.ShiftEquipmentView_MembersInjector;
import com.ixvolor.pcs.ui.pcsResources.manpowers.ShiftManpowerPresenter;
import com.ixvolor.pcs.ui.pcsResources.manpowers.ShiftManpowerView;
import com.ixvolor.pcs.ui.pcsResources.manpowers.ShiftManpowerView_MembersInjector;
import com.ixvolor.pcs.ui.pcsResources.materials.ShiftMaterialPresenter;
import com.ixvolor.pcs.ui.pcsResources.materials.ShiftMaterialView;
import com.ixvolor.pcs.ui.pcsResources.materials.ShiftMaterialView_MembersInjector;
import com.ixvolor.pcs.ui.pcsSequences.SequenceDetailPresenter;
import com.ixvolor.pcs.ui.pcsSequences.SequenceDetailPresenter_Factory;
import com.ixvolor.pcs.ui.pcsSequences.SequenceDetailView;
import com.ixvolor.pcs.ui.pcsSequences.SequenceDetailView_MembersInjector;
import com.ixvolor.pcs.ui.pcsSequences.SequencesPresenter;
import com.ixvolor.pcs.ui.pcsSequences.SequencesPresenter_Factory;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView_MembersInjector;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesPresenter;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesPresenter_Factory;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesView;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesView_MembersInjector;
import com.ixvolor.pcs.ui.pcsWeathers.PickWeatherDialogPresenter;
import com.ixvolor.pcs.ui.pcsWeathers.PickWeatherDialogView;
import com.ixvolor.pcs.ui.pcsWeathers.PickWeatherDialogView_MembersInjector;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersPresenter;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView_MembersInjector;
import com.ixvolor.pcs.ui.slideMenu.SlideMenuPresenter;
import com.ixvolor.pcs.ui.slideMenu.SlideMenuPresenter_Factory;
import com.ixvolor.pcs.ui.slideMenu.SlideMenuView;
import com.ixvolor.pcs.ui.slideMenu.SlideMenuView_MembersInjector;
import com.ixvolor.pcs.ui.summary.SummaryPresenter;
import com.ixvolor.pcs.ui.summary.SummaryPresenter_Factory;
import com.ixvolor.pcs.ui.summary.SummaryView;
import com.ixvolor.pcs.ui.summary.SummaryView_MembersInjector;
import com.ixvolor.pcs.ui.sync.SyncPresenter;
import com.ixvolor.pcs.ui.sync.SyncPresenter_Factory;
import com.ixvolor.pcs.ui.sync.SyncView;
import com.ixvolor.pcs.ui.sync.SyncView_MembersInjector;
import com.ixvolor.pcs.ui.unitSetting.UnitSettingPresenter;
import com.ixvolor.pcs.ui.unitSetting.UnitSettingPresenter_Factory;
import com.ixvolor.pcs.ui.unitSetting.UnitSettingView;
import com.ixvolor.pcs.ui.unitSetting.UnitSettingView_MembersInjector;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.Preconditions;

/**
 * Implements ActivityComponent with one public inject overload per target type; each overload
 * forwards to a private injectX method that builds a presenter through the getters above it and
 * sets it on the target. The getters form a tree: inject calls a presenter getter, which calls use
 * case getters, which read applicationComponent or activityModule.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the thread executor, post-execution thread, repositories, Retrofit instance and
   * DataManager used by nearly every getter. It is set once in initialize and is never null
   * afterwards, because the Builder setter rejects null and build() refuses to proceed without it.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Read only through ActivityModule_ProvideActivityFactory.proxyProvideActivity, by
   * getMainPresenter, getSaveBitmapUseCase, getPhotoActivitiesPresenter, getSaveSignatureUseCase
   * and getSignaturePresenter. Unlike the applicationComponent lookups, the value that proxy
   * returns is passed on without a checkNotNull in this class.
   */
  private ActivityModule activityModule;

  /**
   * Private, so the only way in is Builder.build(), which has already ensured both builder fields
   * are set before this runs.
   */
  private DaggerActivityComponent(Builder builder) {

    // All setup lives in initialize; after it returns, both fields hold the builder's references
    // and every getter can run.
    initialize(builder);
  }

  /**
   * Entry point for creating the component, for example
   * builder().applicationComponent(app).activityModule(module).build(); the two setters can be
   * called in either order since build() checks both afterwards.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependencies are passed positionally in the factory's parameter order: executor,
   * post-execution thread, then the repository. The same companyRepository2 lookup backs
   * getGetCompaniesLocallyUseCase, so the fetch and the local read of companies both ask the
   * component for that repository.
   */
  private FetchCompaniesUseCase getFetchCompaniesUseCase() {
    // Java evaluates the arguments left to right, so if threadExecutor() returns null the
    // NullPointerException with this message is thrown before postExecutionThread() or the
    // repository is even requested.
    return FetchCompaniesUseCase_Factory.newFetchCompaniesUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.companyRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * staffRepository2 is also requested by getGetStaffsLocallyUseCase, which feeds
   * ManpowerPresenter and SignaturePresenter; this fetch variant is consumed only by
   * getMainPresenter.
   */
  private FetchStaffsUseCase getFetchStaffsUseCase() {
    return FetchStaffsUseCase_Factory.newFetchStaffsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.staffRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * issueCategoryRepository2 also backs getGetIssueCategoryUseCase, whose instances go to the
   * report preview, issue list and issue detail presenters.
   */
  private FetchIssueCategoryUseCase getFetchIssueCategoryUseCase() {
    return FetchIssueCategoryUseCase_Factory.newFetchIssueCategoryUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueCategoryRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * issueStatusRepository2 is requested nowhere else in this class, and only getMainPresenter
   * consumes this use case.
   */
  private FetchIssueStatusUseCase getFetchIssueStatusUseCase() {
    return FetchIssueStatusUseCase_Factory.newFetchIssueStatusUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueStatusRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * defaultAssigneeRepository2 appears only here, and the result is used only by getMainPresenter.
   */
  private FetchDefaultAssigneesUseCase getFetchDefaultAssigneesUseCase() {
    return FetchDefaultAssigneesUseCase_Factory.newFetchDefaultAssigneesUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.defaultAssigneeRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Uses unitRepository2, the same lookup behind getPostPairUseCase,
   * getGetPairedUnitsLocallyUseCase and getPostUnpairUseCase; this remote variant goes only to
   * getMainPresenter.
   */
  private GetPairedUnitsUseCase getGetPairedUnitsUseCase() {
    return GetPairedUnitsUseCase_Factory.newGetPairedUnitsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.unitRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Here the repository comes first and the executors after it, the reverse of most neighbours;
   * getGetLastFetchTimesUseCase uses the same order while getSaveLastFetchTimeUseCase puts the
   * repository last. Since arguments are positional, keep each call in step with its own factory
   * signature when editing.
   */
  private GetLastFetchTimeUseCase getGetLastFetchTimeUseCase() {
    return GetLastFetchTimeUseCase_Factory.newGetLastFetchTimeUseCase(Preconditions.checkNotNull(applicationComponent.lastFetchTimeRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs with getGetLastFetchTimeUseCase on lastFetchTimeRepository, and both are handed to
   * getMainPresenter, so the home presenter reads and writes through the same kind of repository
   * lookup.
   */
  private SaveLastFetchTimeUseCase getSaveLastFetchTimeUseCase() {
    return SaveLastFetchTimeUseCase_Factory.newSaveLastFetchTimeUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.lastFetchTimeRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * ringRepository2 is requested only here, and only getMainPresenter takes the result.
   */
  private FetchRingsUseCase getFetchRingsUseCase() {
    return FetchRingsUseCase_Factory.newFetchRingsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.ringRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * pcsSettingRepository backs this and the other five fetch getters below it, plus the local
   * reads of WBS items, groups, equipments, materials, sequences, weathers and the per-activity
   * equipment, material and manpower lists.
   */
  private FetchEquipmentsUseCase getFetchEquipmentsUseCase() {
    return FetchEquipmentsUseCase_Factory.newFetchEquipmentsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only getMainPresenter uses this fetch; the local group list used elsewhere comes from
   * getGetGroupsLocallyUseCase on the same repository lookup.
   */
  private FetchGroupsUseCase getFetchGroupsUseCase() {
    return FetchGroupsUseCase_Factory.newFetchGroupsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only getMainPresenter uses this fetch; the material screens read through
   * getGetMaterialsLocallyUseCase instead.
   */
  private FetchMaterialsUseCase getFetchMaterialsUseCase() {
    return FetchMaterialsUseCase_Factory.newFetchMaterialsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by three presenters, the home MainPresenter, the pcsMain MainPresenter and
   * SequencesPresenter, each receiving its own instance because this getter is called anew for
   * each.
   */
  private FetchSequencesUseCase getFetchSequencesUseCase() {
    return FetchSequencesUseCase_Factory.newFetchSequencesUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only getMainPresenter fetches WBS items; every other screen reads them through
   * getGetWbsItemsLocallyUseCase.
   */
  private FetchWbsItemsUseCase getFetchWbsItemsUseCase() {
    return FetchWbsItemsUseCase_Factory.newFetchWbsItemsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only getMainPresenter fetches weathers; PickWeatherDialogPresenter reads them through
   * getGetWeathersLocallyUseCase.
   */
  private FetchWeathersUseCase getFetchWeathersUseCase() {
    return FetchWeathersUseCase_Factory.newFetchWeathersUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Assembles the home presenter from fifteen use cases followed by DataManager, Retrofit and the
   * module's activity, eighteen arguments in the factory's order. Because every use case getter
   * builds a new object, one MainActivity injection constructs fifteen fresh use cases and
   * performs dozens of component lookups.
   */
  private MainPresenter getMainPresenter() {
    // The use case getters run in argument order, so the first null lookup among them aborts
    // before later use cases are built and before the presenter exists; the activity argument is
    // the only one not null-checked here.
    return MainPresenter_Factory.newMainPresenter(getFetchCompaniesUseCase(), getFetchStaffsUseCase(), getFetchIssueCategoryUseCase(), getFetchIssueStatusUseCase(), getFetchDefaultAssigneesUseCase(), getGetPairedUnitsUseCase(), getGetLastFetchTimeUseCase(), getSaveLastFetchTimeUseCase(), getFetchRingsUseCase(), getFetchEquipmentsUseCase(), getFetchGroupsUseCase(), getFetchMaterialsUseCase(), getFetchSequencesUseCase(), getFetchWbsItemsUseCase(), getFetchWeathersUseCase(), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
  }

  /**
   * Built with its constructor rather than a factory method and takes the repository first;
   * getPostUnpairUseCase takes the same repository last, so the two must not be written from one
   * template.
   */
  private PostPairUseCase getPostPairUseCase() {
    return new PostPairUseCase(Preconditions.checkNotNull(applicationComponent.unitRepository2(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairing presenter gets the pair use case, then DataManager, then Retrofit; nothing else on
   * this screen depends on the shared unit repository beyond the pair use case.
   */
  private PairingPresenter getPairingPresenter() {
    return PairingPresenter_Factory.newPairingPresenter(getPostPairUseCase(), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Reads through pcsActivityRepository and is handed to the report preview, pcsMain, activity
   * detail and link-activities presenters; the local variant in getGetShiftInfoLocallyUseCase uses
   * the same repository lookup for the list and resource screens.
   */
  private GetShiftInfoUseCase getGetShiftInfoUseCase() {
    return GetShiftInfoUseCase_Factory.newGetShiftInfoUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needed by many presenters, among them report preview, both WBS pickers, production and link
   * activities; each call yields a separate instance, so presenters never share state through it.
   */
  private GetWbsItemsLocallyUseCase getGetWbsItemsLocallyUseCase() {
    return GetWbsItemsLocallyUseCase_Factory.newGetWbsItemsLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Called from a large share of the presenter getters, from activity lists to the code scanner,
   * and each call goes back to the component for companyRepository2.
   */
  private GetCompaniesLocallyUseCase getGetCompaniesLocallyUseCase() {
    return GetCompaniesLocallyUseCase_Factory.newGetCompaniesLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.companyRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shared by the report preview, pcsMain, shift manpower, group picker, activity detail, manpower
   * and code scanner presenters, each with a separate instance.
   */
  private GetGroupsLocallyUseCase getGetGroupsLocallyUseCase() {
    return GetGroupsLocallyUseCase_Factory.newGetGroupsLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Equipments are read locally by the report preview, pcsMain, shift equipment, equipment picker,
   * activity detail, equipment and code scanner presenters.
   */
  private GetEquipmentsLocallyUseCase getGetEquipmentsLocallyUseCase() {
    return GetEquipmentsLocallyUseCase_Factory.newGetEquipmentsLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Materials are read locally by the report preview, pcsMain, shift material, material picker,
   * activity detail, material and code scanner presenters.
   */
  private GetMaterialsLocallyUseCase getGetMaterialsLocallyUseCase() {
    return GetMaterialsLocallyUseCase_Factory.newGetMaterialsLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Issue categories reach the report preview, issue list and issue detail presenters through this
   * getter; the fetch variant goes only to the home presenter.
   */
  private GetIssueCategoryUseCase getGetIssueCategoryUseCase() {
    return GetIssueCategoryUseCase_Factory.newGetIssueCategoryUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueCategoryRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructed directly with reportRepository2 first and the executors after, unlike the report
   * getters further down, which put the repository last.
   */
  private CreateReportByParentUseCase getCreateReportByParentUseCase() {
    return new CreateReportByParentUseCase(Preconditions.checkNotNull(applicationComponent.reportRepository2(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Eight use cases are passed before Retrofit; the order must match ReportPreviewPresenter's
   * constructor because it is called with new rather than a factory.
   */
  private ReportPreviewPresenter getReportPreviewPresenter() {
    return new ReportPreviewPresenter(getGetShiftInfoUseCase(), getGetWbsItemsLocallyUseCase(), getGetCompaniesLocallyUseCase(), getGetGroupsLocallyUseCase(), getGetEquipmentsLocallyUseCase(), getGetMaterialsLocallyUseCase(), getGetIssueCategoryUseCase(), getCreateReportByParentUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs only DataManager, so injecting UnitSettingView performs a single component lookup.
   */
  private UnitSettingPresenter getUnitSettingPresenter() {
    return UnitSettingPresenter_Factory.newUnitSettingPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local paired-unit reads go to the slide menu and summary presenters; the remote variant goes
   * to the home presenter.
   */
  private GetPairedUnitsLocallyUseCase getGetPairedUnitsLocallyUseCase() {
    return GetPairedUnitsLocallyUseCase_Factory.newGetPairedUnitsLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.unitRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Takes executors first and unitRepository2 last, the reverse of getPostPairUseCase.
   */
  private PostUnpairUseCase getPostUnpairUseCase() {
    return new PostUnpairUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.unitRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Retrofit is passed before DataManager here, while getMainPresenter passes DataManager first;
   * follow each factory's signature rather than a shared pattern.
   */
  private SlideMenuPresenter getSlideMenuPresenter() {
    return SlideMenuPresenter_Factory.newSlideMenuPresenter(getGetPairedUnitsLocallyUseCase(), getPostUnpairUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Depends on DataManager alone and is built with its constructor.
   */
  private AppInfoPresenter getAppInfoPresenter() {
    return new AppInfoPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * reportRepository2 also backs the create-by-parent, put-signature, reports and shifts use
   * cases.
   */
  private GetReportPdfUseCase getGetReportPdfUseCase() {
    return GetReportPdfUseCase_Factory.newGetReportPdfUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.reportRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The only dependency is the PDF use case, so no Retrofit or DataManager lookup happens for this
   * screen.
   */
  private ReportPdfPresenter getReportPdfPresenter() {
    return new ReportPdfPresenter(getGetReportPdfUseCase());
  }

  /**
   * Local sequence reads go to the pcsMain, sequences and summary presenters.
   */
  private GetSequencesLocallyUseCase getGetSequencesLocallyUseCase() {
    return GetSequencesLocallyUseCase_Factory.newGetSequencesLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by the pcsMain and activity detail presenters, each getting its own instance built on
   * pcsActivityRepository.
   */
  private CreateShiftReportUseCase getCreateShiftReportUseCase() {
    return CreateShiftReportUseCase_Factory.newCreateShiftReportUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Returns the pcsMain MainPresenter, written fully qualified because the imported MainPresenter
   * refers to the home one; the 2 suffix keeps the getter names apart. It is injected only into
   * MainView, while getMainPresenter serves MainActivity.
   */
  private com.ixvolor.pcs.ui.pcsMain.MainPresenter getMainPresenter2() {
    return com.ixvolor.pcs.ui.pcsMain.MainPresenter_Factory.newMainPresenter(getGetSequencesLocallyUseCase(), getGetShiftInfoUseCase(), getCreateShiftReportUseCase(), getGetCompaniesLocallyUseCase(), getGetMaterialsLocallyUseCase(), getGetGroupsLocallyUseCase(), getGetEquipmentsLocallyUseCase(), getGetWbsItemsLocallyUseCase(), getFetchSequencesUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built with its constructor; it shares pcsActivityRepository with the other activity-editing
   * use cases.
   */
  private SwapActivityUseCase getSwapActivityUseCase() {
    return new SwapActivityUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ActivitiesPresenter receives this delete use case.
   */
  private DeleteActivityUseCase getDeleteActivityUseCase() {
    return DeleteActivityUseCase_Factory.newDeleteActivityUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local shift info feeds the activities list, the three shift resource presenters, the issue
   * list and photo activities presenters.
   */
  private GetShiftInfoLocallyUseCase getGetShiftInfoLocallyUseCase() {
    return GetShiftInfoLocallyUseCase_Factory.newGetShiftInfoLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Five use cases then Retrofit; swap and delete act on activities while the three reads supply
   * WBS items, companies and shift info for display.
   */
  private ActivitiesPresenter getActivitiesPresenter() {
    return ActivitiesPresenter_Factory.newActivitiesPresenter(getSwapActivityUseCase(), getDeleteActivityUseCase(), getGetWbsItemsLocallyUseCase(), getGetCompaniesLocallyUseCase(), getGetShiftInfoLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The three shift resource presenters below follow the same shape: local shift info, local
   * companies and one resource list, then Retrofit; only this one orders groups before companies.
   */
  private ShiftManpowerPresenter getShiftManpowerPresenter() {
    return new ShiftManpowerPresenter(getGetShiftInfoLocallyUseCase(), getGetGroupsLocallyUseCase(), getGetCompaniesLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape as getShiftManpowerPresenter, with companies before equipments.
   */
  private ShiftEquipmentPresenter getShiftEquipmentPresenter() {
    return new ShiftEquipmentPresenter(getGetShiftInfoLocallyUseCase(), getGetCompaniesLocallyUseCase(), getGetEquipmentsLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same shape again, with companies before materials.
   */
  private ShiftMaterialPresenter getShiftMaterialPresenter() {
    return new ShiftMaterialPresenter(getGetShiftInfoLocallyUseCase(), getGetCompaniesLocallyUseCase(), getGetMaterialsLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by both WBS picker presenters, layered and flat.
   */
  private CreateActivityUseCase getCreateActivityUseCase() {
    return CreateActivityUseCase_Factory.newCreateActivityUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Pairs the local WBS list with activity creation; getChooseWbsItemPresenter passes the same
   * three dependencies to a different presenter class.
   */
  private ChooseWbsItemLayeredPresenter getChooseWbsItemLayeredPresenter() {
    return new ChooseWbsItemLayeredPresenter(getGetWbsItemsLocallyUseCase(), getCreateActivityUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ChooseCompanyPresenter receives the copy use case.
   */
  private CopyActivitiesUseCase getCopyActivitiesUseCase() {
    return CopyActivitiesUseCase_Factory.newCopyActivitiesUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local companies and copy use case come first, then Retrofit, then DataManager.
   */
  private ChooseCompanyPresenter getChooseCompanyPresenter() {
    return ChooseCompanyPresenter_Factory.newChooseCompanyPresenter(getGetCompaniesLocallyUseCase(), getCopyActivitiesUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Unlike most presenters here, Retrofit and DataManager come first and the use cases after,
   * matching this constructor.
   */
  private ActivityDetailPresenter getActivityDetailPresenter() {
    return new ActivityDetailPresenter(Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), getGetShiftInfoUseCase(), getCreateShiftReportUseCase(), getGetCompaniesLocallyUseCase(), getGetMaterialsLocallyUseCase(), getGetGroupsLocallyUseCase(), getGetEquipmentsLocallyUseCase(), getGetWbsItemsLocallyUseCase());
  }

  /**
   * Only ProductionPresenter uses this update use case.
   */
  private UpdateActivityUseCase getUpdateActivityUseCase() {
    return UpdateActivityUseCase_Factory.newUpdateActivityUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Update use case, local WBS items, then Retrofit.
   */
  private ProductionPresenter getProductionPresenter() {
    return ProductionPresenter_Factory.newProductionPresenter(getUpdateActivityUseCase(), getGetWbsItemsLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Post reads go to PostPresenter and IssueDetailPresenter.
   */
  private GetPostsUseCase getGetPostsUseCase() {
    return GetPostsUseCase_Factory.newGetPostsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Post creation goes to the post, issue detail and photo activities presenters.
   */
  private CreatePostUseCase getCreatePostUseCase() {
    return CreatePostUseCase_Factory.newCreatePostUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Post deletion goes to PostPresenter and IssueDetailPresenter.
   */
  private DeletePostUseCase getDeletePostUseCase() {
    return DeletePostUseCase_Factory.newDeletePostUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injected into PostView through a members injector method named for a comment presenter field,
   * so the view's field and this presenter type must stay compatible.
   */
  private PostPresenter getPostPresenter() {
    return PostPresenter_Factory.newPostPresenter(getGetPostsUseCase(), getCreatePostUseCase(), getDeletePostUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * issueRepository2 also backs the delete, create, local read and assignee update use cases for
   * issues.
   */
  private GetIssuesUseCase getGetIssuesUseCase() {
    return GetIssuesUseCase_Factory.newGetIssuesUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only IssuePresenter receives issue deletion.
   */
  private DeleteIssueUseCase getDeleteIssueUseCase() {
    return DeleteIssueUseCase_Factory.newDeleteIssueUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four use cases then Retrofit; the shift info is the local variant.
   */
  private IssuePresenter getIssuePresenter() {
    return new IssuePresenter(getGetIssuesUseCase(), getDeleteIssueUseCase(), getGetIssueCategoryUseCase(), getGetShiftInfoLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by the group picker and manpower presenters.
   */
  private CreateActivityManpowerUseCase getCreateActivityManpowerUseCase() {
    return CreateActivityManpowerUseCase_Factory.newCreateActivityManpowerUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local groups, manpower creation, then Retrofit.
   */
  private ChooseGroupPresenter getChooseGroupPresenter() {
    return new ChooseGroupPresenter(getGetGroupsLocallyUseCase(), getCreateActivityManpowerUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by the equipment picker and equipment presenters.
   */
  private CreateActivityEquipmentUseCase getCreateActivityEquipmentUseCase() {
    return CreateActivityEquipmentUseCase_Factory.newCreateActivityEquipmentUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local equipments, equipment creation, then Retrofit.
   */
  private ChooseEquipmentPresenter getChooseEquipmentPresenter() {
    return new ChooseEquipmentPresenter(getGetEquipmentsLocallyUseCase(), getCreateActivityEquipmentUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only IssueDetailPresenter creates issues.
   */
  private CreateIssueUseCase getCreateIssueUseCase() {
    return CreateIssueUseCase_Factory.newCreateIssueUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only IssueDetailPresenter uses the local issue read.
   */
  private GetIssuesLocallyUseCase getGetIssuesLocallyUseCase() {
    return GetIssuesLocallyUseCase_Factory.newGetIssuesLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Although issue related by name, this use case is built on pcsActivityRepository, not
   * issueRepository2.
   */
  private PostShiftIssueUseCase getPostShiftIssueUseCase() {
    return PostShiftIssueUseCase_Factory.newPostShiftIssueUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Seven use cases then Retrofit; three of them are the same post use case types PostPresenter
   * receives, but built here as separate instances.
   */
  private IssueDetailPresenter getIssueDetailPresenter() {
    return new IssueDetailPresenter(getGetPostsUseCase(), getCreatePostUseCase(), getDeletePostUseCase(), getGetIssueCategoryUseCase(), getCreateIssueUseCase(), getGetIssuesLocallyUseCase(), getPostShiftIssueUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Consumed by the material picker and material presenters.
   */
  private CreateActivityMaterialUseCase getCreateActivityMaterialUseCase() {
    return CreateActivityMaterialUseCase_Factory.newCreateActivityMaterialUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local materials, material creation, then Retrofit.
   */
  private ChooseMaterialPresenter getChooseMaterialPresenter() {
    return ChooseMaterialPresenter_Factory.newChooseMaterialPresenter(getGetMaterialsLocallyUseCase(), getCreateActivityMaterialUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The third dependency is the module's activity instead of a repository, so this use case is
   * tied to the activity whose module built the component.
   */
  private SaveBitmapUseCase getSaveBitmapUseCase() {
    return SaveBitmapUseCase_Factory.newSaveBitmapUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
  }

  /**
   * PhotoPresenter depends only on the bitmap use case and therefore on the module's activity.
   */
  private PhotoPresenter getPhotoPresenter() {
    return new PhotoPresenter(getSaveBitmapUseCase());
  }

  /**
   * Retrofit comes before the activity, which is the last argument and not null-checked here.
   */
  private PhotoActivitiesPresenter getPhotoActivitiesPresenter() {
    return new PhotoActivitiesPresenter(getGetShiftInfoLocallyUseCase(), getCreatePostUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
  }

  /**
   * Only MaterialPresenter deletes activity materials.
   */
  private DeleteActivityMaterialUseCase getDeleteActivityMaterialUseCase() {
    return DeleteActivityMaterialUseCase_Factory.newDeleteActivityMaterialUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Despite the activity in its name, this read is built on pcsSettingRepository, like the other
   * per-activity local reads.
   */
  private GetActivityMaterialLocallyUseCase getGetActivityMaterialLocallyUseCase() {
    return GetActivityMaterialLocallyUseCase_Factory.newGetActivityMaterialLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Five use cases then Retrofit, covering lookups plus create, delete and local read of one
   * activity's materials.
   */
  private MaterialPresenter getMaterialPresenter() {
    return new MaterialPresenter(getGetCompaniesLocallyUseCase(), getGetMaterialsLocallyUseCase(), getCreateActivityMaterialUseCase(), getDeleteActivityMaterialUseCase(), getGetActivityMaterialLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ManpowerPresenter reads a single activity locally.
   */
  private GetActivityLocallyUseCase getGetActivityLocallyUseCase() {
    return GetActivityLocallyUseCase_Factory.newGetActivityLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only ManpowerPresenter deletes activity manpower.
   */
  private DeleteActivityManpowerUseCase getDeleteActivityManpowerUseCase() {
    return DeleteActivityManpowerUseCase_Factory.newDeleteActivityManpowerUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local staff reads go to ManpowerPresenter and SignaturePresenter.
   */
  private GetStaffsLocallyUseCase getGetStaffsLocallyUseCase() {
    return GetStaffsLocallyUseCase_Factory.newGetStaffsLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.staffRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built on pcsSettingRepository, like the equipment and material counterparts.
   */
  private GetActivityManpowerLocallyUseCase getGetActivityManpowerLocallyUseCase() {
    return GetActivityManpowerLocallyUseCase_Factory.newGetActivityManpowerLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Seven use cases then Retrofit; this is the only presenter combining the single-activity read
   * with staff, group and company lists.
   */
  private ManpowerPresenter getManpowerPresenter() {
    return new ManpowerPresenter(getGetActivityLocallyUseCase(), getCreateActivityManpowerUseCase(), getDeleteActivityManpowerUseCase(), getGetStaffsLocallyUseCase(), getGetGroupsLocallyUseCase(), getGetCompaniesLocallyUseCase(), getGetActivityManpowerLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only EquipmentPresenter deletes activity equipment.
   */
  private DeleteActivityEquipmentUseCase getDeleteActivityEquipmentUseCase() {
    return DeleteActivityEquipmentUseCase_Factory.newDeleteActivityEquipmentUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built on pcsSettingRepository, matching the material and manpower counterparts.
   */
  private GetActivityEquipmentLocallyUseCase getGetActivityEquipmentLocallyUseCase() {
    return GetActivityEquipmentLocallyUseCase_Factory.newGetActivityEquipmentLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Same argument shape as getMaterialPresenter with equipment use cases in place of material
   * ones.
   */
  private EquipmentPresenter getEquipmentPresenter() {
    return new EquipmentPresenter(getGetCompaniesLocallyUseCase(), getGetEquipmentsLocallyUseCase(), getCreateActivityEquipmentUseCase(), getDeleteActivityEquipmentUseCase(), getGetActivityEquipmentLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sequence updates go to the sequences, sequence detail and link activities presenters.
   */
  private UpdateSequenceUseCase getUpdateSequenceUseCase() {
    return UpdateSequenceUseCase_Factory.newUpdateSequenceUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local read, update, and remote fetch of sequences, then Retrofit.
   */
  private SequencesPresenter getSequencesPresenter() {
    return SequencesPresenter_Factory.newSequencesPresenter(getGetSequencesLocallyUseCase(), getUpdateSequenceUseCase(), getFetchSequencesUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only WeathersPresenter deletes shift weathers.
   */
  private DeleteShiftWeatherUseCase getDeleteShiftWeatherUseCase() {
    return DeleteShiftWeatherUseCase_Factory.newDeleteShiftWeatherUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Delete use case then Retrofit; the weather list for picking comes from
   * PickWeatherDialogPresenter instead.
   */
  private WeathersPresenter getWeathersPresenter() {
    return new WeathersPresenter(getDeleteShiftWeatherUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only PickWeatherDialogPresenter reads weathers locally.
   */
  private GetWeathersLocallyUseCase getGetWeathersLocallyUseCase() {
    return GetWeathersLocallyUseCase_Factory.newGetWeathersLocallyUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsSettingRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only PickWeatherDialogPresenter creates shift weathers.
   */
  private CreateShiftWeatherUseCase getCreateShiftWeatherUseCase() {
    return CreateShiftWeatherUseCase_Factory.newCreateShiftWeatherUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.pcsActivityRepository(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Local weather list, weather creation, then Retrofit.
   */
  private PickWeatherDialogPresenter getPickWeatherDialogPresenter() {
    return new PickWeatherDialogPresenter(getGetWeathersLocallyUseCase(), getCreateShiftWeatherUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Receives exactly the dependencies of getChooseWbsItemLayeredPresenter but builds the
   * non-layered presenter class.
   */
  private ChooseWbsItemPresenter getChooseWbsItemPresenter() {
    return new ChooseWbsItemPresenter(getGetWbsItemsLocallyUseCase(), getCreateActivityUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Update use case then Retrofit; no read use case is injected here.
   */
  private SequenceDetailPresenter getSequenceDetailPresenter() {
    return SequenceDetailPresenter_Factory.newSequenceDetailPresenter(getUpdateSequenceUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shift info, sequence update, WBS items and companies, then Retrofit.
   */
  private LinkActivitiesPresenter getLinkActivitiesPresenter() {
    return LinkActivitiesPresenter_Factory.newLinkActivitiesPresenter(getGetShiftInfoUseCase(), getUpdateSequenceUseCase(), getGetWbsItemsLocallyUseCase(), getGetCompaniesLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Repository first, as in getGetLastFetchTimeUseCase.
   */
  private GetLastFetchTimesUseCase getGetLastFetchTimesUseCase() {
    return GetLastFetchTimesUseCase_Factory.newGetLastFetchTimesUseCase(Preconditions.checkNotNull(applicationComponent.lastFetchTimeRepository(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sync presenter depends on the fetch-times read alone.
   */
  private SyncPresenter getSyncPresenter() {
    return SyncPresenter_Factory.newSyncPresenter(getGetLastFetchTimesUseCase());
  }

  /**
   * Like getSaveBitmapUseCase, the third dependency is the module's activity.
   */
  private SaveSignatureUseCase getSaveSignatureUseCase() {
    return SaveSignatureUseCase_Factory.newSaveSignatureUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule));
  }

  /**
   * Built on issueRepository2 and consumed only by SignaturePresenter.
   */
  private UpdateIssueAssigneeUseCase getUpdateIssueAssigneeUseCase() {
    return UpdateIssueAssigneeUseCase_Factory.newUpdateIssueAssigneeUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.issueRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built on reportRepository2 and consumed only by SignaturePresenter.
   */
  private PutSignatureUseCase getPutSignatureUseCase() {
    return PutSignatureUseCase_Factory.newPutSignatureUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.reportRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four use cases, then Retrofit, the module's activity and DataManager, in that order; this
   * presenter draws on issue, report, staff and activity-bound dependencies at once.
   */
  private SignaturePresenter getSignaturePresenter() {
    return new SignaturePresenter(getSaveSignatureUseCase(), getUpdateIssueAssigneeUseCase(), getGetStaffsLocallyUseCase(), getPutSignatureUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), ActivityModule_ProvideActivityFactory.proxyProvideActivity(activityModule), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Only EditPostPresenter updates posts.
   */
  private UpdatePostUseCase getUpdatePostUseCase() {
    return UpdatePostUseCase_Factory.newUpdatePostUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Retrofit first and the use case second, reversed from most presenters here.
   */
  private EditPostPresenter getEditPostPresenter() {
    return new EditPostPresenter(Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), getUpdatePostUseCase());
  }

  /**
   * Report lists go only to SummaryPresenter.
   */
  private GetReportsUseCase getGetReportsUseCase() {
    return GetReportsUseCase_Factory.newGetReportsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.reportRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Shift lists go only to SummaryPresenter.
   */
  private GetShiftsUseCase getGetShiftsUseCase() {
    return GetShiftsUseCase_Factory.newGetShiftsUseCase(Preconditions.checkNotNull(applicationComponent.threadExecutor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.postExecutionThread(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.reportRepository2(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Four use cases then Retrofit and DataManager.
   */
  private SummaryPresenter getSummaryPresenter() {
    return SummaryPresenter_Factory.newSummaryPresenter(getGetSequencesLocallyUseCase(), getGetReportsUseCase(), getGetShiftsUseCase(), getGetPairedUnitsLocallyUseCase(), Preconditions.checkNotNull(applicationComponent.retrofit(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * DataManager comes first, followed by the local company, group, equipment and material reads;
   * no Retrofit lookup is made.
   */
  private CodeScannerPresenter getCodeScannerPresenter() {
    return new CodeScannerPresenter(Preconditions.checkNotNull(applicationComponent.dataManager(), "Cannot return null from a non-@Nullable component method"), getGetCompaniesLocallyUseCase(), getGetGroupsLocallyUseCase(), getGetEquipmentsLocallyUseCase(), getGetMaterialsLocallyUseCase());
  }

  /**
   * Copies the references, not the builder, so setting a builder field after build() does not
   * change an existing component.
   */
  private void initialize(final Builder builder) {
    this.applicationComponent = builder.applicationComponent;
    this.activityModule = builder.activityModule;
  }

  /**
   * Each public inject overload only forwards to its private injectX method and drops the returned
   * instance.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(PairingView pairingView) {
    injectPairingView(pairingView);
  }

  @Override
  public void inject(ReportPreviewView reportPreviewView) {
    injectReportPreviewView(reportPreviewView);
  }

  @Override
  public void inject(UnitSettingView unitSettingView) {
    injectUnitSettingView(unitSettingView);
  }

  /**
   * This fragment's presenter comes from a no-argument factory, so injecting it performs no
   * component lookup and cannot fail a null check.
   */
  @Override
  public void inject(QRCodeRecognitionFragment qRCodeRecognitionFragment) {
    injectQRCodeRecognitionFragment(qRCodeRecognitionFragment);
  }

  @Override
  public void inject(SlideMenuView slideMenuView) {
    injectSlideMenuView(slideMenuView);
  }

  @Override
  public void inject(AppInfoView appInfoView) {
    injectAppInfoView(appInfoView);
  }

  @Override
  public void inject(ReportPdfView reportPdfView) {
    injectReportPdfView(reportPdfView);
  }

  @Override
  public void inject(MainView mainView) {
    injectMainView(mainView);
  }

  @Override
  public void inject(ActivitiesView activitiesView) {
    injectActivitiesView(activitiesView);
  }

  /**
   * ResourceView gets a presenter built with no arguments, so no lookups happen for it.
   */
  @Override
  public void inject(ResourceView resourceView) {
    injectResourceView(resourceView);
  }

  @Override
  public void inject(ShiftManpowerView shiftManpowerView) {
    injectShiftManpowerView(shiftManpowerView);
  }

  @Override
  public void inject(ShiftEquipmentView shiftEquipmentView) {
    injectShiftEquipmentView(shiftEquipmentView);
  }

  @Override
  public void inject(ShiftMaterialView shiftMaterialView) {
    injectShiftMaterialView(shiftMaterialView);
  }

  @Override
  public void inject(ChooseWbsItemLayeredView chooseWbsItemLayeredView) {
    injectChooseWbsItemLayeredView(chooseWbsItemLayeredView);
  }

  @Override
  public void inject(ChooseCompanyView chooseCompanyView) {
    injectChooseCompanyView(chooseCompanyView);
  }

  @Override
  public void inject(ActivityDetailView activityDetailView) {
    injectActivityDetailView(activityDetailView);
  }

  @Override
  public void inject(ProductionView productionView) {
    injectProductionView(productionView);
  }

  @Override
  public void inject(PostView postView) {
    injectPostView(postView);
  }

  @Override
  public void inject(IssueView issueView) {
    injectIssueView(issueView);
  }

  @Override
  public void inject(ChooseGroupView chooseGroupView) {
    injectChooseGroupView(chooseGroupView);
  }

  @Override
  public void inject(ChooseEquipmentView chooseEquipmentView) {
    injectChooseEquipmentView(chooseEquipmentView);
  }

  @Override
  public void inject(IssueDetailView issueDetailView) {
    injectIssueDetailView(issueDetailView);
  }

  @Override
  public void inject(ChooseMaterialView chooseMaterialView) {
    injectChooseMaterialView(chooseMaterialView);
  }

  @Override
  public void inject(PhotoView photoView) {
    injectPhotoView(photoView);
  }

  @Override
  public void inject(PhotoActivitiesView photoActivitiesView) {
    injectPhotoActivitiesView(photoActivitiesView);
  }

  @Override
  public void inject(MaterialView materialView) {
    injectMaterialView(materialView);
  }

  @Override
  public void inject(ManpowerView manpowerView) {
    injectManpowerView(manpowerView);
  }

  @Override
  public void inject(EquipmentView equipmentView) {
    injectEquipmentView(equipmentView);
  }

  @Override
  public void inject(SequencesView sequencesView) {
    injectSequencesView(sequencesView);
  }

  @Override
  public void inject(WeathersView weathersView) {
    injectWeathersView(weathersView);
  }

  @Override
  public void inject(PickWeatherDialogView pickWeatherDialogView) {
    injectPickWeatherDialogView(pickWeatherDialogView);
  }

  @Override
  public void inject(ChooseWbsItemView chooseWbsItemView) {
    injectChooseWbsItemView(chooseWbsItemView);
  }

  @Override
  public void inject(SequenceDetailView sequenceDetailView) {
    injectSequenceDetailView(sequenceDetailView);
  }

  @Override
  public void inject(LinkActivitiesView linkActivitiesView) {
    injectLinkActivitiesView(linkActivitiesView);
  }

  @Override
  public void inject(SyncView syncView) {
    injectSyncView(syncView);
  }

  @Override
  public void inject(SignatureView signatureView) {
    injectSignatureView(signatureView);
  }

  @Override
  public void inject(EditPostView editPostView) {
    injectEditPostView(editPostView);
  }

  @Override
  public void inject(SummaryView summaryView) {
    injectSummaryView(summaryView);
  }

  @Override
  public void inject(CodeScannerView codeScannerView) {
    injectCodeScannerView(codeScannerView);
  }

  @Override
  public void inject(SignaturePadView signatureView) {
  }

  /**
   * Builds a fresh home presenter and assigns it through the members injector; injecting the same
   * activity twice replaces its presenter with a newly built one.
   */
  @CanIgnoreReturnValue
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectPresenter(instance, getMainPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PairingView injectPairingView(PairingView instance) {
    PairingView_MembersInjector.injectPresenter(instance, getPairingPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReportPreviewView injectReportPreviewView(ReportPreviewView instance) {
    ReportPreviewView_MembersInjector.injectPresenter(instance, getReportPreviewPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private UnitSettingView injectUnitSettingView(UnitSettingView instance) {
    UnitSettingView_MembersInjector.injectPresenter(instance, getUnitSettingPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private QRCodeRecognitionFragment injectQRCodeRecognitionFragment(QRCodeRecognitionFragment instance) {
    // Presenter is created on the spot rather than through a getter because it needs no
    // dependencies.
    QRCodeRecognitionFragment_MembersInjector.injectQrCodeRecognitionPresenter(instance, QRCodeRecognitionPresenter_Factory.newQRCodeRecognitionPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SlideMenuView injectSlideMenuView(SlideMenuView instance) {
    SlideMenuView_MembersInjector.injectPresenter(instance, getSlideMenuPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private AppInfoView injectAppInfoView(AppInfoView instance) {
    AppInfoView_MembersInjector.injectPresenter(instance, getAppInfoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ReportPdfView injectReportPdfView(ReportPdfView instance) {
    ReportPdfView_MembersInjector.injectMReportPDFDetailPresenter(instance, getReportPdfPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MainView injectMainView(MainView instance) {
    // Uses getMainPresenter2, the pcsMain presenter, not the home one that MainActivity receives.
    MainView_MembersInjector.injectPresenter(instance, getMainPresenter2());
    return instance;
  }

  @CanIgnoreReturnValue
  private ActivitiesView injectActivitiesView(ActivitiesView instance) {
    ActivitiesView_MembersInjector.injectPresenter(instance, getActivitiesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ResourceView injectResourceView(ResourceView instance) {
    // Like the QR code fragment, built inline with no dependencies.
    ResourceView_MembersInjector.injectMResourcePresenter(instance, new ResourcePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShiftManpowerView injectShiftManpowerView(ShiftManpowerView instance) {
    ShiftManpowerView_MembersInjector.injectManpowerPresenter(instance, getShiftManpowerPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShiftEquipmentView injectShiftEquipmentView(ShiftEquipmentView instance) {
    ShiftEquipmentView_MembersInjector.injectMEquipmentPresenter(instance, getShiftEquipmentPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ShiftMaterialView injectShiftMaterialView(ShiftMaterialView instance) {
    ShiftMaterialView_MembersInjector.injectMMaterialPresenter(instance, getShiftMaterialPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChooseWbsItemLayeredView injectChooseWbsItemLayeredView(ChooseWbsItemLayeredView instance) {
    ChooseWbsItemLayeredView_MembersInjector.injectPresenter(instance, getChooseWbsItemLayeredPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChooseCompanyView injectChooseCompanyView(ChooseCompanyView instance) {
    ChooseCompanyView_MembersInjector.injectPresenter(instance, getChooseCompanyPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ActivityDetailView injectActivityDetailView(ActivityDetailView instance) {
    ActivityDetailView_MembersInjector.injectPresenter(instance, getActivityDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ProductionView injectProductionView(ProductionView instance) {
    ProductionView_MembersInjector.injectPresenter(instance, getProductionPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PostView injectPostView(PostView instance) {
    // The members injector method name follows the view's field, which here differs from the
    // presenter's class name.
    PostView_MembersInjector.injectCommentPresenter(instance, getPostPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private IssueView injectIssueView(IssueView instance) {
    IssueView_MembersInjector.injectIssuesPresenter(instance, getIssuePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChooseGroupView injectChooseGroupView(ChooseGroupView instance) {
    ChooseGroupView_MembersInjector.injectGroupPresenter(instance, getChooseGroupPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChooseEquipmentView injectChooseEquipmentView(ChooseEquipmentView instance) {
    ChooseEquipmentView_MembersInjector.injectPresenter(instance, getChooseEquipmentPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private IssueDetailView injectIssueDetailView(IssueDetailView instance) {
    IssueDetailView_MembersInjector.injectIssueDetailPresenter(instance, getIssueDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChooseMaterialView injectChooseMaterialView(ChooseMaterialView instance) {
    ChooseMaterialView_MembersInjector.injectPresenter(instance, getChooseMaterialPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoView injectPhotoView(PhotoView instance) {
    PhotoView_MembersInjector.injectPhotoPresenter(instance, getPhotoPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PhotoActivitiesView injectPhotoActivitiesView(PhotoActivitiesView instance) {
    PhotoActivitiesView_MembersInjector.injectMActivitiesPresenter(instance, getPhotoActivitiesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private MaterialView injectMaterialView(MaterialView instance) {
    MaterialView_MembersInjector.injectMMaterialPresenter(instance, getMaterialPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ManpowerView injectManpowerView(ManpowerView instance) {
    ManpowerView_MembersInjector.injectManpowerPresenter(instance, getManpowerPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private EquipmentView injectEquipmentView(EquipmentView instance) {
    EquipmentView_MembersInjector.injectMEquipmentPresenter(instance, getEquipmentPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SequencesView injectSequencesView(SequencesView instance) {
    SequencesView_MembersInjector.injectSequencesPresenter(instance, getSequencesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private WeathersView injectWeathersView(WeathersView instance) {
    WeathersView_MembersInjector.injectPresenter(instance, getWeathersPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private PickWeatherDialogView injectPickWeatherDialogView(PickWeatherDialogView instance) {
    PickWeatherDialogView_MembersInjector.injectPickWeatherDialogPresenter(instance, getPickWeatherDialogPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private ChooseWbsItemView injectChooseWbsItemView(ChooseWbsItemView instance) {
    ChooseWbsItemView_MembersInjector.injectPresenter(instance, getChooseWbsItemPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SequenceDetailView injectSequenceDetailView(SequenceDetailView instance) {
    SequenceDetailView_MembersInjector.injectPresenter(instance, getSequenceDetailPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private LinkActivitiesView injectLinkActivitiesView(LinkActivitiesView instance) {
    LinkActivitiesView_MembersInjector.injectPresenter(instance, getLinkActivitiesPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SyncView injectSyncView(SyncView instance) {
    SyncView_MembersInjector.injectPresenter(instance, getSyncPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SignatureView injectSignatureView(SignatureView instance) {
    SignatureView_MembersInjector.injectPresenter(instance, getSignaturePresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private EditPostView injectEditPostView(EditPostView instance) {
    EditPostView_MembersInjector.injectEditPostPresenter(instance, getEditPostPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private SummaryView injectSummaryView(SummaryView instance) {
    SummaryView_MembersInjector.injectPresenter(instance, getSummaryPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CodeScannerView injectCodeScannerView(CodeScannerView instance) {
    CodeScannerView_MembersInjector.injectPresenter(instance, getCodeScannerPresenter());
    return instance;
  }

  /**
   * Collects the two inputs; build() can be called more than once, each time making a new
   * component that shares the same module and application component references.
   */
  public static final class Builder {
    /**
     * Stays null until applicationComponent(...) is called; build() refuses to continue while it
     * is null.
     */
    private ApplicationComponent applicationComponent;

    /**
     * Stays null until activityModule(...) is called; build() checks this one first.
     */
    private ActivityModule activityModule;

    /**
     * Private so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * A null argument throws a NullPointerException immediately; a second call replaces the
     * earlier module.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * A null argument throws a NullPointerException immediately; a second call replaces the
     * earlier component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ActivityComponent build() {
      // activityModule is checked first. If both inputs are missing, the message names
      // ActivityModule, e.g. "com.ixvolor.pcs.injection.module.ActivityModule must be set".
      if(activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // Reached only once the module is present, so this message appears only when the application
      // component alone is missing.
      if(applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself, whose fields initialize copies into the new component.
      return new DaggerActivityComponent(this);
    }
  }
}
