/*
 * Shows activities as checkable rows, each with a date-and-shift label and the work breakdown
 * hierarchy and name. setActivities copies the given list, sorts it by id and redraws.
 * setShiftPerDay should be called before rows bind, since the label uses its shift count and date
 * format. A row's checked state lives on its Activity object, so getActivities or getItem return
 * the user's choices even after scrolling recycles rows.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LinkActivityAdapter extends RecyclerView.Adapter<LinkActivityAdapter.ActivityViewHolder> {
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private List<Activity> activities;
    private Context context;
    private int shiftPerDay;
    private String dateFormat;

    LinkActivityAdapter(Context context) {
        viewBinderHelper.setOpenOnlyOne(true);
        activities = new ArrayList<>();
        this.context = context;
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list do not show until
     * this is called again.
     */
    public void setActivities(List<Activity> activities) {
        this.activities.clear();
        this.activities.addAll(activities);
        Collections.sort(this.activities, new ActivityComparator());
        notifyDataSetChanged();
    }

    /**
     * Does not redraw, so rows already on screen keep their old label until they are bound again.
     */
    public void setShiftPerDay(int shiftPerDay, String dateFormat) {
        this.shiftPerDay = shiftPerDay;
        this.dateFormat = dateFormat;
    }

    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View itemView = layoutInflater.inflate(R.layout.item_link_activity, parent, false);
        return new ActivityViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        final Activity activity = activities.get(position);
        final String shiftLabel = AppUtils.getShiftLabel(shiftPerDay, context, activity.getShiftIndex());
        // The stored date is parsed with the pattern yyyy-MM-dd and then printed with the
        // configured dateFormat, followed by the shift label.
        Date date = DateUtils.parseDate(activity.getDate(), "yyyy-MM-dd");
        holder.tvDateShift.setText(String.format(Locale.getDefault(), "%1$s %2$s", DateUtils.formatDateTime(date, dateFormat), shiftLabel));
        // Both texts are blanked when there is no work breakdown item or its hierarchy is empty,
        // so a recycled row never keeps the previous activity's text; the name falls back to the
        // full name when the short name is empty.
        if (activity.getWbsItem() != null && !TextUtils.isEmpty(activity.getWbsItem().getHierarchy())) {
            holder.tvActivityHierarchy.setText(activity.getWbsItem().getHierarchy());
            holder.tvActivityWbsName.setText(TextUtils.isEmpty(activity.getWbsItem().getShortName()) ? activity.getWbsItem().getName() : activity.getWbsItem().getShortName());
        } else {
            holder.tvActivityHierarchy.setText("");
            holder.tvActivityWbsName.setText("");
        }
        // The new listener is attached before setChecked so a recycled holder's old listener,
        // which points to another activity, never receives this row's state; setChecked then only
        // writes the activity's own value back to it.
        holder.checkBoxLink.setOnCheckedChangeListener((buttonView, isChecked) -> {
            activity.setCheckBoxChecked(isChecked);
        });
        holder.checkBoxLink.setChecked(activity.isCheckBoxChecked());
        // Tapping anywhere on the row flips the box, which passes through the listener above and
        // updates the activity.
        holder.rlItemView.setOnClickListener(v -> holder.checkBoxLink.setChecked(!holder.checkBoxLink.isChecked()));
    }

    public List<Activity> getActivities() {
        return activities;
    }

    @Override
    public int getItemCount() {
        return activities.size();
    }

    public Activity getItem(int position) {
        return activities.get(position);
    }

    class ActivityComparator implements Comparator<Activity> {

        @Override
        public int compare(Activity a1, Activity a2) {
            // Smaller ids come first: for ids 3 and 7 the result is -4, so 3 sorts before 7.
            return a1.getId() - a2.getId();
        }
    }

    class ActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_activity_hierarchy)
        TextView tvActivityHierarchy;
        @BindView(R.id.tv_activity_short_name)
        TextView tvActivityWbsName;
        @BindView(R.id.checkbox_link)
        CheckBox checkBoxLink;
        @BindView(R.id.rl_activity)
        RelativeLayout rlItemView;
        @BindView(R.id.tv_date_shift)
        TextView tvDateShift;


        ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
