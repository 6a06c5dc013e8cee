/*
 * Shows the manpower entries of one activity as a list whose rows edit one of three counts
 * (working, standby or absent), picked with the three buttons. The user can also filter by name,
 * drag rows, assign or unassign staff, delete entries, open the company chooser to add one, or
 * look one up by a scanned code. The activity, unit and shift arrive in the arguments;
 * manpowerList keeps the full list while the adapter shows either it or a filtered copy. Adapter
 * events become presenter calls, and results come back through the ManpowerMvpView methods. While
 * the shift's report is signed, every edit is refused with an error message, and the order of work
 * is setup in onCreateView, data requests in onActivityCreated and release in onDestroyView.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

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
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.FilterableName;
import com.ixvolor.pcs.data.models.ManpowerStaff;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.adapter.ManpowerAdapter;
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
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ManpowerView extends BaseDialogFragment implements ManpowerMvpView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.btn_working)
    Button btnWorking;
    @BindView(R.id.btn_standby)
    Button btnStandby;
    @BindView(R.id.btn_absent)
    Button btnAbsent;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    @BindView(R.id.iv_scan_barcode)
    ImageView ivScanBarCode;

    @Inject
    ManpowerPresenter manpowerPresenter;
    private CompositeDisposable compositeDisposable;
    /**
     * Full, unfiltered list of entries; every indexOf lookup below searches it, so matching
     * depends on ActivityManpower equality, and a search only changes what the adapter shows.
     */
    private List<ActivityManpower> manpowerList;
    Activity selectedActivity;
    private Unit unit;
    /**
     * Shift of the activity; when it or its report is null, the signed checks treat the report as
     * unsigned and editing is allowed.
     */
    private Shift shiftInfo;
    ManpowerAdapter manpowerAdapter;

    @OnClick(R.id.btn_working)
    public void onBtnWorkingClick() {
        pickManpowerType(ActivityManpower.STATUS_WORKING_INT);
    }

    @OnClick(R.id.btn_standby)
    public void onBtnStandbyClick() {
        pickManpowerType(ActivityManpower.STATUS_STANDBY_INT);
    }

    @OnClick(R.id.btn_absent)
    public void onBtnAbsentClick() {
        pickManpowerType(ActivityManpower.STATUS_ABSENT_INT);
    }

    /**
     * Called when the add button is clicked; switches the screen to {@link ChooseCompanyView },
     * unless the report of the shift is already signed.
     */
    @OnClick(R.id.iv_add_new)
    public void newManpower() {
        if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
            notifyError(getString(R.string.message_not_allow_create_manpower));
            return;
        }
        ((MainActivity) activity).replaceFragment((ChooseCompanyView.newInstance(ChooseCompanyView.TYPE_MANPOWER, unit, selectedActivity, selectedActivity.getDate()
                , selectedActivity.getShiftIndex())), R.id.container);
    }

    /**
     * The three bundle keys must match the ones read in onCreate; the shift may be null.
     */
    public static ManpowerView newInstance(Unit unit, Activity activity, Shift shift) {
        Bundle args = new Bundle();
        args.putParcelable("activity", activity);
        args.putParcelable("unit", unit);
        args.putParcelable("shift_info", shift);

        ManpowerView fragment = new ManpowerView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments the three fields stay null, yet newManpower and setStaffs dereference
        // selectedActivity, so instances must come from newInstance.
        if (getArguments() != null) {
            selectedActivity = getArguments().getParcelable("activity");
            unit = getArguments().getParcelable("unit");
            shiftInfo = getArguments().getParcelable("shift_info");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_manpower_view, container, false);
        // Binding must come before setupManpowerView and the visibility change below, which use
        // the bound views.
        ButterKnife.bind(this, view);

        getActivityComponent().inject(this);
        // The presenter is injected and attached before setup, because the adapter listeners
        // created next call it.
        manpowerPresenter.attachView(this);

        setupManpowerView();
        ivScanBarCode.setVisibility(View.VISIBLE);
        return view;
    }

    private void setupManpowerView() {
        // The signed state is read once here for the adapter's mode and the add button; each
        // listener checks it again for every event.
        boolean reportSigned = shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned();
        manpowerAdapter = new ManpowerAdapter(getLifecycleActivity(), reportSigned);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        recyclerView.setAdapter(manpowerAdapter);

        // Created before setupListeners and setupFilter add their subscriptions to it; it is
        // disposed in onDestroyView, so each new view gets a fresh one.
        compositeDisposable = new CompositeDisposable();

        SwipeController swipeController = new SwipeController(new SwipeControllerActions() {
            @Override
            public void onMoved(int fromPosition, int toPosition) {
                super.onMoved(fromPosition, toPosition);

                // Drag moves only reorder rows inside the adapter; this callback sends nothing to
                // the presenter.
                manpowerAdapter.swapManpower(fromPosition, toPosition);
            }
        });

        ivAddNew.setVisibility(reportSigned ? View.GONE : View.VISIBLE);

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerView);

        setupListeners();
        // setupFilter also makes sure manpowerList is non-null before the listeners index into it.
        setupFilter();

    }

    private void setupListeners() {
        // listen when the manpower count is changed
        compositeDisposable.add(manpowerAdapter.getOnManpowerChanged().subscribe(activityManpowerDoublePair -> {
            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_modify_manpower));
                return;
            }
            ActivityManpower activityManpower = activityManpowerDoublePair.first;
            double newCount = activityManpowerDoublePair.second;
            // The absent tab writes breakdownCount; a type matching none of the three cases
            // changes nothing and calls nothing.
            switch (manpowerAdapter.getManpowerType()) {
                case ActivityManpower.STATUS_WORKING_INT:
                    double oldWorkingCount = activityManpower.getWorkingCount();
                    activityManpower.setWorkingCount(newCount);
                    manpowerPresenter.updateManpower(manpowerAdapter.getManpowerType(),
                            oldWorkingCount, activityManpower, selectedActivity);
                    break;
                case ActivityManpower.STATUS_STANDBY_INT:
                    double oldStandbyCount = activityManpower.getStandbyCount();
                    activityManpower.setStandbyCount(newCount);
                    manpowerPresenter.updateManpower(manpowerAdapter.getManpowerType(),
                            oldStandbyCount, activityManpower, selectedActivity);
                    break;
                case ActivityManpower.STATUS_ABSENT_INT:
                    double oldBreakdownCount = activityManpower.getBreakdownCount();
                    activityManpower.setBreakdownCount(newCount);
                    manpowerPresenter.updateManpower(manpowerAdapter.getManpowerType(),
                            oldBreakdownCount, activityManpower, selectedActivity);
                    break;
            }
        }));

        // listen when a staff is added
        compositeDisposable.add(manpowerAdapter.getOnStaffAdded().subscribe(activityManpowerStaffPair -> {
            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_modify_manpower));
                return;
            }
            Timber.d("%s with id %s was assigned to manpower %s", activityManpowerStaffPair.second.getName(),
                    activityManpowerStaffPair.second.getId(), activityManpowerStaffPair.first.getName());
            // The lookup runs on the full list, not the adapter's filtered one; an entry not found
            // there is logged and the event is dropped.
            int manpowerIndex = manpowerList.indexOf(activityManpowerStaffPair.first);
            ActivityManpower manpowerTemp = manpowerIndex != -1 ? manpowerList.get(manpowerIndex) : null;
            if (manpowerTemp == null) {
                Timber.e("unable to find manpower with id %s", activityManpowerStaffPair.first.getId());
                return;
            }
            // Assigning a staff id the entry already holds does nothing, so a duplicate never
            // reaches the presenter.
            if (!manpowerTemp.containStaffId(activityManpowerStaffPair.second.getId())) {
                Integer staffId = activityManpowerStaffPair.second.getId();
                ManpowerStaff staffTemp = new ManpowerStaff();
                staffTemp.setStaffId(staffId);
                staffTemp.setStatus(activityManpowerStaffPair.second.getStatus());

                // An entry without a staff list gets an empty RealmList before its first staff is
                // added.
                if (manpowerTemp.getStaffs() == null) {
                    manpowerTemp.setStaffs(new RealmList<>());
                }

                manpowerTemp.getStaffs().add(staffTemp);
                // Staff changes pass the fixed values 3 and -1 where count changes pass a type and
                // an old count.
                manpowerPresenter.updateManpower(3, -1, manpowerTemp, selectedActivity);
            }

        }));

        // listen when a staff is unassigned
        compositeDisposable.add(manpowerAdapter.getOnStaffDeleted().subscribe(activityManpowerStaffPair -> {
            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_modify_manpower));
                return;
            }
            Timber.d("%s with id %s was deleted from manpower %s", activityManpowerStaffPair.second.getName(),
                    activityManpowerStaffPair.second.getId(), activityManpowerStaffPair.first.getName());
            int manpowerIndex = manpowerList.indexOf(activityManpowerStaffPair.first);
            ActivityManpower manpowerTemp = manpowerIndex != -1 ? manpowerList.get(manpowerIndex) : null;
            // Unassigning does nothing and logs nothing when the entry is missing or does not hold
            // that staff id.
            if (manpowerTemp != null && manpowerTemp.containStaffId(activityManpowerStaffPair.second.getId())) {
                manpowerTemp.removeStaffById(activityManpowerStaffPair.second.getId());
                manpowerPresenter.updateManpower(3, -1, manpowerTemp, selectedActivity);
            }
        }));

        // listen when user wants to delete this manpower item
        compositeDisposable.add(manpowerAdapter.getOnDeleteClick().subscribe(activityManpower -> {
            if (shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned()) {
                notifyError(getString(R.string.message_not_allow_delete_manpower));
                return;
            }
            // The entry is deleted only after the user confirms; the shown list itself changes
            // only through removeActivityManpowerFromList.
            DialogUtils.showAlertDialog(getLifecycleActivity(), true,
                    getString(R.string.dialog_title_alert), getString(R.string.dialog_content_delete),
                    getString(R.string.ok), getString(R.string.cancel), new DialogUtils.CallbackDialogStyle2() {
                        @Override
                        public void onConfirm() {
                            manpowerPresenter.deleteActivityManpower(selectedActivity, activityManpower);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        recyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        // Staff are requested first; manpower is loaded only once setStaffs receives a usable
        // list.
        manpowerPresenter.getStaffsLocally();
        // Starts on the working tab; this needs the adapter and buttons built in onCreateView.
        pickManpowerType(ActivityManpower.STATUS_WORKING_INT);
    }

    private void setupFilter() {
        if (manpowerList == null) {
            manpowerList = new ArrayList<>();
        }
        // skipInitialValue keeps the current text from being emitted at subscription; an empty
        // query restores the full list, and anything else filters it.
        compositeDisposable.add(RxTextView.textChanges(edtSearch).skipInitialValue().subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence)) {
                manpowerAdapter.setList(manpowerList);
            } else {
                filterManpower(charSequence.toString());
            }
        }, throwable -> Timber.e(throwable, "something went wrong when performing filter")));
    }

    /**
     * Matches the query as a case-insensitive substring of the entry name, on the calling thread
     * since no scheduler is set: query "Crew" keeps "night crew" and drops "Drivers". The matches
     * replace the adapter's list in one call.
     */
    private void filterManpower(String filterQuery) {
        compositeDisposable.add(Observable.fromIterable(manpowerList)
                .filter(activityManpower -> activityManpower.getName().toLowerCase().contains(filterQuery.toLowerCase()))
                .toList()
                .subscribeWith(new DisposableSingleObserver<List<ActivityManpower>>() {
                    @Override
                    public void onSuccess(List<ActivityManpower> activityManpowers) {
                        manpowerAdapter.setList(activityManpowers);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    protected void setupDialogTitle() {
    }


    /**
     * Only the first staff is checked: if its group or company id is zero or negative, the whole
     * list is ignored and manpower is not loaded. A null or empty list reaches the adapter. After
     * storing the staff, it asks the presenter for the activity's manpower and at once shows the
     * entries the activity already holds.
     */
    @Override
    public void setStaffs(List<Staff> staffs) {
        if (staffs != null && staffs.size() > 0
                && (staffs.get(0).getGroupId() <= 0 || staffs.get(0).getCompanyId() <= 0)) {
            return;
        }
        manpowerAdapter.setStaffs(staffs);
        manpowerPresenter.getActivityManpower(selectedActivity);
        updateManpowers(selectedActivity.getManpowers());
    }

    @Override
    public void removeActivityManpowerFromList(ActivityManpower activityManpower) {
        manpowerAdapter.deleteManpower(activityManpower);
        // Removes the entry from both the adapter and the activity's own list, so a later
        // setStaffs, which shows selectedActivity's manpowers, leaves it out.
        selectedActivity.getManpowers().remove(activityManpower);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the subscriptions are disposed; the null check covers a
        // view whose setup never ran.
        manpowerPresenter.detachView();

        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        super.onDestroyView();

    }

    @Override
    public void updateManpowers(List<ActivityManpower> activityManpowers) {
        // Replaces the full list by reference, then reapplies any non-blank search text, trimmed,
        // so a reload keeps the user's filter; the adapter gets the full list first and the
        // filtered one right after.
        manpowerList = activityManpowers;
        manpowerAdapter.setList(activityManpowers);
        if (!edtSearch.getText().toString().trim().isEmpty()) {
            filterManpower(edtSearch.getText().toString().trim());
        }
    }

    @Override
    public void updateManpower(ActivityManpower oldActivityManpower, ActivityManpower activityManpower, boolean reloadAdapter) {
        // Entries are found by the old object, and one that is not in the full list is ignored.
        // The row is refreshed by its index in the adapter's own list, which can differ from the
        // full list while a filter is active.
        int manpowerIndex = manpowerList.indexOf(oldActivityManpower);
        if (manpowerIndex != -1) {
            manpowerList.set(manpowerIndex, activityManpower);
            manpowerAdapter.updateManpower(activityManpower);
            if (reloadAdapter) {
                manpowerAdapter.notifyItemChanged(manpowerAdapter.manpowerList.indexOf(activityManpower));
            }
        }
    }

    private void pickManpowerType(int type) {
        // The type is stored before the switch, so an unknown type still changes the adapter but
        // leaves the button colors as they were; the chosen button gets btn_ok_color and the other
        // two bg_gray.
        manpowerAdapter.setManpowerType(type);
        switch (type) {
            case ActivityManpower.STATUS_WORKING_INT:
                manpowerAdapter.setManpowerType(ActivityManpower.STATUS_WORKING_INT);
                btnWorking.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                btnStandby.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnAbsent.setBackground(getResources().getDrawable(R.color.bg_gray));
                break;
            case ActivityManpower.STATUS_STANDBY_INT:
                manpowerAdapter.setManpowerType(ActivityManpower.STATUS_STANDBY_INT);
                btnWorking.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnStandby.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                btnAbsent.setBackground(getResources().getDrawable(R.color.bg_gray));
                break;
            case ActivityManpower.STATUS_ABSENT_INT:
                manpowerAdapter.setManpowerType(ActivityManpower.STATUS_ABSENT_INT);
                btnWorking.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnStandby.setBackground(getResources().getDrawable(R.color.bg_gray));
                btnAbsent.setBackground(getResources().getDrawable(R.color.btn_ok_color));
                break;
        }
    }

    /**
     * Opens the scanner with groupTag; a result comes back as a ScannedSuccessEvent, handled by
     * scanBarcode below.
     */
    @OnClick(R.id.iv_scan_barcode)
    void scanBarcodeClick() {
        ((MainActivity) activity).replaceFragment(
                CodeScannerView.newInstance(CodeScannerView.groupTag), R.id.container);
    }

    // listen when user scan barcode
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanBarcode(ScannedSuccessEvent scannedSuccessEvent) {
        // Pairs scanned for another kind of item belong to the screen that asked for them.
        if (!CodeScannerView.groupTag.equals(scannedSuccessEvent.getTag())) return;
        // Both codes must be plain decimal integers; Integer.parseInt throws NumberFormatException
        // for anything else.
        int companyId = Integer.parseInt(scannedSuccessEvent.getCompanyCode()),
                groupId = Integer.parseInt(scannedSuccessEvent.getItemCode());
        // finding ActivityManpower for current activity
        manpowerPresenter.getActivityManpowerLocally(selectedActivity, companyId, groupId);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because both onStart and onResume register, and EventBus refuses to
        // register the same subscriber twice.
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
        // Unregistering here means scans are delivered only while the fragment is started and not
        // paused.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }
}
