/*
 * Shows a unit's shift summary list and lets the user open the detail screen (MainView) for a
 * chosen date and shift. Each resume asks the presenter for the current unit.
 * getCurrentUnitSuccess stores it, sets up the adapter and click subscription, builds a calendar
 * in the unit's timezone and requests shifts, which getReportsSuccess hands to the adapter.
 * Tapping a list item, or picking a date and then a shift, replaces this fragment in
 * R.id.container. Pull-to-refresh only re-enqueues the periodic PcsActivityWorker and makes no
 * data request itself.
 */
package com.ixvolor.pcs.ui.summary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.ExistingPeriodicWorkPolicy;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.event.GoToActivityViewEvent;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.custom.CustomRecyclerView;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.WorkUtils;
import com.ixvolor.pcs.workers.PcsActivityWorker;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummaryView extends BaseDialogFragment implements SummaryMvpView, SwipeRefreshLayout.OnRefreshListener, DatePickerDialog.OnDateSetListener {


    @Inject
    SummaryPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_location)
    ImageView imgLocation;
    @BindView(R.id.rv_summary)
    CustomRecyclerView rvSummary;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView after the
     * presenter is detached.
     */
    Unbinder bind;
    /**
     * Set only by getCurrentUnitSuccess with a non-null value; reload returns early and no adapter
     * is built while it is still null.
     */
    private Unit unit;
    private SummaryAdapter summaryAdapter;
    private CompositeDisposable disposables;

    /**
     * True until the first setupRecycleView call; later calls keep the existing adapter and only
     * call clearOnClick on it.
     */
    private boolean doCreateAdapter = true;
    private FusedLocationProviderClient mFusedLocationClient;
    private RxPermissions rxPermissions;
    /**
     * Created in the unit's timezone once the unit loads; showDatePicker reports an error while it
     * is null, and onDateSet writes the picked day into it before navigating.
     */
    private Calendar calendar;
    /**
     * Zero-based shift (0, 1 or 2) chosen in onDateSet and passed to MainView by
     * onSelectDateShift; -1 until a choice is made.
     */
    private int shiftIndex = -1;

    /**
     * The unit travels as a parcelable under the key "unit", but the unit this screen displays
     * comes from getCurrentUnitSuccess.
     */
    public static SummaryView newInstance(Unit unit) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        SummaryView fragment = new SummaryView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_summary_view, container, false);
        // init ButterKnife
        bind = ButterKnife.bind(this, view);
        // inject
        getActivityComponent().inject(this);

        // Must follow the inject call, because presenter is null until Dagger sets it.
        presenter.attachView(this);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        ((MainActivity) activity).lockSlideMenu(false); // unlock slide menu

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        rxPermissions = new RxPermissions(activity);

        ((MainActivity) activity).setFooterVisibility(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register the EventBuses
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before loadData, so every return to this screen fetches the unit again and then its
        // shifts.
        presenter.onResume();
        loadData();
    }

    @Override
    public void onStop() {
        // UnRegister the EventBuses
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) activity).lockSlideMenu(true); // lock slide menu

        // The presenter is detached before bind.unbind, so it stops holding this view before the
        // bound view fields are set to null.
        presenter.detachView();
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until getReportsSuccess turns it off. The refresh only replaces the
        // periodic work named "pcs_activity_worker".
        swipeRefreshSetRefreshing(true);
        WorkUtils.enqueuePeriodic(getContext().getApplicationContext(), "pcs_activity_worker",
                ExistingPeriodicWorkPolicy.REPLACE,
                PcsActivityWorker.class);
    }

    @Override
    public void swipeRefreshSetRefreshing(boolean isRefresh) {
        mSwipeRefreshLayout.setRefreshing(isRefresh);
    }


    @OnClick({R.id.tv_title, R.id.img_location})
    public void openDrawerMenu(View view) {
        // The guard skips the call when the host is not a MainActivity.
        if (activity instanceof MainActivity)
            ((MainActivity) activity).openSlideMenu();
    }

    private void loadData() {
        presenter.getCurrentUnit();
    }

    /**
     * Called on every unit load. Because the composite is either cleared or replaced before
     * subscribing, only the newest click subscription is kept here.
     */
    private void setupRecycleView() {

        if (doCreateAdapter) {
            if (summaryAdapter == null && unit != null) {
                summaryAdapter = new SummaryAdapter(getLifecycleActivity(), unit.getShiftPerDay(), this, unit.getDateFormat());
            }
            doCreateAdapter = false;
        } else {
            summaryAdapter.clearOnClick();
        }
        rvSummary.setAdapter(summaryAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // A live composite is cleared and reused. A missing or disposed one is replaced, because a
        // disposed CompositeDisposable immediately disposes anything added to it.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.clear();
        } else {
            disposables = new CompositeDisposable();
        }

        // Each tapped report opens MainView with that report's own date and shift index.
        disposables.add(summaryAdapter.getOnClickItem()
                .subscribe(report -> replaceFragment(MainView.newInstance(unit, report.getDate(), report.getShiftIndex()), R.id.container)));
    }

    @Override
    public void getCurrentUnitSuccess(Unit unit) {
        // A null unit is ignored: earlier state is kept and no shifts are requested.
        if (unit == null) return;
        this.unit = unit;

        updateFooter(this.unit);

        // The unit must be stored first, because the adapter is built from its shift-per-day count
        // and date format.
        setupRecycleView();
        // get timezone from unit
        calendar = Calendar.getInstance(TimeZone.getTimeZone(unit.getTimezone()));
        // The title is replaced only when the name passes validateString; otherwise the previous
        // text stays.
        if (AppUtils.validateString(unit.getName())) {
            tvTitle.setText(unit.getName());
        }
        // The result arrives in getReportsSuccess.
        presenter.getShifts(unit);
    }

    @Override
    public void getReportsSuccess(List<Shift> shifts) {
        // Stops the spinner started by onRefresh or reload.
        if (mSwipeRefreshLayout.isRefreshing())
            swipeRefreshSetRefreshing(false);

        // Shifts are dropped if no adapter has been created yet.
        if (summaryAdapter != null) {
            summaryAdapter.setData(shifts);
        }
    }

    @OnClick(R.id.iv_calendar)
    public void showDatePicker() {
        if(calendar != null) {
            // The picker opens on the calendar's current day, which is the last day chosen in
            // onDateSet once one has been picked. Calendar.MONTH is zero-based, as the picker
            // expects.
            DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show(activity.getFragmentManager(), SummaryView.class.getSimpleName());
        } else {
            notifyError(getResources().getString(R.string.unit_error));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToActivityView(GoToActivityViewEvent event) {
    }

    /**
     * Requests shifts again for the loaded unit and shows the spinner if it is not already on.
     * Does nothing before a unit has loaded.
     */
    public void reload() {
        if (unit == null) return;
        if (!mSwipeRefreshLayout.isRefreshing()) {
            swipeRefreshSetRefreshing(true);
        }
        presenter.getShifts(unit);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, matching Calendar.set. The day is written into calendar only
        // when a shift is chosen, so closing the dialog without a choice leaves calendar
        // unchanged.
        MaterialDialog shiftDialog = new MaterialDialog.Builder(activity)
                .title(getString(R.string.select_shift))
                .customView(R.layout.dialog_choose_shift, true)
                .build();

        if (unit.getShiftPerDay() > 1) {
            CardView cvShift1 = (CardView) shiftDialog.findViewById(R.id.cv_shift_1);
            CardView cvShift2 = (CardView) shiftDialog.findViewById(R.id.cv_shift_2);
            CardView cvShift3 = (CardView) shiftDialog.findViewById(R.id.cv_shift_3);

            List<TextView> textShifts = Arrays.asList(
                    (TextView) shiftDialog.findViewById(R.id.tv_shift_1),
                    (TextView) shiftDialog.findViewById(R.id.tv_shift_2),
                    (TextView) shiftDialog.findViewById(R.id.tv_shift_3)
            );

            // All three labels are filled from AppUtils.getShiftLabel with the unit's shift count
            // and the index, even when the third card is hidden.
            for (int i = 0; i < textShifts.size(); i++) {
                String shiftLabel = AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), i);
                textShifts.get(i).setText(shiftLabel);
            }

            // set label và hiển thị cho đúng
            if (unit.getShiftPerDay() != 3) {
                // The third card appears only for exactly three shifts; with two shifts only
                // indexes 0 and 1 can be chosen.
                cvShift3.setVisibility(View.GONE);
            } else {
                cvShift3.setVisibility(View.VISIBLE);
            }

            // khi click, mở ra màn hình MainView với index ca tương ứng
            cvShift1.setOnClickListener(view1 -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                shiftIndex = 0;
                onSelectDateShift();
                shiftDialog.dismiss();
            });
            cvShift2.setOnClickListener(view1 -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                shiftIndex = 1;
                onSelectDateShift();
                shiftDialog.dismiss();
            });
            cvShift3.setOnClickListener(view1 -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                shiftIndex = 2;
                onSelectDateShift();
                shiftDialog.dismiss();
            });
            shiftDialog.show();
        } else {
            // Units with one shift per day (or fewer) skip the dialog and go straight to shift 0.
            calendar.set(year, monthOfYear, dayOfMonth);
            shiftIndex = 0;
            onSelectDateShift();
        }
    }

    private void onSelectDateShift() {
        // MainView receives the chosen day as a yyyy-MM-dd string together with the zero-based
        // shiftIndex.
        String date = DateTimeUtils.formatDateTime(calendar.getTime(), "yyyy-MM-dd");
        replaceFragment(MainView.newInstance(unit, date, shiftIndex), R.id.container);
    }
}
