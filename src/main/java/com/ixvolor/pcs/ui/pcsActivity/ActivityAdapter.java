/*
 * Shows a sorted list of activities as swipeable rows, with hours, company, manpower, reported and
 * confirmed progress, and an optional time bar per row. setActivities copies and sorts the
 * incoming list with ActivityComparator, which orders by the numeric segments of the WBS hierarchy
 * and falls back to ids. It also stores the shift used to draw each row's time bar. Row clicks and
 * delete-button clicks are pushed into two PublishProcessors that callers subscribe to. The
 * constructor flags and the setters decide whether rows can be swiped open, show the arrow,
 * resources or the time bar. Zoom state lives in the global Consts.IS_ZOOM_IN flag and in one
 * countdown timer shared by all rows.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.utils.AppUtils;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class ActivityAdapter extends RecyclerView.Adapter<ActivityAdapter.ActivityViewHolder> {
    private Context context;
    private List<Activity> activities = new ArrayList<>();
    /**
     * showArrowIcon starts true; itemClick starts false until setItemClick is called, and the
     * other three flags come from the constructor.
     */
    private boolean showArrowIcon = true, itemClick, showResource, showTimeBar, swipeToDelete;
    /**
     * The three icons are built once and shared by every view holder, which sets them as left
     * drawables in its constructor.
     */
    private final Drawable TIME_ICON;
    private final Drawable PROGRESS_ICON;
    private final Drawable MANPOWER_ICON;
    private String timezone;

    /**
     * A PublishProcessor delivers only the events emitted after a subscriber attaches, so callers
     * must subscribe before rows are clicked.
     */
    private PublishProcessor<Activity> onActivityClick;
    private PublishProcessor<Activity> onDeleteClick;
    /**
     * Keyed by activity id; with setOpenOnlyOne(true), opening one row's swipe layout closes any
     * other open row.
     */
    private final ViewBinderHelper viewBinderHelper;

    private Shift shiftInfo;

    /**
     * One timer shared across all rows, so a zoom click on any row cancels the countdown started
     * from another row.
     */
    private CountDownTimer zoomTimer;

    public ActivityAdapter(Context context, boolean swipeToDelete, boolean showTimeBar, boolean showResource, String timezone) {
        this.context = context;

        // Resource icons
        TIME_ICON = getDrawableForTextView(GoogleMaterial.Icon.gmd_access_time);
        PROGRESS_ICON = getDrawableForTextView(GoogleMaterial.Icon.gmd_check_circle);
        MANPOWER_ICON = getDrawableForTextView(GoogleMaterial.Icon.gmd_people);

        // Click events
        onActivityClick = PublishProcessor.create();
        onDeleteClick = PublishProcessor.create();

        viewBinderHelper = new ViewBinderHelper();
        viewBinderHelper.setOpenOnlyOne(true);

        this.swipeToDelete = swipeToDelete;
        this.showTimeBar = showTimeBar;
        this.showResource = showResource;

        this.timezone = timezone;
    }

    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * The rows are a sorted copy, so the caller's list keeps its own order. Calling this also
     * overrides the swipeToDelete value given to the constructor.
     */
    public void setActivities(List<Activity> activities, Shift shiftInfo, boolean showDeleteButton) {
        this.swipeToDelete = showDeleteButton;
        this.activities.clear();
        this.activities.addAll(activities);
        Collections.sort(this.activities, new ActivityComparator());
        this.shiftInfo = shiftInfo;
        this.notifyDataSetChanged();
    }

    public void setShowArrowIcon(boolean showArrowIcon) {
        this.showArrowIcon = showArrowIcon;
    }

    public void setItemClick(boolean itemClick) {
        this.itemClick = itemClick;
    }

    /**
     * The index is read before removal so the right row is animated out. Rows after it are then
     * rebound, because their positions changed and the even/odd selected state depends on
     * position. For example, removing index 1 of 4 leaves 3 rows and rebinds 2 rows starting at
     * index 1.
     */
    void removeActivity(Activity activity) {
        int position = activities.indexOf(activity);
        this.activities.remove(activity);
        this.notifyItemRemoved(position);
        if (position < activities.size()) {
            this.notifyItemRangeChanged(position, activities.size() - position);
        }
    }

    void clearActivities() {
        this.activities.clear();
        this.notifyDataSetChanged();
    }

    public PublishProcessor<Activity> getOnActivityClick() {
        return onActivityClick;
    }

    public PublishProcessor<Activity> getOnDeleteClick() {
        return onDeleteClick;
    }

    private Drawable getDrawableForTextView(IIcon icon) {
        return new IconicsDrawable(context).icon(icon).color(Color.GRAY).sizeDp(12);
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        // Every view is set on each bind, because recycled holders still show the previous row's
        // content.
        Activity activity = activities.get(position);
        holder.tvHour.setText(String.valueOf(activity.getHour()));

        // Hierarchy, category and name are shown only when the activity has a WBS item with a
        // non-empty hierarchy; the name prefers the short name over the full name.
        if (activity.getWbsItem() != null && !TextUtils.isEmpty(activity.getWbsItem().getHierarchy())) {
            holder.tvActivityHierarchy.setText(String.format(Locale.getDefault(), "%1$s ", activity.getWbsItem().getHierarchy()));
            holder.tvActivityParentName.setText(getCategory(activity.getWbsItem().getCategoryType()));
            holder.tvActivityWbsName.setText(TextUtils.isEmpty(activity.getWbsItem().getShortName()) ? activity.getWbsItem().getName() : activity.getWbsItem().getShortName());
        } else {
            // Clears text left over from a recycled row.
            holder.tvActivityHierarchy.setText("");
            holder.tvActivityParentName.setText("");
            holder.tvActivityWbsName.setText("");
        }

        holder.tvCompany.setText(activity.getCompanyNamesByIds());
        // Locale.US keeps the decimal point as '.', so a manpower of 3 shows as "3.0".
        holder.tvMPower.setText(String.format(Locale.US, "%.1f", activity.getTotalManpower()));

        // Reported progress, followed by the confirmed progress in brackets ("-" while unconfirmed)
        String confirmedProgressStr = activity.getIsConfirmed() == 0 ? "-" : String.valueOf(activity.getProgressConfirmed());
        // For example, reported 40 and confirmed 35 shows "40(35)", and an unconfirmed activity
        // shows "40(-)".
        holder.tvProgress.setText(String.format(Locale.getDefault(), "%1$s(%2$s)", String.valueOf(activity.getProgressReported()), confirmedProgressStr));

        // In item-click mode the whole row emits the click and even positions are marked selected.
        // Otherwise only the arrow icon emits it.
        if (itemClick) {
            holder.rlItemView.setOnClickListener(v -> onActivityClick.onNext(activity));
            holder.rlItemView.setSelected(position % 2 == 0);
        } else {
            holder.ivIcon.setOnClickListener(v -> onActivityClick.onNext(activity));
        }

        holder.lnDelete.setOnClickListener(v -> onDeleteClick.onNext(activity));
        // Binding by id lets the helper keep each row's swipe state tied to its activity rather
        // than to the recycled view.
        viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(activity.getId()));
        holder.ivIcon.setVisibility(showArrowIcon ? View.VISIBLE : View.GONE);
        // Dragging is locked when swipe-to-delete is off, and the row is closed without animation
        // so a recycled view never appears already opened.
        holder.swipeRevealLayout.setLockDrag(!swipeToDelete);
        holder.swipeRevealLayout.close(false);
        holder.llResource.setVisibility(showResource ? View.VISIBLE : View.GONE);
        if (showTimeBar) {
            holder.llTimeBarParent.setVisibility(View.VISIBLE);
            // The time-bar helper takes a list, so the single activity is wrapped in one.
            List<Activity> tempActivityList = new ArrayList<>();
            tempActivityList.add(activity);

            // Without shift info the time-bar container is still shown, but no bar is computed for
            // it.
            if (shiftInfo != null) {
                AppUtils.computeTimeBarAndDisplay(context, tempActivityList, shiftInfo.getShiftStartTime(),
                        shiftInfo.getShiftEndTime(), holder.llTimeBarParent, holder.llTimeBar, timezone);
            }

            holder.ivZoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the shared global flag, so the zoom state is common to all rows, not
                    // per row.
                    if (Consts.IS_ZOOM_IN) {
                        Consts.IS_ZOOM_IN = false;
                    } else Consts.IS_ZOOM_IN = true;
                    holder.ivZoom.setSelected(Consts.IS_ZOOM_IN);

                    if (zoomTimer != null) {
                        zoomTimer.cancel();
                    }
                    // Only zooming in starts a new countdown; zooming out just cancels any running
                    // one.
                    if (Consts.IS_ZOOM_IN) {
                        // Runs for 2000 ms with 500 ms ticks that do nothing. When it finishes,
                        // zoom is switched off and this row's icon is deselected.
                        zoomTimer = new CountDownTimer(2000, 500) {
                            @Override
                            public void onTick(long l) {

                            }

                            @Override
                            public void onFinish() {
                                // Auto close
                                Consts.IS_ZOOM_IN = false;
                                holder.ivZoom.setSelected(Consts.IS_ZOOM_IN);
                            }
                        }.start();
                    }
                }
            });
        } else {
            holder.llTimeBarParent.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a WBS category code to its display label; any code not listed is shown as unplanned
     * downtime.
     */
    private String getCategory(String category) {
        switch (category) {
            case "other_activity":
                return context.getString(R.string.category_other_activity);
            case "downtime_planned":
                return context.getString(R.string.category_downtime);
            case "holiday":
                return context.getString(R.string.category_holiday);
            case "production":
                return context.getString(R.string.category_production);
            default:
                return context.getString(R.string.category_downtime_unplanned);
        }
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    /**
     * Swaps two rows in place and animates the move; the sort order set in setActivities is not
     * reapplied.
     */
    void swapActivity(int fromPosition, int toPosition) {
        Collections.swap(activities, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public Activity getItem(int position) {
        return this.activities.get(position);
    }


    /**
     * Binds its views through the generated binding, then attaches the shared icons to the left of
     * the hour, progress and manpower texts.
     */
    class ActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_activity_name)
        TextView tvActivityParentName;

        @BindView(R.id.tv_company)
        TextView tvCompany;

        @BindView(R.id.tv_hour)
        TextView tvHour;

        @BindView(R.id.tv_progress)
        TextView tvProgress;

        @BindView(R.id.tv_m_power)
        TextView tvMPower;

        @BindView(R.id.iv_detail)
        ImageView ivIcon;

        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;

        @BindView(R.id.ln_delete)
        LinearLayout lnDelete;

        @BindView(R.id.rl_activity)
        RelativeLayout rlItemView;

        @BindView(R.id.tv_activity_wbs_name)
        TextView tvActivityWbsName;

        @BindView(R.id.tv_activity_hierarchy)
        TextView tvActivityHierarchy;

        @BindView(R.id.ll_time_bar_parent)
        LinearLayout llTimeBarParent;

        @BindView(R.id.ll_time_bar)
        LinearLayout llTimeBar;

        @BindView(R.id.ll_resource)
        LinearLayout llResource;

        @BindView(R.id.iv_zoom)
        ImageView ivZoom;

        ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvHour.setCompoundDrawablesWithIntrinsicBounds(TIME_ICON, null, null, null);
            tvProgress.setCompoundDrawablesWithIntrinsicBounds(PROGRESS_ICON, null, null, null);
            tvMPower.setCompoundDrawablesWithIntrinsicBounds(MANPOWER_ICON, null, null, null);
        }
    }

    /**
     * When both activities have WBS items and their hierarchies have the same number of ':'
     * segments, the segments are compared numerically in order. For example, "1:2:10" sorts after
     * "1:2:3" because 10 - 3 = 7. If the segment counts differ, or every numeric segment is equal,
     * the WBS item ids decide. If either activity lacks a WBS item, the activity ids decide.
     */
    static class ActivityComparator implements Comparator<Activity> {

        @Override
        public int compare(Activity o1, Activity o2) {
            int id1, id2;
            if (o1.getWbsItem() != null && o2.getWbsItem() != null) {
                // A null hierarchy becomes "", which splits into one empty segment. That segment
                // fails to parse, so the comparison falls through to the ids.
                String[] code1 = (o1.getWbsItem().getHierarchy() == null ? "" : o1.getWbsItem().getHierarchy()).split(":");
                String[] code2 = (o2.getWbsItem().getHierarchy() == null ? "" : o2.getWbsItem().getHierarchy()).split(":");
                if (code1.length == code2.length) {
                    for (int i = 0; i < code1.length; i++) {
                        try {
                            int number1 = Integer.parseInt(code1[i]);
                            // If either side's segment is not a number, that segment is skipped
                            // and the next one is compared.
                            int intCompare = number1 - Integer.parseInt(code2[i]);
                            if (intCompare != 0) {
                                return intCompare;
                            }
                        } catch (NumberFormatException e) {
                            // Non-numeric segment: skip it and compare the next one
                        }
                    }
                }

                id1 = o1.getWbsItem().getId();
                id2 = o2.getWbsItem().getId();
            } else {
                id1 = o1.getId();
                id2 = o2.getId();
            }

            return id1 - id2;
        }
    }
}
