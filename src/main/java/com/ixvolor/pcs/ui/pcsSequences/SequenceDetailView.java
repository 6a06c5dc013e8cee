/*
 * Dialog fragment for editing the start and finish date-time of one sequence, checking them
 * against lower and upper timestamp bounds and submitting the change through the presenter. The
 * unit, the sequence and both bounds arrive as fragment arguments. The start and stop Calendars,
 * built in the unit's time zone, are the working state that every picker edits and that the update
 * button reads back. The hour and minute fields hold the last chosen times, so a later date pick
 * can apply that time again. After a successful update, the returned sequence is stored on
 * MainActivity and LinkActivitiesView replaces this screen.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsSequences.linkActivity.LinkActivitiesView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.DateUtils;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SequenceDetailView extends BaseDialogFragment implements SequenceDetailMvpView{
    @Inject SequenceDetailPresenter presenter;
    /**
     * Argument keys for the bounds; newInstance and onCreate must use the same strings.
     */
    private static final String MAX_TIME_STAMP = "maxTimeStamp";
    private static final String MIN_TIME_STAMP = "minTimeStamp";
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_add_new) ImageView ivAddNew;
    @BindView(R.id.et_ring_number) EditText etRingNumber;
    @BindView(R.id.tv_start_date) TextView tvStartDate;
    @BindView(R.id.tv_start_time) TextView tvStartTime;
    @BindView(R.id.tv_finish_date) TextView tvFinishDate;
    @BindView(R.id.tv_finish_time) TextView tvFinishTime;
    @BindView(R.id.tv_total_time) TextView tvTotalTime;
    /**
     * Last chosen time of day for start and finish; the date-pick callbacks copy these back onto
     * the calendars.
     */
    private int startHours;
    private int startMinutes;
    private int finishHours;
    private int finishMinutes;
    private Unbinder bind;
    private Unit currentUnit;
    /**
     * Bounds in epoch seconds, the same unit as startedAt and finishedAt; a value of zero turns
     * off the matching check in onViewClick.
     */
    private long minTimeStamp;
    private long maxTimeStamp;

    /**
     * Packs everything onCreate reads back. The fragment should be created only through this
     * method, because later methods use sequence and currentUnit without null checks.
     */
    public static SequenceDetailView newInstance(Unit unit, Sequence sequence, long minTimeStamp, long maxTimeStamp){
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putParcelable("sequence", sequence);
        args.putLong(MIN_TIME_STAMP, minTimeStamp);
        args.putLong(MAX_TIME_STAMP, maxTimeStamp);
        SequenceDetailView fragment = new SequenceDetailView();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Working copies of the start and finish instants. They are built in setupStartTimes and
     * setupStopTimes, so they are null until onActivityCreated has run.
     */
    private Calendar startCalendar;
    private Calendar stopCalendar;

    private Sequence sequence;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null){
            currentUnit = getArguments().getParcelable("unit");
            sequence = getArguments().getParcelable("sequence");
            minTimeStamp = getArguments().getLong(MIN_TIME_STAMP);
            maxTimeStamp = getArguments().getLong(MAX_TIME_STAMP);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sequence_detail, container, false);
        // The presenter is injected here rather than in onCreate, so it is usable only from this
        // point on; attachView lets its callbacks reach this fragment.
        bind = ButterKnife.bind(this, rootView);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Start and stop are set up before updateTotalTime, which reads both calendars.
        setupStartTimes();
        setupStopTimes();
        etRingNumber.setText(sequence.getSequenceNumber());
        updateTotalTime();
        ivAddNew.setVisibility(View.INVISIBLE);
        if (activity instanceof MainActivity) ((MainActivity) activity).setFooterVisibility(false);
    }

    private void setupStartTimes(){
        // A start of 0 means unset. It falls back to minTimeStamp, or to the current time in the
        // unit's time zone when there is no lower bound either. For example, with startedAt 0 and
        // minTimeStamp 1700000000, the start becomes 1700000000.
        if (sequence.getStartedAt() == 0 && minTimeStamp != 0) {
            sequence.setStartedAt(minTimeStamp);
        } else if (sequence.getStartedAt() == 0 && minTimeStamp == 0){
            // getTimeInMillis counts from the epoch regardless of time zone, so dividing by 1000
            // gives epoch seconds, the unit startedAt uses.
            long currentTimestamp = DateTimeUtils.getCalendar(currentUnit.getTimezone()).getTimeInMillis()/1000;
            sequence.setStartedAt((int) currentTimestamp);
        }
        // startedAt is in seconds, so it is scaled to milliseconds before the calendar is built.
        startCalendar = DateTimeUtils.getCalendarFromMilliseconds(sequence.getStartedAt()*1000, currentUnit.getTimezone());
        startHours = startCalendar.get(Calendar.HOUR_OF_DAY);
        startMinutes = startCalendar.get(Calendar.MINUTE);
        tvStartDate.setText(DateTimeUtils.formatDateTime(sequence.getStartedAt(), currentUnit.getDateFormat(), currentUnit.getTimezone()));
        tvStartTime.setText(DateTimeUtils.formatDateTime(sequence.getStartedAt(), "HH:mm", currentUnit.getTimezone()));
    }

    private void setupStopTimes(){
        // An unset finish defaults to now, so the initial duration runs from the start to the
        // current moment.
        if (sequence.getFinishedAt() == 0) {
            long currentTimestamp = DateTimeUtils.getCalendar(currentUnit.getTimezone()).getTimeInMillis()/1000;
            sequence.setFinishedAt((int) currentTimestamp);
        }
        stopCalendar = DateTimeUtils.getCalendarFromMilliseconds(sequence.getFinishedAt()*1000, currentUnit.getTimezone());
        finishHours = stopCalendar.get(Calendar.HOUR_OF_DAY);
        finishMinutes = stopCalendar.get(Calendar.MINUTE);
        tvFinishDate.setText(DateTimeUtils.formatDateTime(sequence.getFinishedAt(), currentUnit.getDateFormat(), currentUnit.getTimezone()));
        tvFinishTime.setText(DateTimeUtils.formatDateTime(sequence.getFinishedAt(), "HH:mm", currentUnit.getTimezone()));
    }

    private void updateTotalTime(){
        // The total comes from the calendars rather than from sequence, so it reflects picker
        // edits that have not been saved yet.
        long startSeconds = startCalendar.getTimeInMillis()/1000;
        long stopSeconds = stopCalendar.getTimeInMillis()/1000;
        tvTotalTime.setText(getTime(stopSeconds - startSeconds));
    }

    /**
     * Formats a duration in seconds using the two largest units that apply. For example, 93784
     * gives 1 day, 2 h, 3 m, 4 s and prints "1d 2h"; 3720 prints "1h 2m"; 125 prints "2m"; 45
     * prints "45s"; 0 prints "0s". Any negative input prints "0".
     */
    private String getTime(long seconds){
        int day = (int)TimeUnit.SECONDS.toDays(seconds);
        // Each unit subtracts the whole count of the next larger unit, which leaves only the
        // remainder inside it; for 93784, toHours gives 26, and 26 minus 24 gives 2.
        long hours = TimeUnit.SECONDS.toHours(seconds) - (day *24);
        long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds)* DateTimeUtils.MINUTES_PER_HOUR);
        long second = seconds - (TimeUnit.SECONDS.toMinutes(seconds) *DateTimeUtils.SECOND_PER_MINUTES);
        if (seconds < 0) return "0";
        else if (day > 0){
            return String.format(Locale.getDefault(), "%dd %dh", day, hours);
        } else if (hours > 0){
            return String.format(Locale.getDefault(), "%dh %dm", hours, minute);
        } else if (minute > 0){
            return String.format(Locale.getDefault(), "%dm", minute);
        } else return String.format(Locale.getDefault(), "%ds", second);
    }

    @Override
    protected void setupDialogTitle() {
        tvTitle.setText(R.string.update_sequence);
    }

    @OnClick({R.id.btn_back, R.id.btn_cancel, R.id.btn_update})
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.btn_cancel:
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_update:
                // The edited calendars are written back as epoch seconds before validation, so the
                // checks and the request both use the picked values.
                sequence.setStartedAt((int) (startCalendar.getTimeInMillis()/1000));
                sequence.setFinishedAt((int) (stopCalendar.getTimeInMillis()/1000));
                // Checks run in this order: finish strictly after start, then start not before
                // minTimeStamp, then finish not after maxTimeStamp. The first failing check shows
                // its message and the request is not sent. Equal start and finish also counts as a
                // failure.
                if (sequence.getStartedAt() >= sequence.getFinishedAt()){
                    notifyError(getString(R.string.message_finish_time_must_be_larger_than_start_time));
                    break;
                }
                if (minTimeStamp != 0 && sequence.getStartedAt() < minTimeStamp){
                    notifyError(getString(R.string.message_start_date_time_cannot_overlaps_with_previous_sequences_stop_date_time));
                    break;
                }
                if (maxTimeStamp != 0 && sequence.getFinishedAt() > maxTimeStamp){
                    notifyError(getString(R.string.message_stop_date_time_cannot_overlaps_with_next_sequences_start_date_time));
                    break;
                }
                // update date and shift with new finished date
                Pair<Calendar, Integer> pair = DateTimeUtils.getDateAndShiftByTime(sequence.getFinishedAt(), currentUnit.getShiftPerDay(), currentUnit.getShiftStartTime());
                // The date and the shift index come from the same lookup, so the stored pair stays
                // consistent.
                String date = DateTimeUtils.formatDateTime(pair.first.getTime(), "yyyy-MM-dd");
                int shiftIndex = pair.second;
                sequence.setDate(date);
                sequence.setShiftIndex(shiftIndex);

                // The result comes back through updateSequenceSuccess on success, or through
                // notifyError on failure.
                presenter.updateSequence(sequence.getId(), sequence.getSequenceNumber(), sequence.getDate(), sequence.getShiftIndex(),
                        sequence.getStartedAt(), sequence.getFinishedAt(), sequence.getUnitId());
                break;
        }
    }

    @OnClick({R.id.ln_select_start, R.id.ln_select_finish})
    public void onDateTimeClick(View view){
        switch (view.getId()){
            case R.id.ln_select_finish:
                AppUtils.showCalendar(getLifecycleActivity(), stopCalendar, currentUnit.getDateFormat(), tvFinishDate.getText().toString(), selectedDate -> {
                    stopCalendar.set(Calendar.HOUR_OF_DAY, finishHours);
                    stopCalendar.set(Calendar.MINUTE, finishMinutes);
                    tvFinishDate.setText(selectedDate);
                    updateTotalTime();
                    onTimeClick(tvFinishTime);
                });
                break;

            case R.id.ln_select_start:
                AppUtils.showCalendar(getLifecycleActivity(), startCalendar, currentUnit.getDateFormat(), tvStartDate.getText().toString(), selectedDate -> {
                    startCalendar.set(Calendar.HOUR_OF_DAY, startHours);
                    startCalendar.set(Calendar.MINUTE, startMinutes);
                    tvStartDate.setText(selectedDate);
                    updateTotalTime();
                    onTimeClick(tvStartTime);
                });
                break;
        }
    }

    @OnClick({R.id.tv_finish_time, R.id.tv_start_time})
    public void onTimeClick(View view){
        switch (view.getId()){
            case R.id.tv_finish_time:
                new TimePickerDialog(getLifecycleActivity(), (timePicker, fHours, fMinutes) -> {
                    // The stored fields are updated together with the calendar, so a later date
                    // pick applies this same time again.
                    finishHours = fHours;
                    finishMinutes = fMinutes;
                    stopCalendar.set(Calendar.HOUR_OF_DAY, finishHours);
                    stopCalendar.set(Calendar.MINUTE, finishMinutes);
                    tvFinishTime.setText(DateUtils.showTime(fHours, fMinutes));
                    updateTotalTime();
                }, finishHours, finishMinutes, true).show();
                break;

            case R.id.tv_start_time:
                new TimePickerDialog(getLifecycleActivity(), (timePicker, sHours, sMinutes) -> {
                    startHours = sHours;
                    startMinutes = sMinutes;
                    startCalendar.set(Calendar.HOUR_OF_DAY, startHours);
                    startCalendar.set(Calendar.MINUTE, startMinutes);
                    tvStartTime.setText(DateUtils.showTime(sHours, sMinutes));
                    updateTotalTime();
                }, startHours, startMinutes, true).show();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching first disposes the use case and releases the presenter's view before the bound
        // widgets are released.
        presenter.detachView();
        super.onDestroyView();
        bind.unbind();
    }

    @Override
    public void updateSequenceSuccess(Sequence updatedSequence) {
        this.sequence = updatedSequence;
        if (getLifecycleActivity() instanceof MainActivity) ((MainActivity)getLifecycleActivity()).tempSequence = updatedSequence;
        replaceFragment(LinkActivitiesView.newInstance(currentUnit, updatedSequence), R.id.container, true);
    }
}
