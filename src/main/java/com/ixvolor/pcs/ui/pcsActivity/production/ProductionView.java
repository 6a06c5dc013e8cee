/*
 * A dialog fragment for editing one activity of a shift: its list of work time spans, each span's
 * claim flag and a reported progress value. The unit, activity and shift arrive as arguments, and
 * initView turns the activity's spans into parallel calendar lists for a ProductionAdapter. The
 * adapter's delete, time bar and claim streams write changes back into the activity. Each edit
 * marks the activity as modified, which also restyles the save button. Saving goes through the
 * injected presenter, whose success callback swaps the updated activity into the shift and
 * rebuilds the screen.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.TimeSpan;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.custom.CustomRecyclerView;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.ixvolor.pcs.utils.NumberUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mikepenz.iconics.view.IconicsImageView;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class ProductionView extends BaseDialogFragment implements ProductionMvpView {

    private static final float HALF_HOUR = 1800f;

    @BindView(R.id.tv_total_net_time)
    TextView tvTotalNetTime;
    @BindView(R.id.tv_production_time_start)
    TextView tvProductionStartTime;
    @BindView(R.id.ed_progress)
    EditText etProgress;
    @BindView(R.id.tv_progress_title)
    TextView tvProgressTitle;
    @BindView(R.id.ln_progress)
    LinearLayout lnProgress;
    @BindView(R.id.rv_activity_time_slots)
    CustomRecyclerView rvActivityTimeSlots;
    @BindView(R.id.iv_zoom)
    ImageView ivZoom;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.iv_decrease)
    IconicsImageView ivDecrease;
    @BindView(R.id.iv_increase)
    IconicsImageView ivIncrease;
    @BindView(R.id.tv_production_time_end)
    TextView tvProductionEndTime;
    @BindView(R.id.iv_add_new_time_slot)
    ImageView ivAddNewTimeSLot;
    @BindView(R.id.ll_add_time_span)
    LinearLayout llAddTimeSpan;
    @BindView(R.id.ll_time_bar_parent)
    LinearLayout llTimeBarRow;
    @BindView(R.id.ll_time_bar)
    LinearLayout llTimeBar;
    @Inject
    ProductionPresenter presenter;

    private Unit unit;
    private Activity selectedActivity;
    private Shift shiftInfo;
    private ProductionAdapter adapter;
    private DividerItemDecoration dividerItemDecoration;
    private Calendar netTime, selectedStartTime, selectedEndTime, shiftStartTime, shiftEndTime;
    private Unbinder unbind;
    private String timeZone;

    private List<Calendar> startTimeCalendarList = new ArrayList<>();
    private List<Calendar> finishedTimeCalendarList = new ArrayList<>();
    private List<Integer> claimList = new ArrayList<>();
    /**
     * Amount the increase and decrease buttons add to or take from the progress field on each tap.
     */
    private Double PROGRESS_STEP = 0.5;
    private Disposable disposable;
    /**
     * Index of the time span whose post view should open once a save succeeds; -1 means none is
     * pending.
     */
    private int timeSpanCommentClicked = -1;
    private CompositeDisposable compositeDisposable;
    private boolean hasReportSigned;

    /**
     * Packs the three models into the argument bundle under the keys that onCreate reads back.
     */
    public static ProductionView newInstance(@NonNull Unit unit, @NonNull Activity selectedActivity, @NonNull Shift shiftInfo) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putParcelable("activity", selectedActivity);
        args.putParcelable("shift_info", shiftInfo);
        ProductionView productionView = new ProductionView();
        productionView.setArguments(args);
        return productionView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The signed-report flag is read under Consts.ARG_HAS_REPORT_SIGNED; if that key is
        // absent, Bundle.getBoolean returns false.
        if (getArguments() != null) {
            selectedActivity = getArguments().getParcelable("activity");
            shiftInfo = getArguments().getParcelable("shift_info");
            unit = getArguments().getParcelable("unit");
            hasReportSigned = getArguments().getBoolean(Consts.ARG_HAS_REPORT_SIGNED);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_production_view, container, false);
        // Views must be bound before initView runs because it writes to them, and the presenter
        // must be injected before attachView is called on it.
        unbind = ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        initView();
        return view;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        // initView runs from onCreateView, from onResume and after each successful save. Clearing
        // the composite here drops the subscriptions to the previous adapter before
        // initViewCompositeDisposable subscribes to the new one.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        } else {
            compositeDisposable.clear();
        }
        if (unit != null) {
            timeZone = unit.getTimezone();
            // The three lists are parallel, with index i in each describing the same time span, so
            // they are emptied together before being refilled.
            startTimeCalendarList.clear();
            finishedTimeCalendarList.clear();
            claimList.clear();
            netTime = DateTimeUtils.getCalendar(timeZone);
            shiftStartTime = DateTimeUtils.getCalendar(timeZone);
            shiftEndTime = DateTimeUtils.getCalendar(timeZone);
            // Shift start-end time.
            shiftStartTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) shiftInfo.getShiftStartTime()));
            shiftEndTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) shiftInfo.getShiftEndTime()));
            shiftStartTime.set(Calendar.SECOND, 0);
            shiftEndTime.set(Calendar.SECOND, 0);

            // Current selected start-end time
            selectedStartTime = DateTimeUtils.getCalendar(timeZone);
            selectedEndTime = DateTimeUtils.getCalendar(timeZone);
            selectedStartTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) shiftInfo.getShiftStartTime()));
            selectedEndTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) shiftInfo.getShiftEndTime()));
            selectedStartTime.set(Calendar.SECOND, 0);
            selectedEndTime.set(Calendar.SECOND, 0);

            tvProductionStartTime.setText(DateTimeUtils.formatDateTime(timeZone, selectedStartTime.getTime(), "HH:mm"));
            tvProductionEndTime.setText(DateTimeUtils.formatDateTime(timeZone, selectedEndTime.getTime(), "HH:mm"));

            if (selectedActivity.getTimespans() != null) {
                for (TimeSpan timeSpan : selectedActivity.getTimespans()) {
                    startTimeCalendarList.add(DateTimeUtils.getCalendarFromSeconds(timeSpan.getStartedAt(), timeZone));
                    finishedTimeCalendarList.add(DateTimeUtils.getCalendarFromSeconds(timeSpan.getFinishedAt(), timeZone));
                    claimList.add(timeSpan.getIsClaimed());
                }

                // A missing shift or report counts as unsigned. The adapter receives !signed, so
                // rows stay editable unless the shift's report is signed.
                boolean signed = shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned();
                adapter = new ProductionAdapter(getLifecycleActivity(), timeZone, shiftStartTime, shiftEndTime, unit.getTimeInterval(),
                        getLifecycleActivity(), this.unit, selectedActivity, this, !signed);
                adapter.setUpTimeList(startTimeCalendarList, finishedTimeCalendarList, claimList, selectedActivity.getTimespans());

                rvActivityTimeSlots.setAdapter(adapter);
                // Without removing the old decoration, every repeated initView call would stack
                // another divider on the list.
                if (dividerItemDecoration != null) {
                    rvActivityTimeSlots.removeItemDecoration(dividerItemDecoration);
                }
                dividerItemDecoration = new DividerItemDecoration(rvActivityTimeSlots.getContext(),
                        DividerItemDecoration.VERTICAL);
                dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat
                        .getDrawable(Objects.requireNonNull(getContext()),
                                R.drawable.recyclerview_bottom_divider)));
                rvActivityTimeSlots.addItemDecoration(dividerItemDecoration);
            }
            updateView();

            // The progress row only appears when the activity has a WBS item, and its title and
            // hint show that item's bill-of-quantity unit.
            lnProgress.setVisibility(selectedActivity.getWbsItem() == null ? View.GONE : View.VISIBLE);
            if (selectedActivity.getWbsItem() != null) {
                tvProgressTitle.setText(getString(R.string.production_progress) + " "
                        + String.format("(%s)", selectedActivity.getWbsItem().getBillOfQuantityUnit()));
                etProgress.setHint(selectedActivity.getWbsItem().getBillOfQuantityUnit());
            }
            // Formatting with Locale.US and one decimal always writes a dot separator, for example
            // 2.5, whatever the device locale is.
            etProgress.setText(String.format(Locale.US, "%.1f", selectedActivity.getProgressReported()));
        } else {
            // With no unit, no timezone or calendars are set up, so the screen only reports the
            // error.
            notifyError(getResources().getString(R.string.unit_error));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewCompositeDisposable();
        // The modified flag stored on the activity is reapplied, so a pending unsaved state still
        // colours the save button when the view is recreated.
        setIsChanged(selectedActivity.getIsModified());
        setEditable();
    }

    private void initViewCompositeDisposable() {
        // Any previous progress subscription is disposed first, so repeated calls from onResume
        // leave only one subscription running.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Each keystroke emits text, and debounce only passes a value on after 500 ms without
        // typing. Debounce delivers on a background scheduler, so observeOn moves the result back
        // to the main thread before views are touched.
        disposable = RxTextView.textChanges(etProgress)
                .debounce(500, TimeUnit.MILLISECONDS)
                .map(CharSequence::toString)
                .map(NumberUtils::parseDouble)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // The decrease icon is dimmed to 0.2 alpha when the parsed value is zero or
                    // less. The null check covers a value that arrives after the views have been
                    // unbound.
                    if (ivDecrease != null) {
                        ivDecrease.setAlpha(value > 0 ? 1F : .2F);
                    }
                    setProgressToActivity();
                }, e -> Timber.e(e, "something went wrong in production view"));

        if (compositeDisposable != null && adapter != null) {
            compositeDisposable.add(adapter.getOnDeleteClick().subscribe(unused -> {
                // After a delete, the adapter's span list becomes the activity's list, so the
                // totals and time bar are redrawn from it.
                selectedActivity.setTimespans(adapter.getTimeSpans());
                updateView();
                setIsChanged(true);
            }));

            // The adapter sends parallel lists of start and finish seconds. Each index is copied
            // onto the activity span at the same position, so the lists must be no longer than the
            // activity's span list.
            compositeDisposable.add(adapter.getOnTimeBarUpdate().subscribe(pair -> {
                List<Integer> startTimes = pair.first;
                List<Integer> finishedTimes = pair.second;
                for (int i = 0; i < startTimes.size(); i++) {
                    selectedActivity.getTimespans().get(i).setStartedAt(startTimes.get(i));
                    selectedActivity.getTimespans().get(i).setFinishedAt(finishedTimes.get(i));
                }
                updateView();
                setIsChanged(true);
            }));

            // Claim changes only update flags and do not call updateView, since times and totals
            // are unchanged.
            compositeDisposable.add(adapter.getOnClaimChange().subscribe(claims -> {
                for (int i = 0; i < claims.size(); i++) {
                    selectedActivity.getTimespans().get(i).setIsClaimed(claims.get(i));
                }
                setIsChanged(true);
            }));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (netTime != null) {
            outState.putLong("net_time", netTime.getTimeInMillis());
        }
    }

    @OnClick({
            R.id.tv_production_time_start,
            R.id.tv_production_time_end,
            R.id.iv_increase,
            R.id.iv_decrease,
            R.id.iv_add_new_time_slot,
            R.id.iv_zoom,
            R.id.btn_save
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_production_time_start:
                // The picked minute is rounded to the unit's interval. With an interval of 15,
                // minute 6 gives (6+7+1)/15 = 0, so 0, and minute 7 gives (7+7+1)/15 = 1, so 15.
                // Minute 53 gives 60, which Calendar.set receives unchanged.
                TimePickerDialog startTimePickerDialog = TimePickerDialog.newInstance((view12, hourOfDay, minute, second) -> {
                    int timeInterval = unit.getTimeInterval();
                    minute = ((minute + (timeInterval / 2) + 1) / timeInterval) * timeInterval;

                    selectedStartTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    selectedStartTime.set(Calendar.MINUTE, minute);

                    // The picker only returns a clock time, which is set on the calendar's current
                    // date. For a shift running from 22:00 to 06:00, picking 02:00 lands before
                    // the shift start, so a day is added to put it after midnight. A time past the
                    // shift end is moved back a day instead.
                    if (DateTimeUtils.before(selectedStartTime, shiftStartTime)) {
                        selectedStartTime.add(Calendar.HOUR_OF_DAY, +24);
                    } else if (DateTimeUtils.after(selectedStartTime, shiftEndTime)) {
                        selectedStartTime.add(Calendar.HOUR_OF_DAY, -24);
                    }

                    tvProductionStartTime.setText(DateTimeUtils.formatDateTime(timeZone, selectedStartTime.getTime(), "HH:mm"));
                }, true);
                startTimePickerDialog.enableSeconds(false);

                // Allowed start times run from the shift start up to, but not including, the
                // current selected end. For a shift starting at 08:30 with the end at 12:15, this
                // gives 08:30–08:59, then 09:00–11:59, then 12:00–12:14.
                List<Timepoint> startSelectableTimes = new ArrayList<>();
                int shiftStartHour = shiftStartTime.get(Calendar.HOUR_OF_DAY);
                int shiftStartMinute = shiftStartTime.get(Calendar.MINUTE);
                int selectedEndHour = selectedEndTime.get(Calendar.HOUR_OF_DAY);
                int selectedEndMinute = selectedEndTime.get(Calendar.MINUTE);

                if (shiftStartHour != selectedEndHour) {
                    for (int i = shiftStartMinute; i < 60; i++) {
                        startSelectableTimes.add(new Timepoint(shiftStartHour, i, 0));
                    }
                }
                // An end hour lower than the start hour means the range crosses midnight, so the
                // hours after the start hour up to 23 are added, followed by hours 0 up to the end
                // hour.
                if (selectedEndHour < shiftStartHour) {
                    for (int hr = shiftStartHour + 1; hr < 24; hr++) {
                        for (int mm = 0; mm < 60; mm++) {
                            startSelectableTimes.add(new Timepoint(hr, mm, 0));
                        }
                    }

                    for (int hr = 0; hr < selectedEndHour; hr++) {
                        for (int mm = 0; mm < 60; mm++) {
                            startSelectableTimes.add(new Timepoint(hr, mm, 0));
                        }
                    }
                } else {
                    for (int hr = shiftStartHour + 1; hr < selectedEndHour; hr++) {
                        for (int mm = 0; mm < 60; mm++) {
                            startSelectableTimes.add(new Timepoint(hr, mm, 0));
                        }
                    }
                }

                // This loop stops below the end minute, so a start can never equal the selected
                // end.
                for (int mm = 0; mm < selectedEndMinute; mm++) {
                    startSelectableTimes.add(new Timepoint(selectedEndHour, mm, 0));
                }

                startTimePickerDialog.setSelectableTimes(startSelectableTimes.toArray(new Timepoint[0]));
                startTimePickerDialog.show(activity.getFragmentManager(), ProductionView.class.getSimpleName());
                startTimePickerDialog.setInitialSelection(selectedStartTime.get(Calendar.HOUR_OF_DAY),
                        selectedStartTime.get(Calendar.MINUTE));
                break;
            case R.id.tv_production_time_end:
                TimePickerDialog endTimePickerDialog = TimePickerDialog.newInstance((view1, hourOfDay, minute, second) -> {
                    int timeInterval = unit.getTimeInterval();
                    minute = ((minute + (timeInterval / 2) + 1) / timeInterval) * timeInterval;

                    selectedEndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    selectedEndTime.set(Calendar.MINUTE, minute);

                    if (DateTimeUtils.after(selectedEndTime, shiftEndTime)) {
                        selectedEndTime.add(Calendar.HOUR_OF_DAY, -24);
                    } else if (DateTimeUtils.before(selectedEndTime, shiftStartTime)) {
                        selectedEndTime.add(Calendar.HOUR_OF_DAY, +24);
                    }
                    tvProductionEndTime.setText(DateTimeUtils.formatDateTime(timeZone, selectedEndTime.getTime(), "HH:mm"));
                }, true);
                endTimePickerDialog.enableSeconds(false);

                // One minute is added to a copy of the start, so the earliest end offered is a
                // minute after it: a start at 08:30 allows 08:31 first. The copy keeps
                // selectedStartTime unchanged.
                Calendar startTime = DateTimeUtils.getCalendar(timeZone);
                startTime.setTimeInMillis(selectedStartTime.getTimeInMillis());
                startTime.add(Calendar.MINUTE, 1);
                List<Timepoint> endSelectableTimes = new ArrayList<>();
                int startHour = startTime.get(Calendar.HOUR_OF_DAY);
                int startMinute = startTime.get(Calendar.MINUTE);

                int endHour = shiftEndTime.get(Calendar.HOUR_OF_DAY);
                int endMinute = shiftEndTime.get(Calendar.MINUTE);
                if (startHour != endHour) {
                    for (int i = startMinute; i < 60; i++) {
                        endSelectableTimes.add(new Timepoint(startHour, i, 0));
                    }
                }
                if (endHour < startHour) {
                    for (int hr = startHour + 1; hr < 24; hr++) {
                        for (int mm = 0; mm < 60; mm++) {
                            endSelectableTimes.add(new Timepoint(hr, mm, 0));
                        }
                    }

                    for (int hr = 0; hr < endHour; hr++) {
                        for (int mm = 0; mm < 60; mm++) {
                            endSelectableTimes.add(new Timepoint(hr, mm, 0));
                        }
                    }
                } else {
                    for (int hr = startHour + 1; hr < endHour; hr++) {
                        for (int mm = 0; mm < 60; mm++) {
                            endSelectableTimes.add(new Timepoint(hr, mm, 0));
                        }
                    }
                }

                // The loop includes the shift end minute itself, so a span may finish exactly at
                // shift end. In the end hour, counting begins at the start minute when both fall
                // in the same hour.
                for (int mm = (startHour == endHour ? startMinute : 0); mm <= endMinute; mm++) {
                    endSelectableTimes.add(new Timepoint(endHour, mm, 0));
                }

                endTimePickerDialog.setSelectableTimes(endSelectableTimes.toArray(new Timepoint[0]));
                endTimePickerDialog.show(activity.getFragmentManager(), ProductionView.class.getSimpleName());
                endTimePickerDialog.setInitialSelection(selectedEndTime.get(Calendar.HOUR_OF_DAY),
                        selectedEndTime.get(Calendar.MINUTE));
                break;
            case R.id.iv_decrease:
                // Progress is written to the activity right away instead of waiting for the
                // debounced text stream.
                etProgress.setText(NumberUtils.adjustValue(etProgress.getText().toString(), -PROGRESS_STEP));
                setProgressToActivity();
                break;
            case R.id.iv_increase:
                etProgress.setText(NumberUtils.adjustValue(etProgress.getText().toString(), PROGRESS_STEP));
                setProgressToActivity();
                break;
            case R.id.iv_add_new_time_slot:
                int selectedStartSeconds = DateTimeUtils.convertTimeToSeconds(selectedStartTime.getTimeInMillis());
                int selectedEndSeconds = DateTimeUtils.convertTimeToSeconds(selectedEndTime.getTimeInMillis());

                // Without an adapter there is no span list to add to. A start equal to its end
                // would make a zero-length span, so that case is rejected with a message.
                if (adapter == null) {
                    break;
                }
                if (selectedStartSeconds == selectedEndSeconds) {
                    notifyError(R.string.msg_select_appropriate_time);
                    break;
                }

                // After the adapter adds the span, updateTimes pulls its lists back and moves the
                // proposed start and end to the adapter's next suggestion.
                adapter.addTimeSlot(selectedStartSeconds, selectedEndSeconds);

                updateTimes();
                setIsChanged(true);
                break;
            case R.id.iv_zoom:
                // IS_ZOOM_IN is a static flag, so this toggle is shared beyond this fragment.
                // Turning it on starts a 2 second timer that switches it off again, and the view
                // is checked for null because it may be unbound by then. onTick does nothing, and
                // only onFinish matters.
                if (Consts.IS_ZOOM_IN) {
                    Consts.IS_ZOOM_IN = false;
                } else {
                    Consts.IS_ZOOM_IN = true;
                }
                ivZoom.setSelected(Consts.IS_ZOOM_IN);

                if (Consts.IS_ZOOM_IN) {
                    CountDownTimer timer = new CountDownTimer(2000, 500) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                        }

                        @Override
                        public void onFinish() {
                            Consts.IS_ZOOM_IN = false;
                            if (ivZoom != null) ivZoom.setSelected(Consts.IS_ZOOM_IN);
                        }
                    };
                    timer.start();
                }

                break;
            case R.id.btn_save:
                saveActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Saving is refused when the signed flag from the arguments is set. Otherwise the latest
     * progress and duration are copied into the activity first, and the presenter reports back
     * through updateActivitySuccess or updateActivityFailed.
     */
    public void saveActivity() {
        if (hasReportSigned) {
            notifyError(getString(R.string.message_not_allow_modify_activity));
            return;
        }
        setProgressToActivity();
        presenter.updateActivity(selectedActivity);
    }

    private void setProgressToActivity() {
        if (etProgress == null) return;
        // A parsed value of -1 is stored as 0.
        double progressReported = NumberUtils.parseDouble(etProgress.getText().toString());
        if (progressReported == -1) progressReported = 0;
        // The adapter's summed span duration is preferred. Without an adapter, the activity keeps
        // its own total.
        int totalDuration = adapter != null ? adapter.getTotalDurationInSec() : selectedActivity.getTotalDuration();

        // The activity is only marked modified when progress or duration actually differ, so
        // repeated debounced emissions of the same text do not flag a change.
        if (selectedActivity.getProgressReported() != progressReported || selectedActivity.getTotalDuration() != totalDuration) {
            selectedActivity.setProgressReported(progressReported);
            selectedActivity.setTotalDuration(totalDuration);
            setIsChanged(true);
        }
    }

    /**
     * Asks whether to save before leaving. On confirm, the span position is stored and the save
     * starts, and updateActivitySuccess opens that span's post view. Cancelling does nothing.
     */
    public void saveActivityForPost(int pos) {
        DialogUtils.showAlertDialog(getLifecycleActivity(),
                true,
                getString(R.string.dialog_title_exit_current_page),
                getString(R.string.dialog_content_save_changes),
                getString(R.string.yes),
                getString(R.string.no),
                new DialogUtils.CallbackDialogStyle2() {
                    @Override
                    public void onConfirm() {
                        timeSpanCommentClicked = pos;
                        saveActivity();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void updateTimes() {
        // The fields take the adapter's lists, so the fragment and the adapter now share the same
        // lists.
        startTimeCalendarList = adapter.getStartedTimeCalendarList();
        finishedTimeCalendarList = adapter.getFinishedTimeCalendarList();
        claimList = adapter.getClaimList();
        selectedActivity.setTimespans(adapter.getTimeSpans());
        updateView();
    }

    /**
     * Shows the activity's hour text, redraws the time bar across every activity of the shift, and
     * refreshes the proposed start and end labels. When an adapter exists, it supplies the next
     * free start and end times first.
     */
    private void updateView() {
        tvTotalNetTime.setText(selectedActivity.getHour());
        if (shiftInfo != null && shiftInfo.getActivities() != null) {
            List<Activity> activities = shiftInfo.getActivities();
            AppUtils.computeTimeBarAndDisplay(getContext(), activities, shiftInfo.getShiftStartTime(),
                    shiftInfo.getShiftEndTime(), llTimeBarRow, llTimeBar, timeZone);
        }
        if (adapter != null) {
            selectedStartTime = adapter.getNextStartTime();
            selectedEndTime = adapter.getNextEndTime();
        }
        tvProductionStartTime.setText(DateTimeUtils.formatDateTime(timeZone, selectedStartTime.getTime(), "HH:mm"));
        tvProductionEndTime.setText(DateTimeUtils.formatDateTime(timeZone, selectedEndTime.getTime(), "HH:mm"));
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and the text stream disposed before views are unbound, so no
        // callback writes into unbound views.
        presenter.detachView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroyView();
        unbind.unbind();
    }

    @Override
    public void updateActivityFailed(String errorMessage) {
        notifyError(getString(R.string.update_activity_failed) + errorMessage);
    }

    @Override
    public void updateActivitySuccess(Activity updatedActivity) {
        AppUtils.showToast(getContext(), getString(R.string.message_changes_saved));
        setIsChanged(false);

        // indexOf finds the old activity in the shift list, which must still contain it, and the
        // server copy replaces it there. The view and subscriptions are then rebuilt around the
        // new object, since the adapter and streams held the old one.
        shiftInfo.getActivities().set(shiftInfo.getActivities().indexOf(selectedActivity), updatedActivity);
        selectedActivity = updatedActivity;
        initView();
        initViewCompositeDisposable();
        // When a save was requested from a span's comment action, that span's post view opens with
        // a label such as 08:00 ~ 10:30, and the pending index is reset.
        if (timeSpanCommentClicked != -1) {
            TimeSpan timeSpan = selectedActivity.getTimespans().get(timeSpanCommentClicked);
            String timeSpanStr = DateTimeUtils.formatDateTime(timeSpan.getStartedAt(), "HH:mm", unit.getTimezone())
                    + " ~ " + DateTimeUtils.formatDateTime(timeSpan.getFinishedAt(), "HH:mm", unit.getTimezone());
            ((MainActivity) activity).replaceFragment(PostView.newInstance("activity_time_spans", timeSpan.getId(), timeSpanStr, true, unit), R.id.container);
            timeSpanCommentClicked = -1;
        }
    }

    /**
     * The flag is stored on the activity itself, which is how onActivityCreated restores it. The
     * save button's background switches between the active and cancel styles.
     */
    private void setIsChanged(boolean isChanged) {
        selectedActivity.setIsModified(isChanged);
        if (btnSave != null) {
            if (isChanged) {
                btnSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_corner_button));
            } else {
                btnSave.setBackground(ContextCompat.getDrawable(activity, R.drawable.rounded_corner_cancel_button));
            }
        }
    }

    private void setEditable() {
        // A missing shift or report counts as editable. Once the report is signed, the add and
        // step controls turn invisible but keep their layout space, while the save button is
        // removed with GONE.
        if (shiftInfo == null || shiftInfo.getReport() == null || !shiftInfo.getReport().isReportSigned()) {
            llAddTimeSpan.setVisibility(View.VISIBLE);
            ivIncrease.setVisibility(View.VISIBLE);
            ivDecrease.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            etProgress.setEnabled(true);
        } else {
            llAddTimeSpan.setVisibility(View.INVISIBLE);
            ivIncrease.setVisibility(View.INVISIBLE);
            ivDecrease.setVisibility(View.INVISIBLE);
            btnSave.setVisibility(View.GONE);
            etProgress.setEnabled(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
        initViewCompositeDisposable();
    }
}
