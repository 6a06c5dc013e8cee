/*
 * Keeps the time spans of one production activity as index-aligned lists: start and finish as
 * epoch seconds and as Calendars, claim flags, and the TimeSpan records. Each span is shown as a
 * row with a range seek bar over the shift, start and finish texts, net time, a claim checkbox,
 * and delete and comment actions. Spans are loaded through setUpTimeList or added with
 * addTimeSlot, which clips a new span against existing ones and the shift end and inserts it in
 * start order. Edits from the seek bar or the time picker end in didUpdateTimes, which rewrites
 * both list forms for that index and publishes them on onTimeBarUpdate. Deletions and claim
 * toggles publish on their own processors.
 */
package com.ixvolor.pcs.ui.pcsActivity.production;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.TimeSpan;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.jaygoo.widget.RangeSeekBar;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import io.reactivex.processors.PublishProcessor;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class ProductionAdapter extends RecyclerView.Adapter<ProductionAdapter.TimeSpanViewHolder> {

    /**
     * Claim flags stored in claimList: 1 means claimed and 0 means not. onBindViewHolder checks
     * the box only for a stored 1.
     */
    private static Integer IS_CLAIM = 1;
    private static Integer NOT_CLAIM = 0;
    // There are lists that contain the time span informations
    private List<Integer> startedAtList = new ArrayList<>();
    /**
     * Entry i of finishedAtList pairs with entry i of startedAtList. Both hold epoch seconds, and
     * addNewTimeSlot inserts at the start-ordered index.
     */
    private List<Integer> finishedAtList = new ArrayList<>();
    /**
     * Calendar forms of the same starts and finishes, built in the adapter's time zone. Rows and
     * the net total read these, while getTimeSpans and getTotalDurationInSec read the seconds
     * lists.
     */
    private List<Calendar> startedTimeCalendarList = new ArrayList<>();
    private List<Calendar> finishedTimeCalendarList = new ArrayList<>();
    /**
     * One claim flag per span, aligned with the time lists. setUpTimeList resets it to all
     * NOT_CLAIM when its length doesn't match.
     */
    private List<Integer> claimList = new ArrayList<>();
    /**
     * Records aligned with the time lists. New spans get a placeholder built by new TimeSpan(0),
     * and getTimeSpans copies only each record's id.
     */
    private RealmList<TimeSpan> timeSpanRealmList = new RealmList<>();
    private Context context;
    private PublishProcessor<Integer> onDeleteClick;
    private PublishProcessor<Pair<List<Integer>, List<Integer>>> onTimeBarUpdate;
    private Calendar shiftStartTime;
    private Calendar shiftEndTime;
    /**
     * A single reused Calendar whose hour, minute and second are reset and then advanced by
     * getTotalNetTime. Its date part is whatever the instance held.
     */
    private Calendar totalNetTime = Calendar.getInstance();
    private PublishProcessor<List<Integer>> onClaimChange;
    /**
     * Time zone ID used to build span Calendars and to format every HH:mm start and finish text.
     */
    private String timeZone;
    /**
     * Configured so only one swipe-reveal row can be open at a time.
     */
    private final ViewBinderHelper viewBinderHelper;
    private Unit unit;
    private Activity constructionActivity;
    private ProductionView productionView;
    /**
     * When false, rows still show their values, but the time texts get no click listeners, the
     * checkbox, label and seek bar are disabled, and delete is hidden.
     */
    private boolean isEditable;
    /**
     * Minute step used to snap seek-bar and time-picker values. A null argument falls back to
     * Consts.DEFAULT_SEEKBAR_INTERVAL.
     */
    private Integer interval;
    private android.app.Activity activity;

    // Using RecyclerView for production activity
    ProductionAdapter(Context context, String timeZone, Calendar shiftStartTime, Calendar shiftEndTime,
                      Integer interval,
                      android.app.Activity activity,
                      Unit unit,
                      Activity constructionActivity,
                      ProductionView productionView,
                      boolean isEditable) {
        this.context = context;
        // The processors are created once here and handed out by the getters, so every subscriber
        // listens to these same instances.
        this.onDeleteClick = PublishProcessor.create();
        onTimeBarUpdate = PublishProcessor.create();
        onClaimChange = PublishProcessor.create();
        viewBinderHelper = new ViewBinderHelper();
        viewBinderHelper.setOpenOnlyOne(true);
        this.timeZone = timeZone;
        this.shiftStartTime = shiftStartTime;
        this.shiftEndTime = shiftEndTime;
        this.unit = unit;
        this.constructionActivity = constructionActivity;
        this.productionView = productionView;
        this.isEditable = isEditable;
        if (interval != null) {
            this.interval = interval;
        } else {
            this.interval = Consts.DEFAULT_SEEKBAR_INTERVAL;
        }
        this.activity = activity;
    }

    List<Integer> getClaimList() {
        return claimList;
    }

    public void setClaimList(List<Integer> claimList) {
        this.claimList = claimList;
    }

    /**
     * Recomputes the net total first, then passes that Calendar's epoch milliseconds to
     * DateTimeUtils.convertTimeToSeconds.
     */
    public int getTotalNetTimeInInteger() {
        return DateTimeUtils.convertTimeToSeconds(getTotalNetTime().getTimeInMillis());
    }

    public PublishProcessor<Integer> getOnDeleteClick() {
        return onDeleteClick;
    }

    PublishProcessor<List<Integer>> getOnClaimChange() {
        return onClaimChange;
    }

    PublishProcessor<Pair<List<Integer>, List<Integer>>> getOnTimeBarUpdate() {
        return onTimeBarUpdate;
    }

    /**
     * Sums finish minus start over the seconds lists. For spans 08:00–09:30 and 10:00–10:15 this
     * gives 5400 + 900 = 6300. It reads finishedAtList at every start index, so that list must be
     * at least as long.
     */
    int getTotalDurationInSec() {
        int sec = 0;
        for (int i = 0; i < startedAtList.size(); i++) {
            sec += finishedAtList.get(i) - startedAtList.get(i);
        }
        return sec;
    }

    /**
     * Adds the whole minutes of every span, taken from the Calendar lists, and stores the total as
     * the time of day in totalNetTime.
     */
    private Calendar getTotalNetTime() {
        int sumTimeInMin = 0;
        for (int i = 0; i < startedTimeCalendarList.size(); i++) {
            sumTimeInMin += DateTimeUtils.convertTimeToMinutes(
                    finishedTimeCalendarList.get(i).getTimeInMillis()
                            - startedTimeCalendarList.get(i).getTimeInMillis());
        }
        // Calendar.add carries a total over 1440 minutes into the date. For example, 1500 minutes
        // leaves the hour and minute at 01:00.
        allocateTotalNetTime(sumTimeInMin);
        return totalNetTime;
    }

    // Make RealmList of TimeSpan
    public RealmList<TimeSpan> getTimeSpans() {
        RealmList<TimeSpan> ret = new RealmList<>();
        int len = startedAtList.size();
        // Lengths that differ mean the lists are out of step. The caller gets null and the user
        // sees a toast instead of a partial list.
        if (len != finishedAtList.size()) {
            AppUtils.showToast(activity, activity.getString(R.string.time_span_error));
            return null;
        }
        for (int i = 0; i < len; i++) {
            // Only the id comes from the stored record. The times and claim come from the current
            // lists, so edits committed by didUpdateTimes are included.
            TimeSpan timeSpan = new TimeSpan(timeSpanRealmList.get(i).getId(),
                    constructionActivity.getId(),
                    startedAtList.get(i),
                    finishedAtList.get(i),
                    claimList.get(i));
            ret.add(timeSpan);
        }

        return ret;
    }

    public List<Calendar> getStartedTimeCalendarList() {
        return startedTimeCalendarList;
    }

    public List<Calendar> getFinishedTimeCalendarList() {
        return finishedTimeCalendarList;
    }

    public List<Integer> getStartedAtList() {
        return startedAtList;
    }

    public List<Integer> getFinishedAtList() {
        return finishedAtList;
    }

    /**
     * Zeroes hour, minute and second of the reused Calendar, then adds the minutes. For example,
     * 135 minutes reads 02:15 on the instance's existing date.
     */
    private void allocateTotalNetTime(int minutes) {
        Timber.e("allocating %d", minutes);
        totalNetTime.set(Calendar.HOUR_OF_DAY, 0);
        totalNetTime.set(Calendar.MINUTE, 0);
        totalNetTime.set(Calendar.SECOND, 0);
        // Append to the totalNetTime
        totalNetTime.add(Calendar.MINUTE, minutes);
    }

    /**
     * Replaces only the start seconds. The Calendar, claim and record lists are untouched, so
     * their lengths must be kept in step separately.
     */
    public void setStartedAtList(List<Integer> startedAtList) {
        this.startedAtList.clear();
        this.startedAtList.addAll(startedAtList);
        notifyDataSetChanged();
    }

    /**
     * Same as setStartedAtList, but for the finish seconds.
     */
    public void setFinishedAtList(List<Integer> finishedAtList) {
        this.finishedAtList.clear();
        this.finishedAtList.addAll(finishedAtList);
        notifyDataSetChanged();
    }

    /**
     * With no spans yet, the requested range is added unchanged. Otherwise isTimeValid clips it,
     * and a 0/0 result rejects it with a toast.
     */
    void addTimeSlot(int startedSeconds, int finishedSeconds) {
        if (finishedAtList.size() > 0) {
            Pair<Integer, Integer> pair = isTimeValid(startedSeconds, finishedSeconds);
            if (pair.first == 0 && pair.second == 0) {
                // Can't add new time slot due to the overlaps
                Toast.makeText(context, R.string.msg_select_appropriate_time,
                        Toast.LENGTH_SHORT).show();
                return;
            } else {
                addNewTimeSlot(pair.first, pair.second);
            }
        } else {
            addNewTimeSlot(startedSeconds, finishedSeconds);
        }
    }

    /**
     * @return [0,0] if NOT valid,
     * otherwise the [startedSeconds,finishedSeconds] pair, adjusted so that it doesn't overlap the existing ones
     */
    private Pair<Integer, Integer> isTimeValid(int startedSeconds, int finishedSeconds) {
        int stampStart, stampFinish;
        Integer zero = 0;
        for (int i = 0; i < startedAtList.size(); i++) {
            stampStart = startedAtList.get(i);
            stampFinish = finishedAtList.get(i);
            // Spans finishing before the new start are skipped. If none qualifies, the loop falls
            // through to the shift-end clip below.
            if (startedSeconds <= stampFinish) {
                if (startedSeconds >= stampStart && finishedSeconds <= stampFinish) {
                    // Inside the existing one
                    return new Pair<>(zero, zero);
                }
                if (startedSeconds < stampStart && finishedSeconds <= stampFinish) {
                    // Before the existing one: cut at its start
                    if (finishedSeconds <= stampStart) {
                        return new Pair<>(startedSeconds, finishedSeconds);
                    }
                    return new Pair<>(startedSeconds, stampStart);
                }
                if (startedSeconds >= stampStart) {
                    // After the existing one, or starting inside it: start from its finish
                    if (startedSeconds >= stampFinish) {
                        return computeValidity(startedSeconds, finishedSeconds, i);
                    }
                    return computeValidity(stampFinish, finishedSeconds, i);
                }
                // startedSeconds < stampStart && finishedSeconds > stampFinish
                return new Pair<>(zero, zero);
            }
        }

        // after all the existing ones
        if (finishedSeconds > DateTimeUtils.convertTimeToSeconds(shiftEndTime.getTimeInMillis())) { // after finish of the shift
            // A span placed after all existing ones is cut to end at the shift end. Only the
            // finish is clipped here.
            finishedSeconds = DateTimeUtils.convertTimeToSeconds(shiftEndTime.getTimeInMillis());
        }
        return new Pair<>(startedSeconds, finishedSeconds);
    }

    /**
     * Takes a start at or after span i's finish and bounds the finish by the next span's start, or
     * by the shift end for the last span. With spans 600–900 and 1000–1200 and i = 0, a request
     * 900–1100 returns 900–1000, 900–950 stays as it is, and a start of exactly 1000 returns 0/0.
     */
    private Pair<Integer, Integer> computeValidity(int startedSeconds, int finishedSeconds, int i) {
        int nextStampStart;
        if (startedAtList.size() > i + 1) { // There is the next interval
            // An interval between two time spans
            // [i+1] is the next one
            nextStampStart = startedAtList.get(i + 1);
            if (nextStampStart != startedSeconds) { // Not equal next's start
                if (nextStampStart < finishedSeconds) { // finishes after next's start
                    // Inject finishedSeconds to the next one's start
                    return new Pair<>(startedSeconds, nextStampStart);
                } else {
                    return new Pair<>(startedSeconds, finishedSeconds);
                }
            } else { // equal next's start
                // Can't add new time span
                return new Pair<>(0, 0);
            }
        } else { // After the existing one, no next iteration
            // Compare the finishedSeconds to the finish of the shift
            if (finishedSeconds > DateTimeUtils.convertTimeToSeconds(shiftEndTime.getTimeInMillis())) { // after finish of the shift
                finishedSeconds = DateTimeUtils.convertTimeToSeconds(shiftEndTime.getTimeInMillis());
            }
            return new Pair<>(startedSeconds, finishedSeconds);
        }
    }

    /**
     * Counts the spans starting strictly before the new start to get its index, then inserts into
     * all six lists at that index so they stay aligned and ordered. With starts 600 and 1000, a
     * new start of 900 goes in at index 1.
     */
    private void addNewTimeSlot(int startedSeconds, int finishedSeconds) {
        int position = 0;
        for (int stamp : startedAtList) {
            if (stamp < startedSeconds) {
                position++;
            }
        }
        addTimeLists(startedSeconds, finishedSeconds, position);
        // New spans start unclaimed.
        claimList.add(position, 0);
        timeSpanRealmList.add(position, new TimeSpan(0));
        notifyDataSetChanged();
    }

    private void addTimeLists(int startedSeconds, int finishedSeconds, int positionForStart) {
        startedAtList.add(positionForStart, startedSeconds);
        finishedAtList.add(positionForStart, finishedSeconds);
        startedTimeCalendarList.add(positionForStart, timeStampToCalendar(startedSeconds));
        finishedTimeCalendarList.add(positionForStart, timeStampToCalendar(finishedSeconds));
    }

    /**
     * Turns epoch seconds into a Calendar in the adapter's time zone. The multiply runs in long,
     * so large second values don't overflow int.
     */
    private Calendar timeStampToCalendar(int stamp) {
        Long longVal = Long.parseLong(stamp + "");
        long milliSeconds = longVal * 1000;

        Date date = new Date(milliSeconds);
        Calendar mCal = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        mCal.setTime(date);

        return mCal;
    }

    /**
     * Asks for confirmation first. On confirm, the entry is removed from all six lists at the same
     * index before that index is published on onDeleteClick, so subscribers already see the
     * shortened lists.
     */
    private void removeTimeSlot(final int position) {
        DialogUtils.showAlertDialog(context, true,
                context.getString(R.string.dialog_title_alert),
                context.getString(R.string.dialog_content_delete),
                context.getString(R.string.ok),
                context.getString(R.string.cancel),
                new DialogUtils.CallbackDialogStyle2() {

                    @Override
                    public void onConfirm() {
                        startedTimeCalendarList.remove(position);
                        finishedTimeCalendarList.remove(position);
                        timeSpanRealmList.remove(position);
                        startedAtList.remove(position);
                        finishedAtList.remove(position);
                        claimList.remove(position);
                        onDeleteClick.onNext(position);
                        // The full refresh after the removal notice rebinds the remaining rows, so
                        // the positions their listeners captured match the shifted indexes.
                        notifyItemRemoved(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );

    }

    @NonNull
    @Override
    public TimeSpanViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_activity_production_time_span, viewGroup, false);
        return new TimeSpanViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TimeSpanViewHolder timeSpanViewHolder, int i) {
        // Binding is skipped when the Calendar lists are empty, even if the item count, taken from
        // startedAtList, is not zero.
        if (startedTimeCalendarList.size() == 0) {
            return;
        }

        // Uses the holder's current adapter position rather than the argument. Every listener
        // below captures this value, so rows depend on being rebound after list changes.
        int position = timeSpanViewHolder.getAdapterPosition();

        // Corresponding timespan here
        if (position < timeSpanRealmList.size()) {
            timeSpanViewHolder.setTimeSpan(timeSpanRealmList.get(position));
        }

        timeSpanViewHolder.checkBoxClaim.setChecked((claimList.get(position) == 1) ? true : false);
        // The listener reads the box state after the click has toggled it and stores it for this
        // row. Tapping the label forwards to the same click.
        timeSpanViewHolder.checkBoxClaim.setOnClickListener(v -> claimCheckClick(((CheckBox) v).isChecked(), position));
        timeSpanViewHolder.tvClaim.setOnClickListener(v -> timeSpanViewHolder.checkBoxClaim.performClick());
        // One-element arrays let the listeners below swap in new start and stop Calendars for this
        // row. At first they hold the same instances as the Calendar lists, so setTimeInMillis on
        // them also changes those entries.
        Calendar[] startTime = {startedTimeCalendarList.get(position)};
        Calendar[] stopTime = {finishedTimeCalendarList.get(position)};
        // Scratch Calendars used by onRangeChanged for the live preview, so dragging never touches
        // the stored times.
        Calendar tempStartTime = new GregorianCalendar(),
                tempStopTime = new GregorianCalendar();


        timeSpanViewHolder.tvDelete.setOnClickListener(v -> removeTimeSlot(position));

        timeSpanViewHolder.imgTimeComment.setOnClickListener(v -> {
            goToPostCommentPage(timeSpanViewHolder, position);
        });

        // min value, max value

        timeSpanViewHolder.seekBarTime.setRange(0,
                DateTimeUtils.convertTimeToMinutes(
                        shiftEndTime.getTimeInMillis() - shiftStartTime.getTimeInMillis()
                ));
        // Set default if time slots have over start and end time
        float tempStartTimeMin = DateTimeUtils.diffTimeInMinutes(shiftStartTime, startTime[0]);
        float tempStopTimeMin = DateTimeUtils.diffTimeInMinutes(shiftStartTime, stopTime[0]);
        // A span that starts before the shift, or ends past the shift's length in minutes, is
        // reset to cover the whole shift. For a shift of 08:00–17:00 (540 minutes), a stop at
        // 17:30 (570) triggers the reset. This writes into the shared list Calendars but not into
        // the seconds lists.
        if (tempStartTimeMin < 0 || tempStopTimeMin > DateTimeUtils.convertTimeToMinutes
                (shiftEndTime.getTimeInMillis() - shiftStartTime.getTimeInMillis())) {
            startTime[0].setTimeInMillis(shiftStartTime.getTimeInMillis());
            stopTime[0].setTimeInMillis(shiftEndTime.getTimeInMillis());
        }
        // Net time uses the minutes computed before any reset, so a reset row still shows the
        // duration it had stored.
        Calendar netTime = getNetTime(tempStopTimeMin, tempStartTimeMin);
        timeSpanViewHolder.tvNetTime.setText(
                String.format(Locale.getDefault(),
                        "(%1$s)",
                        DateTimeUtils.formatDateTime(netTime.getTime(), "HH:mm")
                )
        );

        // Set value for time bar
        timeSpanViewHolder.seekBarTime.setValue(
                DateTimeUtils.diffTimeInMinutes(shiftStartTime, startTime[0]),
                DateTimeUtils.diffTimeInMinutes(shiftStartTime, stopTime[0]));

        // The bar works in minutes from the shift start. Dragging only updates the texts, and
        // releasing the thumb commits through didUpdateTimes.
        timeSpanViewHolder.seekBarTime.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Snaps by adding interval/2 + 1 and flooring to a multiple of interval. With
                // interval 15, a value of 7 gives (7+8)/15*15 = 15, 6 gives 14/15*15 = 0, and 22
                // gives 30.
                int leftSelectedTime = ((int) leftValue + (interval / 2 + 1)) / interval * interval;
                int rightSelectedTime = ((int) rightValue + (interval / 2 + 1)) / interval * interval;

                // Both scratch Calendars restart from the shift start on every callback, then add
                // the snapped minutes.
                tempStartTime.setTimeInMillis(shiftStartTime.getTimeInMillis());
                tempStopTime.setTimeInMillis(shiftStartTime.getTimeInMillis());

                tempStartTime.add(Calendar.MINUTE, leftSelectedTime);
                tempStopTime.add(Calendar.MINUTE, rightSelectedTime);

                // Update dynamically
                String startTimeStr = DateTimeUtils.formatDateTime(timeZone, tempStartTime.getTime(), "HH:mm");
                String stopTimeStr = DateTimeUtils.formatDateTime(timeZone, tempStopTime.getTime(), "HH:mm");
                Calendar netTime = getNetTime(rightSelectedTime, leftSelectedTime);
                String netTimeStr = DateTimeUtils.formatDateTime(netTime.getTime(), "HH:mm");

                timeSpanViewHolder.tvStartTime.setText(startTimeStr);
                timeSpanViewHolder.tvFinishTime.setText(stopTimeStr);
                timeSpanViewHolder.tvNetTime.setText(
                        String.format(Locale.getDefault(),
                                "(%1$s)",
                                netTimeStr
                        )
                );
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }


            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Reads the bar's final range instead of the event values, then snaps it the same
                // way as onRangeChanged.
                float leftVal = view.getCurrentRange()[0];
                float rightVal = view.getCurrentRange()[1];

                int leftSelectedTime = ((int) leftVal + (interval / 2 + 1)) / interval * interval;
                int rightSelectedTime = ((int) rightVal + (interval / 2 + 1)) / interval * interval;

                // These write into the Calendars shared with the lists until a branch below swaps
                // in another instance.
                startTime[0].setTimeInMillis(shiftStartTime.getTimeInMillis());
                stopTime[0].setTimeInMillis(shiftStartTime.getTimeInMillis());

                startTime[0].add(Calendar.MINUTE, leftSelectedTime);
                stopTime[0].add(Calendar.MINUTE, rightSelectedTime);

                // Only the first matching rule applies, in this order: clamp to the shift start,
                // then to the shift end, then to the previous span's finish, then to the next
                // span's start. In every branch the net text comes from the snapped minutes, while
                // the bar and lists get the Calendars.
                if (DateTimeUtils.before(startTime[0], shiftStartTime)) {
                    startTime[0] = shiftStartTime;
                    didUpdateTimes(timeSpanViewHolder, position, startTime[0], stopTime[0], leftSelectedTime,
                            rightSelectedTime);
                } else if (DateTimeUtils.after(stopTime[0], shiftEndTime)) {
                    // Cloning keeps later edits to this row from changing shiftEndTime.
                    stopTime[0] = (Calendar) shiftEndTime.clone();
                    didUpdateTimes(timeSpanViewHolder, position, startTime[0], stopTime[0], leftSelectedTime,
                            rightSelectedTime);
                } else if (position > 0 && DateTimeUtils.before(startTime[0], finishedTimeCalendarList.get(position - 1))) {
                    // Cloning keeps later edits to this row from moving the previous span's
                    // finish.
                    startTime[0] = (Calendar) finishedTimeCalendarList.get(position - 1).clone();
                    didUpdateTimes(timeSpanViewHolder, position, startTime[0], stopTime[0], leftSelectedTime,
                            rightSelectedTime);
                } else if (!(position == startedTimeCalendarList.size() - 1) &&
                        DateTimeUtils.after(stopTime[0], startedTimeCalendarList.get(position + 1))) {
                    stopTime[0] = (Calendar) startedTimeCalendarList.get(position + 1).clone();
                    didUpdateTimes(timeSpanViewHolder, position, startTime[0], stopTime[0], leftSelectedTime,
                            rightSelectedTime);
                } else {
                    didUpdateTimes(timeSpanViewHolder, position, startTime[0], stopTime[0], leftSelectedTime,
                            rightSelectedTime);
                }
            }
        });

        // show times in text format
        timeSpanViewHolder.tvStartTime.setText(DateTimeUtils.formatDateTime(timeZone, startTime[0].getTime(), "HH:mm"));
        timeSpanViewHolder.tvFinishTime.setText(DateTimeUtils.formatDateTime(timeZone, stopTime[0].getTime(), "HH:mm"));

        // show time picker when clicking the time text
        // then update bar and time text
        if (isEditable) {
            // Time texts open a picker only in editable mode. The listeners read startTime[0] and
            // stopTime[0] at click time, so they see any Calendar swapped in by the seek bar.
            timeSpanViewHolder.tvStartTime.setOnClickListener(v -> {
                onTimeBoxClickEvent(timeSpanViewHolder, startTime[0], stopTime[0], true, position);
            });
            timeSpanViewHolder.tvFinishTime.setOnClickListener(v -> {
                onTimeBoxClickEvent(timeSpanViewHolder, startTime[0], stopTime[0], false, position);
            });
        }
        timeSpanViewHolder.checkBoxClaim.setEnabled(isEditable);
        timeSpanViewHolder.tvClaim.setEnabled(isEditable);
        timeSpanViewHolder.tvDelete.setVisibility(isEditable ? View.VISIBLE : View.INVISIBLE);
        timeSpanViewHolder.seekBarTime.setEnabled(isEditable);
    }

    /**
     * A span with no record, or with id 0, is not saved yet, so the view is asked to save the
     * activity first, passing the row position. Otherwise a PostView for the span's id replaces
     * the container, labelled with the shown start and finish texts. This requires the host
     * activity to be a MainActivity.
     */
    private void goToPostCommentPage(final TimeSpanViewHolder viewHolder, final int position) {
        if (viewHolder.timeSpan == null || viewHolder.timeSpan.getId() == 0) {
            // save activity then get time spans from new activity
            productionView.saveActivityForPost(position);
        } else {
            // send times span data to post comment
            String dateTime = viewHolder.tvStartTime.getText() + " ~ " + viewHolder.tvFinishTime.getText();
            ((MainActivity) activity).replaceFragment(PostView.newInstance(
                    "activity_time_spans", viewHolder.timeSpan.getId(), dateTime, true, unit), R.id.container);
        }

    }

    /**
     * Opens a 24-hour picker limited to the shift's minutes. A chosen time is snapped to interval,
     * placed on the shift's date or the next day, checked against the opposite thumb, and handed
     * to adjustViewToSelectedCal.
     */
    private void onTimeBoxClickEvent(final TimeSpanViewHolder viewHolder, Calendar startTime, Calendar stopTime, boolean isStartTime, int position) {
        /**
         * Timepicker dialog
         */

        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance((view, hourOfDay, minute, second) -> {

            // Same snapping as the seek bar. With interval 15, minute 52 becomes (52+8)/15*15 =
            // 60, and the lenient Calendar.set below rolls that into the next hour.
            minute = (minute + (interval / 2 + 1)) / interval * interval;

            // The date is taken from the shift start, then hour, minute and second come from the
            // picker.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
            cal.set(Calendar.YEAR, shiftStartTime.get(Calendar.YEAR));
            cal.set(Calendar.MONTH, shiftStartTime.get(Calendar.MONTH));
            cal.set(Calendar.DAY_OF_MONTH, shiftStartTime.get(Calendar.DAY_OF_MONTH));
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            cal.set(Calendar.MINUTE, minute);
            cal.set(Calendar.SECOND, second);
            long selectedTime = cal.getTimeInMillis();

            /**
             * Compare selected time with start time before selecting the time
             */

            long mDiff = (selectedTime - shiftStartTime.getTimeInMillis());
            // A pick earlier in the day than the shift start belongs to a shift crossing midnight,
            // so it moves to the next day. For a shift starting at 22:00, a pick of 01:30 gives
            // −20.5 hours, plus 24 hours = 210 minutes.
            if (mDiff < 0) {
                mDiff += TimeUnit.DAYS.toMillis(1);
                cal.add(Calendar.DATE, 1);
            }

            // Minutes from the shift start, the same unit the seek bar uses, so the value compares
            // directly with the thumbs.
            int selectedTimeInMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(mDiff);
            float leftSelectedTime = viewHolder.seekBarTime.getCurrentRange()[0];
            float rightSelectedTime = viewHolder.seekBarTime.getCurrentRange()[1];

            // A new start must stay before the right thumb and a new finish after the left thumb.
            // Otherwise the pick is ignored without any message.
            if (isStartTime) {
                if (rightSelectedTime > selectedTimeInMinutes) {
                    // The picked Calendar is stored first. adjustViewToSelectedCal and
                    // didUpdateTimes may then replace it with a clamped clone.
                    startedTimeCalendarList.set(position, cal);
                    adjustViewToSelectedCal(viewHolder, rightSelectedTime, selectedTimeInMinutes,
                            position, isStartTime, cal);
                }
            } else {
                if (selectedTimeInMinutes > leftSelectedTime) {
                    finishedTimeCalendarList.set(position, cal);
                    adjustViewToSelectedCal(viewHolder, selectedTimeInMinutes, (int)
                            leftSelectedTime, position, isStartTime, cal);
                }
            }

        }, true);
        timePickerDialog.enableSeconds(false);

        // There are already start and end shift times
        int minShiftHours = shiftStartTime.get(Calendar.HOUR_OF_DAY);
        int minShiftMins = shiftStartTime.get(Calendar.MINUTE);
        int maxShiftHours = shiftEndTime.get(Calendar.HOUR_OF_DAY);
        int maxShiftMins = shiftEndTime.get(Calendar.MINUTE);
        List<Timepoint> timepoints = new ArrayList<>();
        // When start and end share an hour, this loop is skipped, and the final loop then adds
        // that hour's minutes from 0 up to the end minute.
        if (minShiftHours != maxShiftHours) {
            while (minShiftMins < 60) {
                timepoints.add(new Timepoint(minShiftHours, minShiftMins, 0));
                minShiftMins += 1;
            }
        }
        // The shift passes midnight
        boolean overMidnight = maxShiftHours < minShiftHours;
        minShiftHours += 1;
        if (overMidnight) {
            while (minShiftHours < 24) {
                for (int i = 0; i < 60; ++i) {
                    timepoints.add(new Timepoint(minShiftHours, i, 0));
                }
                minShiftHours += 1;
            }
            minShiftHours = 0;
        }
        while (minShiftHours < maxShiftHours) {
            for (int i = 0; i < 60; ++i) {
                timepoints.add(new Timepoint(minShiftHours, i, 0));
            }
            minShiftHours += 1;
        }
        minShiftMins = 0;
        while (minShiftMins < maxShiftMins) {
            timepoints.add(new Timepoint(maxShiftHours, minShiftMins, 0));
            minShiftMins += 1;
        }

        Timepoint[] timepointsArray = new Timepoint[timepoints.size()];
        timepointsArray = timepoints.toArray(timepointsArray);
        timePickerDialog.setSelectableTimes(timepointsArray);

        timePickerDialog.show(activity.getFragmentManager(), ProductionView.class.getSimpleName());

        // Set initial selection
        if (isStartTime) {
            // Preselects whichever end was tapped.
            timePickerDialog
                    .setInitialSelection(startTime.get(Calendar.HOUR_OF_DAY), startTime.get(Calendar.MINUTE));
        } else {
            timePickerDialog
                    .setInitialSelection(stopTime.get(Calendar.HOUR_OF_DAY), stopTime.get(Calendar.MINUTE));
        }
    }

    // True: start time, False: end time
    private void adjustViewToSelectedCal(TimeSpanViewHolder viewHolder, float rightSelectedTime,
                                         float leftSelectedTime, int position, boolean isStartTime, Calendar cal) {
        // Clamps a new start to the previous span's finish, or a new finish to the next span's
        // start, cloning so the neighbour's Calendar is not shared. Shift bounds come from the
        // picker's selectable times and are not checked here.
        if (isStartTime) {
            if (position > 0 && DateTimeUtils.before(cal, finishedTimeCalendarList.get(position - 1))) {
                cal = (Calendar) finishedTimeCalendarList.get(position - 1).clone();
            }
            didUpdateTimes(viewHolder, position, cal, finishedTimeCalendarList.get(position),
                    leftSelectedTime, rightSelectedTime);
        } else {
            if (!(position == startedTimeCalendarList.size() - 1) &&
                    DateTimeUtils.after(cal, startedTimeCalendarList.get(position + 1))) {
                cal = (Calendar) startedTimeCalendarList.get(position + 1).clone();
            }
            didUpdateTimes(viewHolder, position, startedTimeCalendarList.get(position), cal,
                    leftSelectedTime, rightSelectedTime);
        }
    }

    /**
     * Stores 1 or 0 for the row, then publishes the claimList instance itself, so subscribers
     * holding it also see later changes.
     */
    private void claimCheckClick(boolean checked, int position) {
        Integer status = checked ? IS_CLAIM : NOT_CLAIM;
        claimList.set(position, status);
        onClaimChange.onNext(claimList);
    }

    /**
     * The single commit point for a row edit. It refreshes the three texts, writes the new
     * Calendars and their epoch seconds at the same index, moves the bar to the new times, and
     * publishes both seconds lists. The net text comes from the minute arguments, not from the
     * Calendars.
     */
    private void didUpdateTimes(TimeSpanViewHolder holder, int position,
                                Calendar newStartTime,
                                Calendar newStopTime,
                                float leftSelectedTime,
                                float rightSelectedTime) {
        String startTimeStr = DateTimeUtils.formatDateTime(timeZone, newStartTime.getTime(), "HH:mm");
        String stopTimeStr = DateTimeUtils.formatDateTime(timeZone, newStopTime.getTime(), "HH:mm");
        Calendar netTime = getNetTime(rightSelectedTime, leftSelectedTime);
        String netTimeStr = DateTimeUtils.formatDateTime(netTime.getTime(), "HH:mm");

        holder.tvStartTime.setText(startTimeStr);
        holder.tvFinishTime.setText(stopTimeStr);
        holder.tvNetTime.setText(String.format(Locale.getDefault(), "(%1$s)", netTimeStr));

        startedTimeCalendarList.set(position, newStartTime);
        finishedTimeCalendarList.set(position, newStopTime);

        startedAtList.set(position,
                DateTimeUtils.convertTimeToSeconds(newStartTime.getTimeInMillis()));
        finishedAtList.set(position,
                DateTimeUtils.convertTimeToSeconds(newStopTime.getTimeInMillis()));

        holder.seekBarTime.setValue(
                DateTimeUtils.diffTimeInMinutes(shiftStartTime, newStartTime),
                DateTimeUtils.diffTimeInMinutes(shiftStartTime, newStopTime));

        // send left and right dates to record updated data source
        onTimeBarUpdate.onNext(Pair.create(startedAtList, finishedAtList));
    }

    /**
     * Floors both minute values before subtracting, then sets that count as minutes past midnight
     * on today's date. For example, 510.7 and 480.2 give 30, shown as 00:30. The lenient Calendar
     * rolls counts over 59 into hours, so 135 shows as 02:15.
     */
    private Calendar getNetTime(float rightSelectedTime, float leftSelectedTime) {
        Calendar netTime = Calendar.getInstance();
        int netMinutes = (int) (Math.floor(rightSelectedTime) - Math.floor(leftSelectedTime));
        netTime.set(Calendar.HOUR_OF_DAY, 0);
        netTime.set(Calendar.MINUTE, 0);
        netTime.set(Calendar.SECOND, 0);
        netTime.set(Calendar.MINUTE, netMinutes);
        return netTime;
    }

    @Override
    public int getItemCount() {
        // The row count follows startedAtList, so the other lists must be at least this long for
        // binding.
        return startedAtList.size();
    }

    public int getItem(int i) {
        return startedAtList.get(i);
    }

    /**
     * Replaces all six lists from the given data. The seconds lists are derived from the Calendars
     * so both forms agree, and a claim list of the wrong length is replaced by all NOT_CLAIM.
     */
    void setUpTimeList(List<Calendar> startedTimeCalendarList, List<Calendar> finishedTimeCalendarList,
                       List<Integer> claimList, RealmList<TimeSpan> timeSpanList) {
        this.startedTimeCalendarList.clear();
        this.finishedTimeCalendarList.clear();
        this.startedAtList.clear();
        this.finishedAtList.clear();
        this.claimList.clear();
        this.timeSpanRealmList.clear();

        this.startedTimeCalendarList.addAll(startedTimeCalendarList);
        this.finishedTimeCalendarList.addAll(finishedTimeCalendarList);
        this.startedAtList.addAll(calendarListToIntList(startedTimeCalendarList));
        this.finishedAtList.addAll(calendarListToIntList(finishedTimeCalendarList));
        this.claimList.addAll(claimList);
        this.timeSpanRealmList.addAll(timeSpanList);

        if (startedTimeCalendarList.size() != claimList.size()) {
            List<Integer> tempArr = new ArrayList<>();
            for (int i = 0; i < startedTimeCalendarList.size(); ++i) {
                tempArr.add(NOT_CLAIM);
            }
            this.claimList.clear();
            this.claimList.addAll(tempArr);
        }

        notifyDataSetChanged();
    }

    /**
     * Converts each Calendar's epoch milliseconds to seconds through DateTimeUtils, keeping the
     * order.
     */
    private Collection<? extends Integer> calendarListToIntList(List<Calendar> calendarList) {
        List<Integer> ret = new ArrayList<>();
        for (int i = 0; i < calendarList.size(); ++i) {
            ret.add(DateTimeUtils.convertTimeToSeconds(calendarList.get(i).getTimeInMillis()));
        }
        return ret;
    }

    /**
     * Gives the decimal string of each value, in the same order.
     */
    private List<String> intListToStringList(List<Integer> intList) {
        List<String> ret = new ArrayList<>();
        for (int i = 0; i < intList.size(); i++) {
            ret.add(intList.get(i) + "");
        }

        return ret;
    }

    // Latest finish time, or the start of the shift when there are no time spans
    Calendar getNextStartTime() {
        Calendar calendar = null;
        if (finishedAtList == null || finishedAtList.size() == 0) {
            // Dividing by 1000 drops the sub-second milliseconds before the cast to int.
            calendar = DateTimeUtils.getCalendarFromSeconds(
                    (int) (shiftStartTime.getTimeInMillis() / 1000), timeZone);
        } else {
            // Taking the maximum works whatever order the finishes were loaded in.
            int maxVal = finishedAtList.get(0);
            for (int j = 0; j < finishedAtList.size(); j++) {
                if (finishedAtList.get(j) > maxVal) {
                    maxVal = finishedAtList.get(j);
                }
            }
            calendar = DateTimeUtils.getCalendarFromSeconds(maxVal, timeZone);
        }
        return calendar;
    }

    // get end of shift
    Calendar getNextEndTime() {
        // Rebuilds the shift end through its whole epoch seconds in the adapter's time zone, like
        // the empty-list case of getNextStartTime.
        return DateTimeUtils.getCalendarFromSeconds(
                (int) (shiftEndTime.getTimeInMillis() / 1000), timeZone);
    }

    /**
     * Row views are filled in by ButterKnife from the matching ids. timeSpan holds the record for
     * this row and stays null unless onBindViewHolder found one at the row's position.
     */
    class TimeSpanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_finish_time)
        TextView tvFinishTime;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_net_time)
        TextView tvNetTime;
        @BindView(R.id.img_time_span_post)
        ImageView imgTimeComment;
        @BindView(R.id.rsb_time)
        RangeSeekBar seekBarTime;
        @BindView(R.id.checkbox_claim)
        CheckBox checkBoxClaim;
        @BindView(R.id.tv_claim)
        TextView tvClaim;
        TimeSpan timeSpan;

        public TimeSpan getTimeSpan() {
            return timeSpan;
        }

        public void setTimeSpan(TimeSpan timeSpan) {
            this.timeSpan = timeSpan;
        }

        TimeSpanViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes the views available before the first
            // onBindViewHolder.
            ButterKnife.bind(this, itemView);
        }
    }


}
