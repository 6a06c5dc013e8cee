/*
 * Hosts one unit's daily screen for a chosen date and shift: a header with date, shift label, last
 * sequence and a weather icon, plus a pager of tabs driven by a bottom navigation bar. Arguments
 * parsed in onCreate seed a calendar in the unit's time zone, and the view tree is built in
 * onCreateView before onActivityCreated creates the pager adapter and asks the presenter for the
 * shift. The presenter answers through setShift, updateWeatherInfo, fetchSequencesSuccess and
 * swipeRefreshSetRefreshing. Date and shift changes from the picker, the shift label or a refresh
 * all go through updateShiftAndDate or getShiftInfo, which refill the adapter and the weather
 * icon.
 */
package com.ixvolor.pcs.ui.pcsMain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.blankj.utilcode.util.StringUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.event.GoToActivityViewEvent;
import com.ixvolor.pcs.data.event.ScanBarcodeEvent;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.ui.approval.QRCodeRecognitionFragment;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.custom.CustomViewPager;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoView;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.DateUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * A dialog fragment that doubles as the MVP view for MainPresenter and as the listener for date
 * picking and pull-to-refresh.
 */
public class MainView extends BaseDialogFragment implements MainMvpView,
        DatePickerDialog.OnDateSetListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The activities tab is always added, so an item count equal to this means no optional tab is
     * enabled and the bar is hidden.
     */
    private static final int ONLY_SHOW_ACTIVITIES = 1;
    /**
     * Request code passed with the QR recognition screen opened by scanBarcode.
     */
    public static final int REQUEST_CODE_SCANCODE = 202;

    public static final int TAB_ACTIVITIES = 0;
    public static final int TAB_ISSUES = 1;
    public static final int TAB_RESOURCES = 2;
    public static final int TAB_PHOTOS = 3;
    /**
     * Set by getLastLocation when the fused client returns a result; it may stay null.
     */
    protected Location mLastLocation;
    @Inject
    MainPresenter presenter;
    @BindView(R.id.bottom_navigation)
    AHBottomNavigation bottomNavigation;
    Unbinder bind;
    private FusedLocationProviderClient mFusedLocationClient;
    private RxPermissions rxPermissions;
    /**
     * Holds the selected date in the unit's time zone; only its year, month and day are changed
     * after onCreate.
     */
    private Calendar calendar;
    private String date;
    private Unit unit;
    private MainPagerAdapter pagerAdapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_sequence)
    RelativeLayout rlSequenceRow;

    @BindView(R.id.vw_sequence_divider)
    View sequenceDivider;

    @BindView(R.id.pager)
    CustomViewPager pager;
    @BindView(R.id.iv_weather_edit)
    ImageView ivWeatherMain;
    @BindView(R.id.ln_select_date)
    RelativeLayout lnSelectDate;

    @BindView(R.id.swipe_container)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private List<ShiftWeather> weatherInfoList;
    private Shift shiftInfo;
    /**
     * Zero-based shift of the day; it is set from the arguments and later changed by
     * toggleDayNight and the shift dialog in onDateSet.
     */
    private int shiftIndex = -1;
    @BindView(R.id.tv_shift)
    TextView tvDayNight;

    @BindView(R.id.tv_sequence_number)
    TextView tvSequenceName;
    @BindView(R.id.tv_from)
    TextView tvSequenceFrom;
    @BindView(R.id.tv_to)
    TextView tvSequenceTo;

    /**
     * The unit, the date as yyyy-MM-dd and the shift index are stored under the keys onCreate
     * reads back.
     */
    public static MainView newInstance(Unit unit, String date, int shiftIndex) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        MainView fragment = new MainView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unit = getArguments().getParcelable("unit");
            date = getArguments().getString("date");
            shiftIndex = getArguments().getInt("shift_index");

            // The unit argument must be present here, because its time zone is read without a null
            // check.
            calendar = Calendar.getInstance(TimeZone.getTimeZone(unit.getTimezone()));
            // Parsing in the unit's zone keeps midnight of that date in the unit's local day. On a
            // ParseException the calendar keeps the current time in that zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(unit.getTimezone()));
            try {
                calendar.setTime(simpleDateFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Views must be bound and the presenter injected and attached before any presenter
        // callback can touch a view.
        final View rootView = inflater
                .inflate(R.layout.fragment_pcs_main_view, container, false);
        bind = ButterKnife.bind(this, rootView);
        getActivityComponent().inject(this);

        presenter.attachView(this);

        if (unit != null && AppUtils.validateString(unit.getName())) {
            tvTitle.setText(unit.getName());
        }

        // A shift label is shown only when the unit has more than one shift per day.
        if (unit.getShiftPerDay() > 1) {
            String shiftLabel = AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), shiftIndex);
            tvDayNight.setText(shiftLabel);
        } else {
            tvDayNight.setVisibility(View.GONE);
        }
        return rootView;
    }

    @OnClick(R.id.tv_date)
    public void showDatePicker() {
        // The picker opens on the date currently held in the calendar.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(activity.getFragmentManager(), MainView.class.getSimpleName());
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Only units with a positive TBM id get the sequence row, which is first filled from the
        // locally stored last sequence.
        if (unit.getTbmUnitId() > 0) {
            rlSequenceRow.setVisibility(View.VISIBLE);
            sequenceDivider.setVisibility(View.VISIBLE);
            setupLastSequence(presenter.getLastSequenceLocally(unit.getTbmUnitId()));
        } else {
            rlSequenceRow.setVisibility(View.GONE);
            sequenceDivider.setVisibility(View.GONE);
        }

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

        // The adapter is created here, before getShiftInfo below, because setShift calls
        // pagerAdapter.updateDateAndShift.
        setupViewPager();
        ((MainActivity) activity).lockSlideMenu(false);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        rxPermissions = new RxPermissions(activity);
        ((MainActivity) activity).setFooterVisibility(false);

        presenter.getShiftInfo(this.date, shiftIndex);
    }

    private void setupViewPager() {
        // Items and the old listener are removed first, so running this again does not stack
        // duplicate tabs or listeners.
        bottomNavigation.removeAllItems();
        // The same three display flags given to the adapter decide below which optional items are
        // added to the bar.
        pagerAdapter = new MainPagerAdapter(getChildFragmentManager(),
                unit, presenter.getDataManager().getDisplayIssue(),
                presenter.getDataManager().getDisplayResource(),
                presenter.getDataManager().getDisplayPhoto(),
                DateTimeUtils.formatDateTime(unit.getTimezone(), calendar.getTime(), "yyyy-MM-dd"),
                shiftIndex);

        pager.setAdapter(pagerAdapter);

        tvDate.setText(DateTimeUtils.formatDateTime(unit.getTimezone(), calendar.getTime(), unit.getDateFormat()));

        bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.action_title_activities), new IconicsDrawable(activity, GoogleMaterial.Icon.gmd_accessibility)));
        if (presenter.getDataManager().getDisplayIssue()) {
            bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.action_title_issues), new IconicsDrawable(activity, GoogleMaterial.Icon.gmd_done_all)));
        }
        if (presenter.getDataManager().getDisplayResource()) {
            bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.action_title_resources), new IconicsDrawable(activity, GoogleMaterial.Icon.gmd_people)));
        }
        if (presenter.getDataManager().getDisplayPhoto()) {
            bottomNavigation.addItem(new AHBottomNavigationItem(getString(R.string.action_title_photos), new IconicsDrawable(activity, GoogleMaterial.Icon.gmd_camera_alt)));
        }
        bottomNavigation.removeOnTabSelectedListener();
        // Pager positions follow the order in which items were added above.
        bottomNavigation.setOnTabSelectedListener((position, wasSelected) -> {
            // Tapping the tab that is already selected does nothing.
            if (wasSelected) {
                return true;
            }
            pager.setCurrentItem(position);
            Fragment currentFragment = pagerAdapter.getCurrentFragment();
            tvTitle.setText(unit.getName());
            // Opening the photos tab immediately starts its permission check and camera.
            if (currentFragment instanceof PhotoView) {
                ((PhotoView) currentFragment).checkPermissionAndStartCamera();
            }
            return true;
        });
        bottomNavigation.setDefaultBackgroundResource(R.color.bottom_navigation_background);
        bottomNavigation.setAccentColor(ContextCompat.getColor(activity, R.color.bottom_navigation_active));
        bottomNavigation.setInactiveColor(ContextCompat.getColor(activity, R.color.white));
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        // With only the activities item added, the bar is hidden.
        if (bottomNavigation.getItemsCount() == ONLY_SHOW_ACTIVITIES) {
            bottomNavigation.setVisibility(View.GONE);
        } else {
            bottomNavigation.setVisibility(View.VISIBLE);
        }
        pager.setCurrentItem(TAB_ACTIVITIES);
        bottomNavigation.setCurrentItem(TAB_ACTIVITIES, false);
        // Keeps one page on each side of the current page alive.
        pager.setOffscreenPageLimit(1);
    }

    /**
     * Formats the calendar as yyyy-MM-dd in the unit's zone, the form passed to the presenter, the
     * adapter and the child screens.
     */
    private String selectedDate() {
        return DateTimeUtils.formatDateTime(unit.getTimezone(), calendar.getTime(), "yyyy-MM-dd");
    }

    @OnClick(R.id.iv_back)
    public void onBackPressed(View view) {
        getLifecycleActivity().onBackPressed();
    }

    @OnClick(R.id.ln_report)
    public void openReportPreview() {
        // The report is opened only when a loaded shift has at least one activity.
        if (shiftInfo == null || shiftInfo.getActivities() == null || shiftInfo.getActivities().size() <= 0) {
            notifyError(R.string.no_activities_found);
            return;
        }
        ((MainActivity) activity).replaceFragment(
                ReportPreviewView.newInstance(unit, selectedDate(), shiftIndex),
                R.id.container);
    }

    @OnClick(R.id.rl_sequence)
    public void onRingRowClick() {
        replaceFragment(SequencesView.newInstance(unit), R.id.container);
    }

    @OnClick(R.id.iv_weather_edit)
    public void onWeatherEditClick() {
        // The cached shiftInfo is handed over, so it is null if no shift has arrived since the
        // last date or shift change.
        replaceFragment(WeathersView.newInstance(unit, selectedDate(), shiftIndex, shiftInfo), R.id.container);
    }

    @OnClick(R.id.tv_shift)
    void toggleDayNight(View view) {
        // With one shift per day there is nothing to cycle to.
        if (unit.getShiftPerDay() <= 1) return;

        // cycle to the next shift, wrapping back to the first one
        int tmpShiftIndex = shiftIndex + 1;
        // With three shifts per day, index 2 becomes 3, which equals the count, so it wraps to 0.
        shiftIndex = (tmpShiftIndex == unit.getShiftPerDay()) ? 0 : tmpShiftIndex;

        updateShiftAndDate();
    }

    /**
     * Applies the current calendar date and shiftIndex to the label, the adapter and a new shift
     * request.
     */
    private void updateShiftAndDate() {
        String shiftLabel = AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), shiftIndex);
        tvDayNight.setText(shiftLabel);

        // The choice is also written to MainActivity's static fields.
        MainActivity.selectedDate = selectedDate();
        MainActivity.selectedShift = shiftIndex;

        // The adapter is cleared before the new shift is requested.
        pagerAdapter.clearData(selectedDate(), shiftIndex);
        presenter.getShiftInfo(selectedDate(), shiftIndex);

        // The cached weather and shift of the previous date or shift are dropped.
        weatherInfoList = null;
        shiftInfo = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without fine location permission, a request is made. Otherwise the last known location
        // is fetched.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationPermission();
        } else {
            getLastLocation();
        }
        // Registration here is paired with unregistration in onStop, so the event handlers run
        // only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Handles GoToActivityViewEvent on the main thread by selecting the first item of the bottom
     * bar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToActivityView(GoToActivityViewEvent event) {
        bottomNavigation.setCurrentItem(TAB_ACTIVITIES);
    }

    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        // The listener is bound to the activity, and a failed task shows a snackbar whose action
        // tries to open location settings.
        mFusedLocationClient.getLastLocation()
                .addOnCompleteListener(activity, task -> {
                    if (task.isSuccessful()) {
                        mLastLocation = task.getResult();
                    } else {
                        AppUtils.showSnackBar(activity, R.string.no_location_detected,
                                android.R.string.ok,
                                view -> openLocationSetting());
                    }
                });
    }

    /**
     * The system location settings screen is opened only when the location mode read from secure
     * settings is 0, which is LOCATION_MODE_OFF. A missing setting or missing settings screen is
     * only logged.
     */
    private void openLocationSetting() {
        try {
            if (activity != null) {
                int locationMode = Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE);
                if (locationMode == 0) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            }
        } catch (Settings.SettingNotFoundException e) {
            Timber.e(e, "location setting not found");
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "unable to open location setting");
        }
    }

    @SuppressLint("CheckResult")
    private void requestLocationPermission() {
        // requestEach emits one result per permission, so the handler below runs once for fine and
        // once for coarse location.
        rxPermissions
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> { // will emit 2 Permission objects
                    if (activity == null) {
                        return;
                    }
                    // A granted permission leads to the location settings screen if location is
                    // off. A denial that allows a rationale offers to ask again. Any other denial
                    // offers the app details settings screen.
                    if (permission.granted) {
                        openLocationSetting();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        AppUtils.showSnackBar(activity, R.string.permission_rationale, android.R.string.ok,
                                view -> requestLocationPermission());
                    } else {
                        AppUtils.showSnackBar(activity, R.string.permission_denied_explanation,
                                R.string.settings,
                                view -> {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", "com.ixvolor.pcs", null);
                                    intent.setData(uri);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                });
                    }
                });
    }

    /**
     * A null shift is ignored, so the previous weather and pages stay as they were.
     */
    @Override
    public void setShift(Shift shift) {
        if (shift != null) {
            shiftInfo = shift;
            updateWeatherInfo(shift.getShiftWeathers());
            pagerAdapter.updateDateAndShift(selectedDate(), shiftIndex, shift);
        }
    }

    @Override
    public void updateWeatherInfo(List<ShiftWeather> shiftWeathers) {
        // An empty or null list falls back to the default cloud drawable.
        weatherInfoList = shiftWeathers;

        if (weatherInfoList == null || weatherInfoList.size() == 0) {
            ivWeatherMain.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_cloud_queue_black_36dp));
        } else {
            initWeatherInfo();
        }
    }

    private void initWeatherInfo() {
        ShiftWeather shiftWeather = getMostSignificantWeather();
        if (shiftWeather != null) {
            // The condition is lowercased before the lookup in the icon map. An unknown condition
            // also gets the default cloud drawable.
            WeatherIcons.Icon icon = Weather.WEATHER_ICONS_MAP.get(
                    shiftWeather.getWeatherCondition().toLowerCase());
            if (icon == null) {
                ivWeatherMain.setImageDrawable(
                        getResources().getDrawable(R.drawable.ic_cloud_queue_black_36dp));
            } else {
                IconicsDrawable drawable = new IconicsDrawable(activity)
                        .icon(icon)
                        .color(Color.BLACK)
                        .sizePx(
                                activity.getResources().getDimensionPixelSize(R.dimen._28sdp));
                ivWeatherMain.setImageDrawable(drawable);
            }
        } else {
            ivWeatherMain.setImageDrawable(
                    getResources().getDrawable(R.drawable.ic_cloud_queue_black_36dp));
        }
    }

    // Picks the weather entry that covers the longest time span of the shift.
    private ShiftWeather getMostSignificantWeather() {
        // A single entry is returned at once. For several entries, only a strictly longer span
        // replaces the current pick, so ties keep the earlier entry. For example, spans of 3600,
        // 7200 and 7200 choose the second. An empty list returns null.
        if (weatherInfoList == null) return null;

        ShiftWeather weatherMostTimeSpan = null;
        if (weatherInfoList.size() == 1) {
            return weatherInfoList.get(0);
        } else {
            for (ShiftWeather weather : weatherInfoList) {
                if (weatherMostTimeSpan == null) {
                    weatherMostTimeSpan = weather;
                } else {
                    if (getTimeSpanInWeather(weatherMostTimeSpan) < getTimeSpanInWeather(weather)) {
                        weatherMostTimeSpan = weather;
                    }
                }
            }
        }
        return weatherMostTimeSpan;
    }

    private int getTimeSpanInWeather(ShiftWeather weather) {
        // Finish minus start, narrowed to int.
        return (int) (weather.getFinishTime() - weather.getStartTime());
    }

    /**
     * A null sequence shows "-" in all three fields. Otherwise each field is set only when its
     * value is present, and the start time is shown only when the total duration is non-zero, so a
     * field can keep its earlier text.
     */
    public void setupLastSequence(Sequence sequence) {
        if (sequence != null) {
            if (!StringUtils.isEmpty(sequence.getSequenceNumber())) {
                tvSequenceName.setText(sequence.getSequenceNumber());
            }
            if (sequence.getTotalDuration() != 0) {
                tvSequenceFrom.setText(DateUtils.getDisplayDateTime(sequence.getStartedAt(),
                        unit.getDateFormat(), unit.getTimezone()));
            }
            if (sequence.getFinishedAt() != 0) {
                tvSequenceTo.setText(DateUtils.getDisplayDateTime(sequence.getFinishedAt(),
                        unit.getDateFormat(), unit.getTimezone()));
            }
        } else {
            tvSequenceName.setText("-");
            tvSequenceFrom.setText("-");
            tvSequenceTo.setText("-");
        }
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) activity).lockSlideMenu(true);
        presenter.detachView();
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(getString(R.string.select_shift))
                .customView(R.layout.dialog_choose_shift, true)
                .build();

        // With several shifts, the date is applied only when a shift card is tapped. Closing the
        // dialog without a tap leaves the date and shift unchanged.
        if (unit.getShiftPerDay() > 1) {
            if (tvDayNight != null) {
                tvDayNight.setVisibility(View.VISIBLE);
            }
            CardView shift1Card = (CardView) dialog.findViewById(R.id.cv_shift_1);
            CardView shift2Card = (CardView) dialog.findViewById(R.id.cv_shift_2);
            CardView shift3Card = (CardView) dialog.findViewById(R.id.cv_shift_3);
            TextView shift1Text = (TextView) dialog.findViewById(R.id.tv_shift_1);
            TextView shift2Text = (TextView) dialog.findViewById(R.id.tv_shift_2);
            TextView shift3Text = (TextView) dialog.findViewById(R.id.tv_shift_3);
            List<TextView> textViewList = Arrays.asList(shift1Text, shift2Text, shift3Text);

            // Labels are set for indexes 0 to 2 even when the unit has two shifts, because the
            // third card is hidden below in that case.
            for (int i = 0; i < textViewList.size(); i++) {
                String shiftLabel = AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), i);
                textViewList.get(i).setText(shiftLabel);
            }
            if (unit.getShiftPerDay() != 3) {
                shift3Card.setVisibility(View.GONE);
            } else {
                shift3Card.setVisibility(View.VISIBLE);
            }
            // Each card sets the date, fixes its own shift index (0, 1 or 2), reloads and closes
            // the dialog.
            shift1Card.setOnClickListener(v -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                if (tvDate != null) {
                    tvDate.setText(
                            DateTimeUtils.formatDateTime(unit.getTimezone(), calendar.getTime(), unit.getDateFormat()));
                }
                shiftIndex = 0;

                updateShiftAndDate();
                dialog.dismiss();
            });
            shift2Card.setOnClickListener(v -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                if (tvDate != null) {
                    tvDate.setText(
                            DateTimeUtils.formatDateTime(unit.getTimezone(), calendar.getTime(), unit.getDateFormat()));
                }
                shiftIndex = 1;
                updateShiftAndDate();
                dialog.dismiss();
            });
            shift3Card.setOnClickListener(v -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                if (tvDate != null) {
                    tvDate.setText(
                            DateTimeUtils.formatDateTime(unit.getTimezone(), calendar.getTime(), unit.getDateFormat()));
                }
                shiftIndex = 2;
                updateShiftAndDate();
                dialog.dismiss();
            });
            dialog.show();
        } else {
            // With one shift per day, the date is applied at once and the shift is reset to 0.
            calendar.set(year, monthOfYear, dayOfMonth);
            if (tvDate != null) {
                tvDate.setText(
                        DateTimeUtils.formatDateTime(unit.getTimezone(), calendar.getTime(), unit.getDateFormat()));
            }
            if (tvDayNight != null) {
                tvDayNight.setVisibility(View.GONE);
            }
            shiftIndex = 0;
            updateShiftAndDate();
        }
    }

    /**
     * Asks for the shift of the current date and shift again without clearing the adapter.
     */
    public void reload() {
        presenter.getShiftInfo(selectedDate(), shiftIndex);
    }

    /**
     * Pull-to-refresh reloads the shift and, for units with a TBM id, fetches the sequences from
     * the presenter.
     */
    @Override
    public void onRefresh() {
        presenter.getShiftInfo(selectedDate(), shiftIndex);
        if (unit.getTbmUnitId() > 0) {
            presenter.fetchSequences(unit.getTbmUnitId());
        }
    }

    @Override
    public void swipeRefreshSetRefreshing(boolean isRefreshing) {
        mSwipeRefreshLayout.setRefreshing(isRefreshing);
    }

    @Override
    public void fetchSequencesSuccess(List<Sequence> sequences) {
        // After sorting by order, the last sequence with both a start and a finish time wins. For
        // example, orders 1 and 2 finished and 3 still running gives order 2. If none qualify, the
        // sequence row is not changed.
        Collections.sort(sequences, new SequenceComparator());

        Sequence lastSequence = null;
        for (Sequence sequence: sequences) {
            if (sequence.getStartedAt() > 0 && sequence.getFinishedAt() > 0) {
                lastSequence = sequence;
            }
        }

        if (lastSequence!=null) {
            setupLastSequence(lastSequence);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanBarcode(ScanBarcodeEvent event) {
        // Opens the QR recognition screen with REQUEST_CODE_SCANCODE.
        replaceFragment(QRCodeRecognitionFragment.newInstance("Equipement","Equipement_title"), R.id.container,REQUEST_CODE_SCANCODE);
    }

    /**
     * Sorts sequences by ascending order value.
     */
    public static class SequenceComparator implements Comparator<Sequence> {
        @Override
        public int compare(Sequence o1, Sequence o2) {
            return o1.getOrder() - o2.getOrder();
        }
    }
}
