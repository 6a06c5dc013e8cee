/*
 * Dialog fragment that lists the materials of one work activity and lets the user filter, reorder,
 * edit quantities, delete, add and scan materials. onCreate reads the unit, activity and shift
 * from the arguments. onCreateView binds the views, injects and attaches the presenter and builds
 * the adapter. onActivityCreated loads the list, subscribes to the adapter's delete and edit
 * streams and selects arrival-quantity mode. Adding, deleting and editing are refused while the
 * shift report is signed. Barcode results arrive through EventBus and go to the presenter, which
 * adds the matching material.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.event.ScannedSuccessEvent;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.adapter.MaterialAdapter;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.codescanner.CodeScannerView;
import com.ixvolor.pcs.ui.custom.SwipeController;
import com.ixvolor.pcs.ui.custom.SwipeControllerActions;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class MaterialView extends BaseDialogFragment
        implements MaterialMvpView {

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search)
    EditText edtSearch;

    @BindView(R.id.btn_working)
    Button btnWorking;

    @BindView(R.id.btn_standby)
    Button btnStandby;

    @BindView(R.id.btn_absent)
    Button btnAbsent;

    @BindView(R.id.btn_arrival_quantity)
    Button btnArrivalQuantity;

    @BindView(R.id.btn_amount_used)
    Button btnAmountUsed;

    @BindView(R.id.iv_scan_barcode)
    ImageView ivScanBarCode;

    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    @Inject
    MaterialPresenter mMaterialPresenter;

    MaterialAdapter mMaterialAdapter;

    /**
     * Created in onCreateView and disposed in onDestroyView. It holds the filter, delete and edit
     * subscriptions.
     */
    private CompositeDisposable compositeDisposable;

    /**
     * The full, unfiltered list. It is used to restore and to filter from, while the adapter may
     * show only a filtered subset.
     */
    private List<ActivityMaterial> materialList;
    Activity selectedActivity;
    private Shift shiftInfo;
    private Unit unit;

    public MaterialView() {
    }

    /**
     * The bundle keys must match the ones onCreate reads back.
     */
    public static MaterialView newInstance(Unit unit, Activity activity, Shift shiftInfo) {

        Bundle bundle = new Bundle();
        bundle.putParcelable("activity", activity);
        bundle.putParcelable("unit", unit);
        bundle.putParcelable("shift_info", shiftInfo);

        MaterialView fragment = new MaterialView();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick({R.id.btn_arrival_quantity})
    public void onBtnArrivalQuanitytClick() {
        pickMaterialType(ActivityMaterial.ARRIVAL_QUANTITY);
    }

    @OnClick({R.id.btn_amount_used})
    public void onBtnAmountUsedClick() {
        pickMaterialType(ActivityMaterial.AMOUNT_USED);
    }

    @OnClick({R.id.iv_add_new})
    public void newMaterial() {
        // A signed report blocks adding. Otherwise the base class's activity is cast to
        // MainActivity, and the company chooser replaces this screen in R.id.container.
        if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
            notifyError(getString(R.string.message_not_allow_add_material));
            return;
        }
        ((MainActivity) activity).replaceFragment(ChooseCompanyView.newInstance(ChooseCompanyView.TYPE_MATERIAL, unit, selectedActivity,
                selectedActivity.getDate(), selectedActivity.getShiftIndex()), R.id.container);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, selectedActivity stays null and onActivityCreated would fail when it
        // reads its materials.
        if (getArguments() != null) {
            selectedActivity = getArguments().getParcelable("activity");
            unit = getArguments().getParcelable("unit");
            shiftInfo = getArguments().getParcelable("shift_info");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_material_view, container, false);

        // Binding comes before injection, and the presenter is attached before anything else calls
        // it.
        ButterKnife.bind(this, view);
        getActivityComponent().inject(this);

        mMaterialPresenter.attachView(this);

        // isSigned is read once, for the adapter and the add icon. The delete and edit handlers
        // check shiftInfo again each time they run.
        boolean isSigned = shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned();
        mMaterialAdapter = new MaterialAdapter(getLifecycleActivity(), isSigned);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mRecyclerView.setAdapter(mMaterialAdapter);

        //attach the swipe controller that lets items be moved to reorder the list
        SwipeController swipeController = new SwipeController(new SwipeControllerActions() {
            @Override
            public void onMoved(int fromPosition, int toPosition) {
                super.onMoved(fromPosition, toPosition);
                // A drag from one position to another is forwarded to the adapter as a swap of
                // those two positions.
                mMaterialAdapter.swapMaterial(fromPosition, toPosition);
            }
        });
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(mRecyclerView);

        // Must exist before onActivityCreated, because setupFilter and the adapter subscriptions
        // add to it there.
        compositeDisposable = new CompositeDisposable();

        ivAddNew.setVisibility(isSigned ? View.GONE : View.VISIBLE);
        ivScanBarCode.setVisibility(View.VISIBLE);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //add white space between two consecutive list items
        mRecyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        // Runs first, so materialList starts as an empty list before the loaded list replaces it.
        setupFilter();
        // The presenter fills in material and company data and pushes the list. The direct
        // updateMaterials call below sets the list even when the presenter returns early.
        mMaterialPresenter.getActivityMaterials(selectedActivity);
        updateMaterials(selectedActivity.getMaterials());

        //Setup listeners
        //delete material
        compositeDisposable.add(mMaterialAdapter.getOnDeleteClick().subscribe(activityMaterial -> {
            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_delete_material));
                return;
            }

            DialogUtils.showAlertDialog(getLifecycleActivity(), true,
                    getString(R.string.dialog_title_alert),
                    getString(R.string.dialog_content_delete),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    new DialogUtils.CallbackDialogStyle2() {
                        @Override
                        public void onConfirm() {
                            mMaterialPresenter.deleteActivityMaterial(selectedActivity, activityMaterial);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });


        }));

        // materialAndValue.second is the new value for the quantity the current mode edits. The other
        // quantity is passed on unchanged from materialAndValue.first, e.g. in mode 14 arrival stays as
        // stored and amount used becomes second.
        compositeDisposable.add(mMaterialAdapter.getOnMaterialChanged().subscribe(materialAndValue -> {

            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_modify_material));
                return;
            }

            // The mode is read when the edit arrives, not when the row was drawn. A value other
            // than the two cases makes no update.
            int materialType = mMaterialAdapter.getMaterialType();
            switch (materialType) {
                case ActivityMaterial.ARRIVAL_QUANTITY:
                    mMaterialPresenter.updateMaterial(selectedActivity, materialAndValue.first.getManufacturerCompanyId(),
                            materialAndValue.first.getMaterialId(), materialAndValue.second, materialAndValue.first.getAmountUsed(),
                            materialAndValue.first);
                    break;
                case ActivityMaterial.AMOUNT_USED:
                    mMaterialPresenter.updateMaterial(selectedActivity, materialAndValue.first.getManufacturerCompanyId(),
                            materialAndValue.first.getMaterialId(), materialAndValue.first.getArrivalQuantity(), materialAndValue.second,
                            materialAndValue.first);
                    break;
            }
        }));

        // Starts in arrival-quantity mode. This runs after the adapter exists, since
        // pickMaterialType sets the mode on it.
        pickMaterialType(ActivityMaterial.ARRIVAL_QUANTITY);
    }

    private void setupFilter() {
        if (materialList == null) {
            materialList = new ArrayList<>();
        }

        // skipInitialValue avoids filtering at subscription time. Clearing the text puts the full
        // materialList back into the adapter.
        compositeDisposable.add(RxTextView.textChanges(edtSearch)
                .skipInitialValue().subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence)) {
                        //restore the full material list
                        mMaterialAdapter.setList(materialList);
                    } else {
                        //perform filtering
                        filterMaterial(charSequence.toString());
                    }
                }, e -> Timber.e(e, "something went wrong when performing filter")));
    }

    private void filterMaterial(String charSequence) {
        // Keeps materials whose name contains the query, ignoring case. For example, "cem" matches
        // "Cement". Only the adapter gets the result, and materialList keeps every item.
        compositeDisposable.add(Observable.fromIterable(materialList)
                .filter(material -> material.getName().toLowerCase().contains(charSequence.toLowerCase()))
                .toList()
                .subscribeWith(new DisposableSingleObserver<List<ActivityMaterial>>() {
                    @Override
                    public void onSuccess(List<ActivityMaterial> activityMaterials) {
                        mMaterialAdapter.setList(activityMaterials);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same registration is tried in onStart, so the isRegistered check prevents a second
        // register call.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the subscriptions are disposed before the base class tears
        // the view down.
        mMaterialPresenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void updateMaterials(List<ActivityMaterial> materials) {
        this.materialList = materials;
        mMaterialAdapter.setList(materials);
    }

    @Override
    public void resetMaterial(ActivityMaterial activityMaterial) {
        //update local list
        int index = materialList.indexOf(activityMaterial);
        if (index != -1) {
            materialList.set(index, activityMaterial);
        }
        mMaterialAdapter.updateMaterial(activityMaterial, true);
    }

    @Override
    public void updateMaterial(ActivityMaterial activityMaterial) {
        //update local material list
        int index = materialList.indexOf(activityMaterial);
        if (index != -1) {
            materialList.set(index, activityMaterial);
        }
        mMaterialAdapter.updateMaterial(activityMaterial);
    }

    @Override
    public void removeMaterialFromList(ActivityMaterial deletedMaterial) {
        // Also removes the item from the activity's list. materialList is often that same list
        // instance, so it shrinks as well.
        mMaterialAdapter.deleteMaterial(deletedMaterial);
        //update local list
        selectedActivity.getMaterials().remove(deletedMaterial);
    }


    @Override
    protected void setupDialogTitle() {

    }

    // 13 selects arrival quantity, 14 selects amount used
    private void pickMaterialType(int materialType) {
        // Sets the adapter mode, then highlights only the chosen quantity button. The working,
        // standby and absent buttons always turn gray.
        mMaterialAdapter.setMaterialType(materialType);
        switch (materialType) {
            case ActivityMaterial.ARRIVAL_QUANTITY:
                mMaterialAdapter.setMaterialType(ActivityMaterial.ARRIVAL_QUANTITY);
                btnWorking.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnStandby.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnAbsent.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnArrivalQuantity.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                btnAmountUsed.setBackground(getResources().getDrawable(R.color.bg_gray));
                break;
            case ActivityMaterial.AMOUNT_USED:
                mMaterialAdapter.setMaterialType(ActivityMaterial.AMOUNT_USED);
                btnWorking.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnStandby.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnAbsent.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnArrivalQuantity.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnAmountUsed.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                break;
        }
    }

    /**
     * Opens the scanner tagged for materials. The scanned codes come back through scanBarcode.
     */
    @OnClick(R.id.iv_scan_barcode)
    void scanBarcodeClick() {
        ((MainActivity) activity).replaceFragment(CodeScannerView.newInstance(CodeScannerView.materialTag),
                R.id.container);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanBarcode(ScannedSuccessEvent event) {
        // Pairs scanned for another kind of item belong to the screen that asked for them.
        if (!CodeScannerView.materialTag.equals(event.getTag())) return;
        // Both codes must be decimal integers. Integer.parseInt throws NumberFormatException
        // otherwise, and nothing here catches it.
        final int companyId = Integer.parseInt(event.getCompanyCode());
        final int itemId = Integer.parseInt(event.getItemCode());
        // If the presenter finds a local match, it adds that material to the activity and reloads
        // the list.
        mMaterialPresenter.getActivityMaterialLocally(selectedActivity, companyId, itemId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Together with the check in onResume, the fragment receives events from onStart until
        // onPause unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters again after onPause has already done so.
        EventBus.getDefault().unregister(this);
    }

}
