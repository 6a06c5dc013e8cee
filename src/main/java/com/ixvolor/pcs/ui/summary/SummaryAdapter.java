/*
 * Feeds a RecyclerView with one row per Shift, showing its date, shift label, report status and an
 * offline-sync marker, and publishes the row's Report on a PublishProcessor when the row is
 * tapped. setData replaces the list and redraws it; a null entry in the list is drawn as a loading
 * row. The parent's Context is captured when rows are created and is later used for colours and
 * shift labels, so binding relies on onCreateViewHolder having run first.
 */
package com.ixvolor.pcs.ui.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateUtils;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Pattern passed to DateUtils.formatDateTime when a row shows its date.
     */
    private String unitDateFormat;
    private List<Shift> shifts;
    private SummaryView view;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private PublishProcessor<Report> onClickItem;
    /**
     * Handed to AppUtils.getShiftLabel together with each row's shift index.
     */
    private int shiftPerDay;
    /**
     * Null until the first row is created in onCreateViewHolder.
     */
    private Context context;
    private ViewBinderHelper viewBinderHelper;


    SummaryAdapter(Context context, int shiftPerDay, SummaryView view, String unitDateFormat) {
        this.view = view;
        this.unitDateFormat = unitDateFormat;
        shifts = new ArrayList<>();
        this.shiftPerDay = shiftPerDay;
        onClickItem = PublishProcessor.create();
        viewBinderHelper = new ViewBinderHelper();
        // Keeps at most one swipe layout open at a time.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    /**
     * Returns the adapter's own list rather than a copy, so a caller that edits it changes what is
     * drawn without triggering a redraw.
     */
    public List<Shift> getShifts() {
        return shifts;
    }

    /**
     * Copies the items into the existing list and redraws everything. A null argument leaves the
     * current rows untouched, while an empty list clears them.
     */
    public void setData(List<Shift> shifts) {
        if (shifts != null) {
            this.shifts.clear();
            this.shifts.addAll(shifts);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        // The view type comes from getItemViewType: 0 for a Shift and 1 for a null entry.
        if (viewType == VIEW_TYPE_ITEM) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_summary, viewGroup, false);
            return new SummaryViewHolder(v);
        } else {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_loading, viewGroup, false);
            return new LoadingViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Loading rows have nothing to bind, because showLoadingView is empty.
        if (viewHolder instanceof SummaryAdapter.LoadingViewHolder) {
            showLoadingView((LoadingViewHolder) viewHolder, i);
        } else if (viewHolder instanceof SummaryViewHolder) {
            Shift shift = shifts.get(i);
            // getReport() is called without a null check, so every non-null Shift must already
            // carry a Report. getShifts in the presenter attaches an empty one wherever none came
            // back.
            if (shift.getReport().isShowOfflineIndicator()) {
                ((SummaryViewHolder) viewHolder).ivSyncIndicator.setVisibility(View.VISIBLE);
            } else {
                ((SummaryViewHolder) viewHolder).ivSyncIndicator.setVisibility(View.INVISIBLE);
            }
            if (shift.getDate() != null) {
                // Shift dates must be text in yyyy-MM-dd form; they are reformatted with
                // unitDateFormat for display.
                Date date = DateUtils.parseDate(shift.getDate(), "yyyy-MM-dd");
                ((SummaryViewHolder) viewHolder).tvDate.setText(DateUtils.formatDateTime(date, unitDateFormat));
                ((SummaryViewHolder) viewHolder).tvDate.setVisibility(View.VISIBLE);
            } else {
                ((SummaryViewHolder) viewHolder).tvDate.setText(Consts.EMPTY);
                ((SummaryViewHolder) viewHolder).tvDate.setVisibility(View.INVISIBLE);
            }
            // A negative index leaves the shift label empty.
            if (shift.getShiftIndex() >= 0) {
                ((SummaryViewHolder) viewHolder).tvShift.setText(getShiftDisplay(shift.getShiftIndex()));
            } else {
                ((SummaryViewHolder) viewHolder).tvShift.setText(Consts.EMPTY);
            }
            // Status priority: a non-empty latest status wins. Otherwise, any activity not marked
            // deleted shows the "created" text. Otherwise the row is blank and unselected, and its
            // sync marker is hidden even if the report asked to show it.
            if (shift.getReport() != null
                    && shift.getReport().getLatestStatus() != null
                    && !shift.getReport().getLatestStatus().isEmpty()) {
                ((SummaryViewHolder) viewHolder).tvReportStatus.setText(shift.getReport().getLatestStatus());
                ((SummaryViewHolder) viewHolder).rlItem.setSelected(true);
                // A sign-completed value of 1 picks the verified colour; any other value, 0
                // included, picks the other-status colour.
                if (shift.getReport().getIsSignCompleted() == 1) {
                    ((SummaryViewHolder) viewHolder).tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.assignee_verified_status_color));
                } else {
                    ((SummaryViewHolder) viewHolder).tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.assignee_others_status_color));
                }
            } else if (shift.getActivities() != null && shift.getActivities().size() > 0 && hasActivity(shift)) {
                ((SummaryViewHolder) viewHolder).tvReportStatus.setText(R.string.created);
                ((SummaryViewHolder) viewHolder).tvReportStatus.setTextColor(ContextCompat.getColor(context, R.color.assignee_created_status_color));
                ((SummaryViewHolder) viewHolder).rlItem.setSelected(true);
            } else {
                ((SummaryViewHolder) viewHolder).tvReportStatus.setText("");
                ((SummaryViewHolder) viewHolder).rlItem.setSelected(false);
                ((SummaryViewHolder) viewHolder).ivSyncIndicator.setVisibility(View.INVISIBLE);
            }
            ((SummaryViewHolder) viewHolder).rlItem.setOnClickListener(v -> onClickItem.onNext(shift.getReport()));
        }
    }

    /**
     * Returns true as soon as one activity has a deleted flag of 0, and false for an empty list.
     * The caller has already checked that the list is non-null.
     */
    private boolean hasActivity(Shift shift) {
        for (Activity activity : shift.getActivities()) {
            if (activity.getIsDeleted() == 0) {
                return true;
            }
        }
        return false;
    }

    private String getShiftDisplay(int shiftIndex) {
        // The label text is decided by AppUtils from the shifts-per-day count and the index, using
        // the Context captured at view creation.
        return AppUtils.getShiftLabel(shiftPerDay, context, shiftIndex);
    }

    /**
     * Overrides the RecyclerView method. A null entry in the list is what selects the loading row;
     * no method in this class inserts one, so callers must add null themselves to show it.
     */
    public int getItemViewType(int position) {
        return shifts.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    private void showLoadingView(LoadingViewHolder viewHolder, int position) {
    }

    /**
     * Subscribers receive the Report of each tapped row, which may be an empty placeholder holding
     * only a date and shift index.
     */
    PublishProcessor<Report> getOnClickItem() {
        return onClickItem;

    }

    @Override
    public int getItemCount() {
        return shifts.size();
    }

    /**
     * The fields are filled through ButterKnife.bind and its binding class, so they must not be
     * private.
     */
    class SummaryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_item)
        LinearLayout rlItem;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_shift)
        TextView tvShift;
        @BindView(R.id.tv_report_status)
        TextView tvReportStatus;
        @BindView(R.id.iv_sync_indicator)
        ImageView ivSyncIndicator;

        SummaryViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Holds only a progress bar looked up by id.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        LoadingViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar);
        }
    }

    /**
     * Swaps in a new processor without completing the old one, so the old processor's subscribers
     * stop getting taps. Each row's click handler reads this field when tapped, so even rows bound
     * earlier emit to the new processor. Callers must call getOnClickItem again to keep listening.
     */
    public void clearOnClick() {
        onClickItem = PublishProcessor.create();
    }

}
