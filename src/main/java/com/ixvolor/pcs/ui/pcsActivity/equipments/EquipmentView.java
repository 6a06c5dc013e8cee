/*
 * Shows one activity's equipment as a list in a dialog-style fragment. The user picks which count
 * the rows edit (working, standby or breakdown) and can search by name, reorder rows by dragging,
 * delete, add through a company picker, or add by scanning a code. newInstance stores the
 * arguments and onCreate reads them; onCreateView sets up the views and the presenter;
 * onActivityCreated loads data and connects the adapter's delete and change streams to the
 * presenter. The presenter answers through the EquipmentMvpView methods, which keep equipmentList,
 * the unfiltered source for search, in step with the adapter. When the shift's report is signed,
 * adding, deleting and editing stop with an error message.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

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
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.adapter.EquipmentAdapter;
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

public class EquipmentView extends BaseDialogFragment implements EquipmentMvpView {

    /**
     * Filled by injection in onCreateView and null before that call, so nothing may use it
     * earlier.
     */
    @Inject
    EquipmentPresenter mEquipmentPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.et_search)
    EditText edtSearch;

    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    @BindView(R.id.btn_working)
    Button btnWorking;

    @BindView(R.id.btn_standby)
    Button btnStandby;

    @BindView(R.id.btn_absent)
    Button btnAbsent;

    @BindView(R.id.iv_scan_barcode)
    ImageView ivScanBarCode;

    /**
     * Each of the three status buttons calls pickEquipmentType, so the adapter edits that count
     * and the button is highlighted.
     */
    @OnClick(R.id.btn_working)
    public void onBtnWorkingClick() {
        pickEquipmentType(ActivityEquipment.STATUS_WORKING_INT);
    }

    @OnClick(R.id.btn_standby)
    public void onBtnStandbyClick() {
        pickEquipmentType(ActivityEquipment.STATUS_STANDBY_INT);
    }

    @OnClick(R.id.btn_absent)
    public void onBtnAbsentClick() {
        pickEquipmentType(ActivityEquipment.STATUS_BREAKDOWN_INT);
    }
    /**
     * Created in onCreateView with the signed-report flag fixed at that moment; onActivityCreated
     * subscribes to its delete and change streams.
     */
    EquipmentAdapter mEquipmentAdapter;

    /**
     * Holds the search, filter, delete and change subscriptions. It is recreated in each
     * onCreateView and disposed in onDestroyView, so a new view never adds to a disposed
     * container.
     */
    private CompositeDisposable compositeDisposable;
    Activity selectedActivity;
    /**
     * Full, unfiltered equipment list that search filters against; the adapter may be showing only
     * part of it.
     */
    private List<ActivityEquipment> equipmentList;
    private Unit unit;
    /**
     * A non-null shift whose report is signed makes the screen read-only: the add icon is hidden,
     * and add, delete and modify actions stop with an error.
     */
    private Shift shiftInfo;

    /**
     * The three keys must match the ones onCreate reads; the Activity, Unit and Shift travel as
     * Parcelables in the fragment arguments, so they are restored when the fragment is recreated.
     */
    public static EquipmentView newInstance(Unit unit, Activity activity, Shift shiftInfo) {
        Bundle args = new Bundle();
        args.putParcelable("activity", activity);
        args.putParcelable("unit", unit);
        args.putParcelable("shift_info", shiftInfo);
        EquipmentView fragment = new EquipmentView();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Uses the same signed-report check as delete and modify. Otherwise it replaces the content of
     * R.id.container with the company picker in equipment mode, passing the unit, the activity,
     * its date and its shift index.
     */
    @OnClick(R.id.iv_add_new)
    public void newEquipment() {
        if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
            notifyError(getString(R.string.message_not_allow_add_equipment));
            return;
        }

        ((MainActivity) activity).replaceFragment(ChooseCompanyView.newInstance(ChooseCompanyView.TYPE_EQUIPMENT, unit, selectedActivity, selectedActivity.getDate(), selectedActivity.getShiftIndex()), R.id.container);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is assumed non-null, which holds when the fragment is built through
        // newInstance.
        selectedActivity = getArguments().getParcelable("activity");
        unit = getArguments().getParcelable("unit");
        shiftInfo = getArguments().getParcelable("shift_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_equipment_view, container, false);
        // Binding must happen before any view field is used below, and injection must come before
        // attachView so that the presenter field is set.
        ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        mEquipmentPresenter.attachView(this);

        // The same null-safe three-step check is repeated in each handler; here it fixes the
        // adapter's mode and the add icon's visibility.
        boolean isReportSigned = (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned());
        mEquipmentAdapter = new EquipmentAdapter(getLifecycleActivity(), isReportSigned);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        mRecyclerView.setAdapter(mEquipmentAdapter);
        compositeDisposable = new CompositeDisposable();

        ivAddNew.setVisibility(isReportSigned ? View.GONE : View.VISIBLE);
        ivScanBarCode.setVisibility(View.VISIBLE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRecyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        // Asks the presenter for the activity's equipment, then shows the list the activity
        // already carries at once, so the screen has content without depending on the presenter's
        // answer.
        mEquipmentPresenter.getActivityEquipments(selectedActivity);
        updateEquipments(selectedActivity.getEquipments());

        // Runs after updateEquipments so equipmentList already points at the shown list; if that
        // list is still null, setupFilter replaces it with an empty one.
        setupFilter();

        // Dragging a row swaps the two positions only in the adapter; equipmentList and the
        // presenter are not told about the new order.
        SwipeController swipeController = new SwipeController(new SwipeControllerActions() {
            @Override
            public void onMoved(int fromPosition, int toPosition) {
                super.onMoved(fromPosition, toPosition);
                mEquipmentAdapter.swapEquipment(fromPosition, toPosition);
            }
        });
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(mRecyclerView);

        // A delete request first checks the signed-report lock and then asks for confirmation;
        // only onConfirm calls the presenter, and cancelling does nothing.
        compositeDisposable.add(mEquipmentAdapter.getOnDeleteClick().subscribe(equipment -> {

            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_delete_equipment));
                return;
            }

            DialogUtils.showAlertDialog(getLifecycleActivity(), true, getString(R.string.dialog_title_alert), getString(R.string.dialog_content_delete),
                    getString(R.string.ok), getString(R.string.cancel), new DialogUtils.CallbackDialogStyle2() {
                        @Override
                        public void onConfirm() {
                            mEquipmentPresenter.deleteActivityEquipment(selectedActivity, equipment);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }));

        // Each emission pairs an equipment (first) with the new value entered for it (second).
        compositeDisposable.add(mEquipmentAdapter.getOnEquipmentChanged().subscribe(equipmentAndValue -> {

            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_modify_equipment));
                return;
            }

            // 0 = working, 1 = standby, 2 = absent (breakdown)
            switch (mEquipmentAdapter.getEquipmentType()) {
                // The new value replaces only the count for the status currently picked, and the
                // other two counts come from the equipment unchanged. For example, in standby mode
                // with working 3, standby 1, breakdown 0 and a new value of 2, the presenter gets
                // 3, 2, 0.
                case ActivityEquipment.STATUS_WORKING_INT:
                    mEquipmentPresenter.updateEquipment(selectedActivity, equipmentAndValue.second, equipmentAndValue.first.getStandbyCount(), equipmentAndValue.first.getBreakdownCount(), equipmentAndValue.first);
                    break;
                case ActivityEquipment.STATUS_STANDBY_INT:
                    mEquipmentPresenter.updateEquipment(selectedActivity, equipmentAndValue.first.getWorkingCount(), equipmentAndValue.second, equipmentAndValue.first.getBreakdownCount(), equipmentAndValue.first);
                    break;
                case ActivityEquipment.STATUS_BREAKDOWN_INT:
                    mEquipmentPresenter.updateEquipment(selectedActivity, equipmentAndValue.first.getWorkingCount(), equipmentAndValue.first.getStandbyCount(), equipmentAndValue.second, equipmentAndValue.first);
                    break;
                // An unrecognised type sends nothing to the presenter.
                default:
                    break;
            }

        }));
        // Working is the status selected when the screen first shows.
        pickEquipmentType(ActivityEquipment.STATUS_WORKING_INT);
    }

    /**
     * skipInitialValue stops the current text from firing at subscription, which would otherwise
     * redraw the list right after it was set. Empty text restores the full list and anything else
     * filters it. An error is only logged, and by Rx rules it ends the subscription.
     */
    private void setupFilter() {
        if (equipmentList == null) {
            equipmentList = new ArrayList<>();
        }
        compositeDisposable.add(RxTextView.textChanges(edtSearch)
                .skipInitialValue()
                .subscribe(filter -> {
                            if (TextUtils.isEmpty(filter)) {
                                mEquipmentAdapter.setList(equipmentList);
                            } else {
                                filterEquipment(filter.toString());
                            }
                        },
                        throwable -> Timber.e(throwable, "something went wrong when performing filter")));
    }

    /**
     * Keeps the items of equipmentList whose name contains the filter, ignoring case, and gives
     * the adapter a new list; for example "exc" keeps "Excavator 2" and drops "Crane". The source
     * list is not changed, and each call adds one more disposable to compositeDisposable.
     */
    private void filterEquipment(String filter) {
        compositeDisposable.add(Observable.fromIterable(equipmentList)
                .filter(equipment -> equipment.getName().toLowerCase()
                        .contains(filter.toLowerCase()))
                .toList()
                .subscribeWith(new DisposableSingleObserver<List<ActivityEquipment>>() {
                    @Override
                    public void onSuccess(List<ActivityEquipment> filteredEquipments) {
                        mEquipmentAdapter.setList(filteredEquipments);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // The presenter detaches and every subscription is disposed before the view is torn down,
        // so no callback reaches released views.
        mEquipmentPresenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void updateEquipments(List<ActivityEquipment> list) {
        equipmentList = list;
        mEquipmentAdapter.setList(list);
        if (!edtSearch.getText().toString().trim().isEmpty()) {
            filterEquipment(edtSearch.getText().toString().trim());
        }
    }

    @Override
    public void resetEquipment(ActivityEquipment activityEquipment) {
        int index = equipmentList.indexOf(activityEquipment);
        if (index != -1) {
            equipmentList.set(index, activityEquipment);
        }
        mEquipmentAdapter.updateEquipment(activityEquipment, true);
    }

    @Override
    public void updateEquipment(ActivityEquipment activityEquipment) {
        int index = equipmentList.indexOf(activityEquipment);
        if (index != -1) {
            equipmentList.set(index, activityEquipment);
        }
        mEquipmentAdapter.updateEquipment(activityEquipment);
    }

    /**
     * Sets the adapter's type, then highlights the chosen button with btn_ok_color and greys the
     * other two; a value matching no case changes the type but no backgrounds.
     */
    private void pickEquipmentType(int equipmentType) {
        mEquipmentAdapter.setEquipmentType(equipmentType);
        switch (equipmentType) {
            case ActivityEquipment.STATUS_WORKING_INT:
                mEquipmentAdapter.setEquipmentType(ActivityEquipment.STATUS_WORKING_INT);
                btnWorking.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                btnStandby.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnAbsent.setBackground(getResources().getDrawable(R.color.bg_gray));
                break;
            case ActivityEquipment.STATUS_STANDBY_INT:
                mEquipmentAdapter.setEquipmentType(ActivityEquipment.STATUS_STANDBY_INT);
                btnWorking.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnStandby.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                btnAbsent.setBackground(getResources().getDrawable(R.color.bg_gray));
                break;
            case ActivityEquipment.STATUS_BREAKDOWN_INT:
                mEquipmentAdapter.setEquipmentType(ActivityEquipment.STATUS_BREAKDOWN_INT);
                btnWorking.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnStandby.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnAbsent.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                break;
        }
    }

    @Override
    public void removeEquipmentFromList(ActivityEquipment activityEquipment) {
        mEquipmentAdapter.deleteEquipment(activityEquipment);
        selectedActivity.getEquipments().remove(activityEquipment);
    }

    @Override
    protected void setupDialogTitle() {

    }

    @OnClick(R.id.iv_scan_barcode)
    void scanBarcodeClick() {
        ((MainActivity) activity).replaceFragment(CodeScannerView.newInstance(CodeScannerView.equipmentTag), R.id.container);
    }

    /**
     * EventBus delivers this on the main thread, and only while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanBarcode(ScannedSuccessEvent scanCodeEvent) {
        // Pairs scanned for another kind of item belong to the screen that asked for them.
        if (!CodeScannerView.equipmentTag.equals(scanCodeEvent.getTag())) return;
        // Both codes must parse as decimal ints, or parseInt throws NumberFormatException; the
        // presenter then looks up the company and equipment pair for the selected activity.
        int companyId = Integer.parseInt(scanCodeEvent.getCompanyCode());
        int equipmentId = Integer.parseInt(scanCodeEvent.getItemCode());
        mEquipmentPresenter.getActivityEquipmentLocally(selectedActivity, companyId, equipmentId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart and onResume both register, and EventBus rejects
        // a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onPause() {
        // Events are therefore received only between onStart and onPause; onStop unregisters again
        // after onPause already has.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
