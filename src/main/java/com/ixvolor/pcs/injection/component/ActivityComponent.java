/*
 * Declares the per-activity Dagger graph, scoped @PerActivity, which takes ApplicationComponent as
 * a dependency and adds ActivityModule. A screen can receive only bindings from ActivityModule or
 * ones ApplicationComponent exposes through its provision methods. Each inject overload fills the
 * @Inject fields and methods of one screen class. Dagger picks the overload by the argument's
 * static type and injects only members known on that declared type, so a subclass passed as its
 * parent gets none of its own members. A new screen type therefore needs its own overload here,
 * and an ApplicationComponent instance must exist before this component can be built.
 */
package com.ixvolor.pcs.injection.component;

import com.ixvolor.pcs.injection.PerActivity;
import com.ixvolor.pcs.injection.module.ActivityModule;
import com.ixvolor.pcs.ui.appInfo.AppInfoView;
import com.ixvolor.pcs.ui.approval.EditPostView;
import com.ixvolor.pcs.ui.approval.QRCodeRecognitionFragment;
import com.ixvolor.pcs.ui.approval.SignaturePadView;
import com.ixvolor.pcs.ui.approval.SignatureView;
import com.ixvolor.pcs.ui.codescanner.CodeScannerView;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.pcsActivity.ActivitiesView;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemLayeredView;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemView;
import com.ixvolor.pcs.ui.pcsActivity.equipments.ChooseEquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.equipments.EquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ChooseGroupView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ManpowerView;
import com.ixvolor.pcs.ui.pcsActivity.materials.ChooseMaterialView;
import com.ixvolor.pcs.ui.pcsActivity.materials.MaterialView;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView;
import com.ixvolor.pcs.ui.pcsActivity.production.ProductionView;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailView;
import com.ixvolor.pcs.ui.pcsIssues.IssueView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoActivitiesView;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoView;
import com.ixvolor.pcs.ui.pcsReport.ReportPdfView;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView;
import com.ixvolor.pcs.ui.pcsResources.ResourceView;
import com.ixvolor.pcs.ui.pcsResources.equipments.ShiftEquipmentView;
import com.ixvolor.pcs.ui.pcsResources.manpowers.ShiftManpowerView;
import com.ixvolor.pcs.ui.pcsResources.materials.ShiftMaterialView;
import com.ixvolor.pcs.ui.pcsSequences.SequenceDetailView;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesView;
import com.ixvolor.pcs.ui.pcsWeathers.PickWeatherDialogView;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView;
import com.ixvolor.pcs.ui.slideMenu.SlideMenuView;
import com.ixvolor.pcs.ui.summary.SummaryView;
import com.ixvolor.pcs.ui.sync.SyncView;
import com.ixvolor.pcs.ui.unitSetting.UnitSettingView;

import dagger.Component;

/**
 * This component inject dependencies to all Activities across the application.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * A fragment is accepted the same way as a view, because members injection depends only on the
     * concrete parameter type, not on what kind of Android class it is.
     */
    void inject(EditPostView v);
    void inject(QRCodeRecognitionFragment f);
    void inject(MainActivity main);
    void inject(MainView v);
    void inject(PairingView v);
    void inject(AppInfoView v);
    void inject(ActivitiesView v);
    void inject(ChooseCompanyView v);
    void inject(ChooseWbsItemView v);
    void inject(ChooseWbsItemLayeredView v);
    void inject(SlideMenuView v);
    void inject(ActivityDetailView v);
    void inject(ProductionView v);
    void inject(ChooseEquipmentView v);
    void inject(EquipmentView v);
    void inject(ChooseMaterialView v);
    void inject(MaterialView v);
    void inject(ChooseGroupView v);
    void inject(ManpowerView v);
    void inject(PostView v);
    void inject(IssueView v);
    void inject(IssueDetailView v);
    void inject(PhotoActivitiesView v);
    void inject(PhotoView v);
    void inject(WeathersView v);
    void inject(PickWeatherDialogView v);
    void inject(ReportPdfView v);
    /**
     * The parameter name differs from its neighbours, but Dagger ignores parameter names; only the
     * declared type selects this overload.
     */
    void inject(SummaryView summaryView);
    void inject(SyncView v);
    void inject(SignatureView v);
    void inject(SignaturePadView v);
    void inject(ReportPreviewView v);
    void inject(CodeScannerView v);
    void inject(UnitSettingView v);
    void inject(SequencesView v);
    void inject(SequenceDetailView v);
    void inject(LinkActivitiesView v);
    /**
     * The resource screens below get their own overloads even though similar equipment, manpower
     * and material views exist above, because each distinct class needs a matching method.
     */
    void inject(ResourceView v);
    void inject(ShiftEquipmentView v);
    void inject(ShiftManpowerView v);
    void inject(ShiftMaterialView v);
}
