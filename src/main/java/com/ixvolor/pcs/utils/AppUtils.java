/*
 * Static Android helpers for connectivity checks, dialogs, toasts, snackbars, the soft keyboard,
 * dp conversion, validation, a date picker and shift labels, plus a shift time-bar renderer.
 * computeTimeBarAndDisplay drops deleted activities, pools and sorts their time spans, and walks
 * them to build alternating gap and worked TimeBarItems across the shift. createTimeBar then turns
 * each item into a weighted vertical LinearLayout of time labels, arrow icons and a bar. Each
 * bar's touch listener either shows a positioned toast with its HH:mm range or, while the static
 * Consts.IS_ZOOM_IN flag is set, opens showZoomedDialog on the tapped bar and its neighbours.
 */
package com.ixvolor.pcs.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.TimeBarItem;
import com.ixvolor.pcs.data.models.TimeSpan;
import com.google.android.material.snackbar.Snackbar;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.UUID;

import timber.log.Timber;

/**
 * Every member is static, so the non-final fields are shared by all callers.
 */
public class AppUtils {
    public static int PLAY_SERVICE_REQUEST_CODE = 2904;
    public static boolean isOnline = false;
    /**
     * Number-format pattern with digit grouping and exactly two decimals; under a DecimalFormat in
     * an English locale 1234.5 renders as 1,234.50.
     */
    public static final String HOURLY_PATTERN = "#,###,###,##0.00";
    /**
     * Same grouping with no fraction digits, so a DecimalFormat using it rounds to whole numbers,
     * e.g. 1234567.8 becomes 1,234,568.
     */
    public static final String ANNUAL_PATTERN = "#,###,###,###";
    private static final String CLOUDINARY_BASE_URL = "http://res.cloudinary.com/sample-cloud/";
    /**
     * Running sum of the weights produced by the Activity overload of createTimeBar; it is only
     * read for the debug log and is shared across every call.
     */
    private static float totalWeight = 0;

    /**
     * Returns true only when an active network exists, is available, and is connected or still
     * connecting; with no active network the info is null and the result is false.
     */
    public static boolean isConnectivityAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isAvailable() && netInfo.isConnectedOrConnecting();
    }

    /**
     * Indeterminate progress dialog with the shared wait message; the user can't cancel it, so the
     * caller must dismiss it.
     */
    public static MaterialDialog createProgress(Context context, String title) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .content(R.string.msg_wait)
                .progress(true, 0)
                .cancelable(false)
                .build();
    }

    /**
     * Title-only dialog with a single OK button and no callback attached to it.
     */
    public static MaterialDialog createAlertDialog(Context context, String title) {
        return new MaterialDialog.Builder(context)
                .title(title)
                .positiveText("OK")
                .build();
    }

    /**
     * Builds a new title-less dialog from activity with the given layout, full width and wrapped
     * height, closable by tapping outside; the returned dialog is a fresh instance built from
     * activity.
     */
    public static Dialog initDialog(Dialog dialog, int layout, Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    /**
     * Rejects null, the empty string and the literal text "null"; whitespace-only text still
     * passes.
     */
    public static boolean validateString(String txt) {
        return txt != null && txt.length() != 0 && !txt.equals("null");
    }

    public static void showToast(Context context, String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        // Centred horizontally and pushed 150 pixels down from the top edge.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 150);
        toast.show();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The window token comes from the focused view, so with nothing focused the keyboard
            // is left as it is.
            if (imm != null && activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(), 0);
            }
        }
    }

    /**
     * Only asks the input method to show for editText; it doesn't give the field focus itself.
     */
    public static void openKeyboard(EditText editText, Activity activity) {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    public static int convertDpToPixels(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Multiplies dp by the display density and truncates: 15 dp at density 1.5 gives 22.5,
        // returned as 22.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    public static boolean validateEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static String getUUID() {
        // The 36-character UUID text minus its four dashes, leaving 32 hex digits.
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void showSnackBar(Activity activity, int errorMessage, int buttonMessage, View.OnClickListener onClickListener) {
        // Indefinite length: the bar stays until the action is tapped or it is dismissed, with
        // white action text over the primary colour.
        Snackbar snackbar = Snackbar
                .make(activity.findViewById(android.R.id.content), activity.getString(errorMessage), Snackbar.LENGTH_INDEFINITE)
                .setActionTextColor(Color.WHITE)
                .setAction(activity.getString(buttonMessage), onClickListener);
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        snackbar.show();
    }

    public static void showSnackBar(Activity activity, String errorMessage) {
        View contentView = activity.findViewById(android.R.id.content);
        // Without a content view the message is dropped silently.
        if (contentView != null) {
            Snackbar.make(contentView, errorMessage, Snackbar.LENGTH_LONG).show();
        }
    }

    public static DividerItemDecoration getDecorator(Context context) {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        // requireNonNull throws NullPointerException if the divider drawable can't be loaded,
        // rather than returning a decorator without one.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context, R.drawable.recyclerview_bottom_divider)));
        return dividerItemDecoration;
    }

    public static boolean isTablet(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Physical size is pixels over dpi per axis: 1080×1920 at 480 dpi gives 2.25 × 4 inches, a
        // diagonal of about 4.59, so not a tablet under the 6.5 inch threshold.
        float yInches = metrics.heightPixels / metrics.ydpi;
        float xInches = metrics.widthPixels / metrics.xdpi;

        double diagonalInches = Math.sqrt(xInches * xInches + yInches * yInches);

        return diagonalInches >= 6.5;
    }

    /**
     * Formats both ends as HH:mm in the given timezone through DateTimeUtils, joined as "start -
     * stop".
     */
    private static String getTimeMessage(long startTime, long stopTime, String timezone) {
        String startTimeMsg = DateTimeUtils.formatDateTime(startTime, "HH:mm", timezone);
        String stopTimeMsg = DateTimeUtils.formatDateTime(stopTime, "HH:mm", timezone);
        return String.format(Locale.getDefault(), "%1$s - %2$s", startTimeMsg, stopTimeMsg);
    }

    public static void showToastOnTopOfView(Context context, String message, View view) {
        int[] xy = new int[2];
        view.getLocationOnScreen(xy);

        int x = xy[0];
        int y = xy[1];

        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
        // The LENGTH_LONG toast is re-shown every 100 ms and cancelled after 1500 ms, so it stays
        // about 1.5 seconds at the chosen position.
        CountDownTimer timer = new CountDownTimer(1500, 100) {
            public void onTick(long millisUntilFinished) {
                toast.show();
            }

            public void onFinish() {
                toast.cancel();
            }
        };
        // Screen coordinates of the view's top-left corner, moved 100 pixels up so the toast sits
        // above the view.
        toast.setGravity(Gravity.TOP | Gravity.LEFT, x, y - 100);
        toast.show();
        timer.start();
    }

    /**
     * Keeps startTimes plus timeMap (start to stop) as recorded intervals. A start already listed
     * only has its stop raised when the new stop is later, and is appended to the list again; a
     * new start is recorded unless an existing interval fully contains it. Example: with 8→12
     * stored, (8,14) raises it to 8→14, (9,11) is ignored as contained, and (10,16) is added.
     */
    public static void checkAndUpdateTimes(List<Integer> startTimes, HashMap<Integer, Integer> timeMap, int startTime, int stopTime) {
        if (startTimes.contains(startTime)) {
            if (timeMap.get(startTime) < stopTime) {
                startTimes.add(startTime);
                timeMap.put(startTime, stopTime);
            }
        } else {
            if (!hasOccupied(startTimes, timeMap, startTime, stopTime)) {
                startTimes.add(startTime);
                timeMap.put(startTime, stopTime);
            }
        }
    }

    //check whether a start time, stop time tuple has been occupied
    private static boolean hasOccupied(List<Integer> startTimes, HashMap<Integer, Integer> timeMap, int startTime, int stopTime) {
        // A null or empty list has no interval that could contain the new one.
        if (startTimes == null || startTimes.size() == 0) return false;
        for (int key : startTimes) {
            Integer value = timeMap.get(key);
            // Containment, not overlap: the new interval must lie wholly inside a recorded one to
            // count as occupied.
            if (startTime >= key && stopTime <= value) {
                return true;
            }
        }
        return false;
    }


    /**
     * Rebuilds contentView from scratch as a row of weighted bars covering shiftStartTime to
     * shiftStopTime, and makes emptyView visible only when at least one bar was produced. Spans
     * from all non-deleted activities are pooled, so overlapping spans from different activities
     * merge into one worked bar.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void computeTimeBarAndDisplay(Context context,
                                                List<com.ixvolor.pcs.data.models.Activity> activities,
                                                long shiftStartTime,
                                                long shiftStopTime,
                                                LinearLayout emptyView,
                                                LinearLayout contentView,
                                                String timezone) {
        // Cleared before any early return, so a null list or one holding only deleted activities
        // leaves the row empty and emptyView hidden.
        contentView.removeAllViews();
        // List of start-stop tmp time
        List<TimeBarItem> timeBars = new ArrayList<>();
        if (activities == null) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        // Filter deleted activities
        List<com.ixvolor.pcs.data.models.Activity> tmpActivities = new ArrayList<>();
        for (com.ixvolor.pcs.data.models.Activity activity : activities) {
            // An isDeleted value of 1 excludes the activity and all of its spans; any other value
            // keeps it.
            if (activity.getIsDeleted() == 1) continue;
            tmpActivities.add(activity);
        }
        if (tmpActivities.size() <= 0) {
            emptyView.setVisibility(View.GONE);
            return;
        }
        // List of timeSpans of all remaining activities
        List<TimeSpan> timeSpans = new ArrayList<>();

        for (int i = 0; i < tmpActivities.size(); i++) {
            com.ixvolor.pcs.data.models.Activity activity = tmpActivities.get(i);

            // Collect the timeSpans for current activity
            if (activity.getTimespans() != null) {
                for (TimeSpan span : activity.getTimespans()) {
                    timeSpans.add(span);
                }
            }
        }
        // Sort timeSpans
        Collections.sort(timeSpans, new TimeSpan.TimeSpanComparator());

        // The walk below compares each span only with the next one in the TimeSpanComparator
        // order, so that order decides where gaps are found. shiftStart marks where the bar being
        // built begins; lastTimeSpanFinishAt is the latest finish seen so far, starting at the
        // shift start.
        long shiftStart = shiftStartTime;
        long lastTimeSpanFinishAt = shiftStart;

        // Analyze the start-stop tmp time
        for (TimeSpan span : timeSpans) {
            int index = timeSpans.indexOf(span);

            // If current timeSpan is the first one, and work hasn't started yet
            if (index == 0 && span.getStartedAt() > lastTimeSpanFinishAt) {
                // First Time Bar - empty
                timeBars.add(new TimeBarItem(shiftStart, span.getStartedAt(), true));
                // A leading gap is added only when the first span starts after the shift start; if
                // it starts at or before it, the first bar is a worked one beginning at
                // shiftStartTime.
                shiftStart = span.getStartedAt();
            }

            // Update the latest finish time seen so far
            if (span.getFinishedAt() > lastTimeSpanFinishAt) {
                // Keeping the maximum rather than the current span's finish lets a long span
                // absorb shorter ones nested inside it.
                lastTimeSpanFinishAt = span.getFinishedAt();
            }

            // If this is not the last timeSpan
            if (index < timeSpans.size() - 1) {
                TimeSpan nextSpan = timeSpans.get(index + 1);
                // If the next timeSpan starts after everything so far has finished:
                // Time Bar : shiftStart -> lastTimeSpanFinishAt
                // Empty Time Bar : lastTimeSpanFinishAt -> startAt of next
                if (nextSpan.getFinishedAt() > lastTimeSpanFinishAt && nextSpan.getStartedAt() > lastTimeSpanFinishAt) {

                    // A gap is cut only when the next span starts after everything so far has
                    // finished. Example for shift 0–100 with spans [10,30], [20,40], [60,80]: the
                    // first span adds gap 0–10; [20,40] overlaps, so nothing is cut after the
                    // first span; after [20,40] the next start 60 exceeds 40, giving worked 10–40
                    // and gap 40–60; the last span then gives worked 60–80 and gap 80–100.
                    TimeBarItem nonActive = new TimeBarItem(shiftStart, lastTimeSpanFinishAt, false);
                    TimeBarItem active = new TimeBarItem(lastTimeSpanFinishAt, nextSpan.getStartedAt(), true);
                    timeBars.add(nonActive);
                    timeBars.add(active);

                    shiftStart = nextSpan.getStartedAt();
                }
            }
            // Last one
            else {
                // The final bars always end at shiftStopTime; a trailing gap is added only if the
                // last finish falls before it, otherwise the worked bar is stretched to the shift
                // end.
                if (lastTimeSpanFinishAt < shiftStopTime) {
                    // Time Bar : shiftStart -> last finished job
                    // Empty Time Bar : last finished job -> shift end
                    TimeBarItem nonActive = new TimeBarItem(shiftStart, lastTimeSpanFinishAt, false);
                    TimeBarItem active = new TimeBarItem(lastTimeSpanFinishAt, shiftStopTime, true);

                    timeBars.add(nonActive);
                    timeBars.add(active);
                } else {
                    timeBars.add(new TimeBarItem(shiftStart, shiftStopTime, false));
                }
            }
        }

        if (timeBars.size() == 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        boolean isChanged = false;
        boolean isLastOneEmpty = false;

        // draw time bar here
        for (TimeBarItem item : timeBars) {
            // isChanged is true whenever this bar's empty flag differs from the previous one's;
            // the previous flag starts as false, so a leading gap counts as a change and a leading
            // worked bar does not. Example: gap, worked, worked, gap gives true, true, false,
            // true.
            isChanged = isLastOneEmpty != item.isEmpty();
            isLastOneEmpty = item.isEmpty();
            LinearLayout timeBar = createTimeBar(context, shiftStartTime, shiftStopTime, item, timezone, isChanged);

            // Only ACTION_DOWN is consumed; every other event returns false and passes on.
            timeBar.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) { //pressed
                    // The flag is read at touch time, so the mode in effect when the bar is tapped
                    // decides the behaviour, not the mode when it was drawn.
                    if (Consts.IS_ZOOM_IN) {
                        if (timeBars.size() <= 1) {
                            // With a single bar there is no neighbour to zoom to, so the flag is
                            // cleared and the tap consumed without showing anything.
                            Consts.IS_ZOOM_IN = false;
                            return true;
                        }
                        int currentIdx = timeBars.indexOf(item);
                        // The zoom window is the tapped bar plus its neighbours: with five bars,
                        // tapping index 0 shows bars 0–1, index 4 shows 3–4, and index 2 shows
                        // 1–3.
                        if (currentIdx == 0) {
                            List<TimeBarItem> newList = new ArrayList<>();
                            newList.add(timeBars.get(0));
                            newList.add(timeBars.get(1));
                            showZoomedDialog(context, newList, timezone);
                        } else if (currentIdx == timeBars.size() - 1) {
                            List<TimeBarItem> newList = new ArrayList<>();
                            newList.add(timeBars.get(timeBars.size() - 2));
                            newList.add(timeBars.get(timeBars.size() - 1));
                            showZoomedDialog(context, newList, timezone);
                        } else {
                            List<TimeBarItem> newList = new ArrayList<>();
                            newList.add(timeBars.get(currentIdx - 1));
                            newList.add(timeBars.get(currentIdx));
                            newList.add(timeBars.get(currentIdx + 1));
                            showZoomedDialog(context, newList, timezone);
                        }
                    } else {
                        String message = getTimeMessage(item.getStartTime(), item.getStopTime(), timezone);
                        showToastOnTopOfView(context, message, timeBar);
                    }
                    return true;
                }
                return false;
            });

            contentView.addView(timeBar);
        }
        contentView.invalidate();
    }

    /**
     * Shows the given bars in a dialog, scaling their weights to the range from the first bar's
     * start to the last bar's stop, so each bar is sized relative to its neighbours only; taps
     * here always show the time toast and never zoom further. Example: bars 40–60 and 60–80 get
     * weights 0.5 each if their net times are 20 each.
     */
    @SuppressLint("ClickableViewAccessibility")
    private static void showZoomedDialog(Context context, List<TimeBarItem> items, String timeZone) {
        Dialog dialog = new Dialog(context);
        DialogUtils.initDialog(dialog, R.layout.include_time_bar_layout);
        long dayStartTime = items.get(0).getStartTime();
        long dayFinishTime = items.get(items.size() - 1).getStopTime();
        LinearLayout timeBarLayout = dialog.findViewById(R.id.ll_time_bar);
        boolean changed = false;
        boolean isLastEmpty = false;
        for (TimeBarItem item : items) {
            changed = isLastEmpty != item.isEmpty();
            isLastEmpty = item.isEmpty();
            LinearLayout timeBar = createTimeBar(context, dayStartTime, dayFinishTime, item, timeZone, changed);
            timeBar.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) { //pressed
                    String message = getTimeMessage(item.getStartTime(), item.getStopTime(), timeZone);
                    showToastOnTopOfView(context, message, timeBar);
                    return true;
                }
                return false;
            });
            timeBarLayout.addView(timeBar);
        }
        dialog.show();
    }

    /**
     * Same as the Context overload except that it calls the Activity overload of createTimeBar,
     * which adds to totalWeight and shows the top marker only on worked bars that follow a change.
     */
    @SuppressLint("ClickableViewAccessibility")
    private static void showZoomedDialog(Activity activity, List<TimeBarItem> items, String timeZone) {
        Dialog dialog = new Dialog(activity);
        DialogUtils.initDialog(dialog, R.layout.include_time_bar_layout);
        long dayStartTime = items.get(0).getStartTime();
        long dayFinishTime = items.get(items.size() - 1).getStopTime();
        LinearLayout timeBarLayout = dialog.findViewById(R.id.ll_time_bar);
        boolean changed = false;
        boolean isLastEmpty = false;
        for (TimeBarItem item : items) {
            changed = isLastEmpty != item.isEmpty();
            isLastEmpty = item.isEmpty();
            LinearLayout timeBar = createTimeBar(activity, dayStartTime, dayFinishTime, item, timeZone, changed);
            timeBar.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) { //pressed
                    String message = getTimeMessage(item.getStartTime(), item.getStopTime(), timeZone);
                    showToastOnTopOfView(activity, message, timeBar);
                    return true;
                }
                return false;
            });
            timeBarLayout.addView(timeBar);
        }
        dialog.show();
    }

    /**
     * Merges runs of consecutive bars sharing the same empty flag into one bar each, flushing a
     * run when the flag changes and again at the last element. Example: gap, gap, worked, gap
     * becomes one gap from the first's start to the second's stop, then the worked bar, then the
     * final gap. An empty input returns an empty list.
     */
    private static List<TimeBarItem> combineTimeBars(List<TimeBarItem> itemList) {
        List<TimeBarItem> newList = new ArrayList<>();
        List<TimeBarItem> tmplist = new ArrayList<>();
        for (int i = 0; i < itemList.size(); i++) {
            if (i == 0) {
                tmplist.add(itemList.get(i));
            } else {
                TimeBarItem currentItem = itemList.get(i);
                TimeBarItem lastItem = itemList.get(i - 1);
                if (currentItem.isEmpty() == lastItem.isEmpty()) {
                    tmplist.add(currentItem);
                } else {
                    TimeBarItem combineItem = combineList(tmplist);
                    newList.add(combineItem);
                    tmplist.clear();
                    tmplist.add(currentItem);
                }

                if (i == itemList.size() - 1) {
                    TimeBarItem combineItem = combineList(tmplist);
                    newList.add(combineItem);
                    tmplist.clear();
                }
            }
        }
        return newList;
    }

    /**
     * A run of one is returned as the same object; longer runs become a new item from the first
     * start to the last stop, taking the first item's flag, which every item in the run shares.
     */
    private static TimeBarItem combineList(List<TimeBarItem> tmplist) {
        if (tmplist.size() == 1) return tmplist.get(0);
        TimeBarItem item = new TimeBarItem();
        item.setStartTime(tmplist.get(0).getStartTime());
        item.setStopTime(tmplist.get(tmplist.size() - 1).getStopTime());
        item.setEmpty(tmplist.get(0).isEmpty());
        return item;
    }

    /**
     * Builds one bar column: a top time label, a down-arrow icon, the bar itself, an up-arrow icon
     * and a bottom time label, stacked vertically. In this overload the top label and down arrow
     * show only on a worked bar that follows a change, and the bottom arrow and label only on a
     * gap that follows one.
     */
    private static LinearLayout createTimeBar(Activity context, long dayStartTime, long dayFinishTime, TimeBarItem currentItem, String timeZone, boolean isChanged) {
        // Width share is the item's net time over the whole range: 30 over a range of 100 gives
        // weight 0.3, and with width 0 the parent splits its width by these weights. A zero-length
        // range makes the float division yield infinity or NaN.
        float weight = (float) (currentItem.getNetTime()) / (dayFinishTime - dayStartTime);
        totalWeight += weight;
        Timber.d("Total weight: %1$s", String.valueOf(totalWeight));
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));

        // start label and arrow
        TextView startArrow = new TextView(context);
        startArrow.setSingleLine(true);
        startArrow.setWidth(group.getWidth());
        Calendar calendar = DateTimeUtils.getCalendar(timeZone);
        calendar.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) currentItem.getStartTime()));
        startArrow.setText((DateTimeUtils.formatDateTime(calendar.getTime(), "HH:mm", TimeZone.getTimeZone(timeZone))));
        startArrow.setVisibility(!currentItem.isEmpty() && isChanged ? View.VISIBLE : View.INVISIBLE);

        TextView startLabel = new TextView(context);
        // 24×24 pixels, pulled 12 pixels toward the start so the icon is centred on the bar's
        // leading edge.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(24, 24);
        layoutParams.setMarginStart(-12);
        startLabel.setLayoutParams(layoutParams);
        Drawable iconStart = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.ic_arrow_drop_down_orange_24dp);
        startLabel.setBackground(iconStart);
        startLabel.setVisibility(!currentItem.isEmpty() && isChanged ? View.VISIBLE : View.INVISIBLE);

        // bar, end arrow and label
        TextView endBar = new TextView(context);
        Drawable bg = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.time_bar_background);
        endBar.setBackground(bg);
        // Selected marks worked time; how each state looks comes from the time_bar_background
        // drawable.
        endBar.setSelected(!currentItem.isEmpty());

        TextView endArrow = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(24, 24);
        layoutParams1.setMarginStart(-12);
        endArrow.setLayoutParams(layoutParams1);
        Drawable iconEnd = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_up_blue_24dp);
        endArrow.setBackground(iconEnd);
        endArrow.setVisibility(currentItem.isEmpty() && isChanged ? View.VISIBLE : View.INVISIBLE);

        TextView endLabel = new TextView(context);
        endLabel.setSingleLine(true);
        endLabel.setWidth(group.getWidth());
        Calendar calendar2 = DateTimeUtils.getCalendar(timeZone);
        calendar2.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) currentItem.getStartTime()));
        endLabel.setText((DateTimeUtils.formatDateTime(calendar2.getTime(), "HH:mm", TimeZone.getTimeZone(timeZone))));
        endLabel.setVisibility(currentItem.isEmpty() && isChanged ? View.VISIBLE : View.INVISIBLE);

        group.addView(startArrow);
        group.addView(startLabel);
        group.addView(endBar);
        group.addView(endArrow);
        group.addView(endLabel);
        return group;
    }

    /**
     * Same column layout as the Activity overload without touching totalWeight. Here the top label
     * and down arrow stay visible except on a gap that follows a change, and the bottom arrow and
     * label appear only on such a gap, so exactly one of the two markers shows per bar.
     */
    private static LinearLayout createTimeBar(Context context, long dayStartTime, long dayFinishTime, TimeBarItem currentItem, String timeZone, boolean isChanged) {
        float weight = (float) currentItem.getNetTime() / (dayFinishTime - dayStartTime);
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));

        // start label and arrow
        TextView startArrow = new TextView(context);
        startArrow.setSingleLine(true);
        startArrow.setWidth(group.getWidth());
        Calendar calendar = DateTimeUtils.getCalendar(timeZone);
        calendar.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) currentItem.getStartTime()));
        startArrow.setText((DateTimeUtils.formatDateTime(calendar.getTime(), "HH:mm", TimeZone.getTimeZone(timeZone))));
        startArrow.setVisibility(currentItem.isEmpty() && isChanged ? View.INVISIBLE : View.VISIBLE);

        TextView startLabel = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(24, 24);
        layoutParams.setMarginStart(-12);
        startLabel.setLayoutParams(layoutParams);
        Drawable iconStart = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.ic_arrow_drop_down_orange_24dp);
        startLabel.setBackground(iconStart);
        startLabel.setVisibility(currentItem.isEmpty() && isChanged ? View.INVISIBLE : View.VISIBLE);

        // bar, end arrow and label
        TextView endBar = new TextView(context);
        Drawable bg = ContextCompat.getDrawable(Objects.requireNonNull(context), R.drawable.time_bar_background);
        endBar.setBackground(bg);
        endBar.setSelected(!currentItem.isEmpty());

        TextView endArrow = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(24, 24);
        layoutParams1.setMarginStart(-12);
        endArrow.setLayoutParams(layoutParams1);
        Drawable iconEnd = ContextCompat.getDrawable(context, R.drawable.ic_arrow_drop_up_blue_24dp);
        endArrow.setBackground(iconEnd);
        endArrow.setVisibility(currentItem.isEmpty() && isChanged ? View.VISIBLE : View.INVISIBLE);

        TextView endLabel = new TextView(context);
        endLabel.setSingleLine(true);
        endLabel.setWidth(group.getWidth());
        Calendar calendar2 = DateTimeUtils.getCalendar(timeZone);
        calendar2.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) currentItem.getStartTime()));
        endLabel.setText((DateTimeUtils.formatDateTime(calendar2.getTime(), "HH:mm", TimeZone.getTimeZone(timeZone))));
        endLabel.setVisibility(currentItem.isEmpty() && isChanged ? View.VISIBLE : View.INVISIBLE);

        group.addView(startArrow);
        group.addView(startLabel);
        group.addView(endBar);
        group.addView(endArrow);
        group.addView(endLabel);
        return group;
    }


    /**
     * Opens a date picker seeded from initValue (parsed with format) or else from calendar's
     * current date, with future dates blocked. On selection the shared calendar is set to the
     * picked day and the date goes to calendarCallback as text in format. Parse failures are only
     * printed: a bad initValue leaves calendar unchanged, and a failed reformat sends no callback.
     */
    public static void showCalendar(Activity activity, Calendar calendar, String format, String initValue, CalendarCallback calendarCallback) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        SimpleDateFormat formatter2 = new SimpleDateFormat(format, Locale.US);
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            calendar.set(year, monthOfYear, dayOfMonth);
            // monthOfYear is zero-based, so one is added before building the yyyy-MM-dd text that
            // formatter parses back and formatter2 reformats into the caller's pattern.
            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            try {
                calendarCallback.onStringReturn(formatter2.format(formatter.parse(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        };
        if (validateString(initValue)) {
            try {
                calendar.setTime(formatter2.parse(initValue));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Year, month and day are read back as text through the yyyy-MM-dd formatter, and the
        // month is made zero-based again for the picker.
        String[] split = formatter.format(calendar.getTime()).split("-");
        DatePickerDialog dialog = DatePickerDialog.newInstance(onDateSetListener, Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        // The maximum is the current moment, so days after today can't be picked.
        dialog.setMaxDate(Calendar.getInstance());
        dialog.show(activity.getFragmentManager(), "");
    }

    /**
     * With one or two shifts, index 1 gets the night label and any other index below the count
     * gets the day label; otherwise the generic label is followed by the 1-based number. Example:
     * 2 shifts, index 1 gives night; 3 shifts, index 0 gives the generic label plus " 1". A null
     * context falls back to the English text "Shift " plus the number.
     */
    public static String getShiftLabel(int numOfShifts, Context context, int index) {
        if (context == null) return "Shift " + (index + 1);

        if (index < numOfShifts && numOfShifts <= 2) {
            if (index == 1) return context.getString(R.string.shift_night);
            return context.getString(R.string.shift_day);
        }
        return context.getString(R.string.shift_shift) + " " + (index + 1);
    }

    /**
     * Only GONE becomes VISIBLE; VISIBLE and INVISIBLE both become GONE.
     */
    public static int toggleVisibility(int visibility) {
        return (visibility == View.GONE) ? View.VISIBLE : View.GONE;
    }

    /**
     * Receives the picked date already formatted with the pattern passed to showCalendar.
     */
    public interface CalendarCallback {
        void onStringReturn(String string);
    }
}
