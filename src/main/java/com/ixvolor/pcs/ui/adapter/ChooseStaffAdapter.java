/*
 * Shows a list of Staff in a RecyclerView. addData replaces the backing list wholesale, and
 * onBindViewHolder fills each row from the Staff at its position. Each row's click pushes that
 * Staff into a PublishProcessor that callers reach through getOnClickChooseStaff. The holder's two
 * views are bound by ButterKnife when the holder is created.
 */
package com.ixvolor.pcs.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Staff;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff picker rows: name, then company and group. A tap emits the staff member through
 * getOnClickChooseStaff.
 */
public class ChooseStaffAdapter extends RecyclerView.Adapter<ChooseStaffAdapter.StaffViewHolder> {

    private final Context context;
    /**
     * The adapter's own list: addData clears and refills it, so later changes to the caller's list
     * do not show until addData runs again.
     */
    private final List<Staff> staffs = new ArrayList<>();
    /**
     * A PublishProcessor delivers only taps made after subscribing; a tap with no subscriber is
     * dropped.
     */
    private final PublishProcessor<Staff> onClickChooseStaff = PublishProcessor.create();

    public ChooseStaffAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with the given staff, e.g. a search result or the full list again. A null
     * list empties the picker.
     */
    public void addData(List<Staff> list) {
        staffs.clear();
        if (list != null) {
            staffs.addAll(list);
        }
        // A full refresh is needed because any row may have changed, so no per-item animations
        // run.
        notifyDataSetChanged();
    }

    public PublishProcessor<Staff> getOnClickChooseStaff() {
        return onClickChooseStaff;
    }

    @NonNull
    @Override
    public StaffViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_choose_staff, parent, false);
        return new StaffViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffViewHolder holder, int position) {
        Staff staff = staffs.get(position);
        holder.tvName.setText(staff.getName() != null ? staff.getName() : "");
        // "Company / Group", leaving out whichever part is missing.
        List<String> details = new ArrayList<>();
        if (!TextUtils.isEmpty(staff.getCompanyName())) details.add(staff.getCompanyName());
        if (!TextUtils.isEmpty(staff.getGroupName())) details.add(staff.getGroupName());
        // For example, company "X" with group "Y" gives "X / Y", and company "X" alone gives "X".
        // With neither, the empty detail line is hidden below.
        holder.tvDetail.setText(TextUtils.join(" / ", details));
        holder.tvDetail.setVisibility(details.isEmpty() ? View.GONE : View.VISIBLE);
        // The listener is replaced on each bind and captures this position's staff, so a recycled
        // row never emits the staff it showed before.
        holder.itemView.setOnClickListener(v -> onClickChooseStaff.onNext(staff));
    }

    @Override
    public int getItemCount() {
        return staffs.size();
    }

    class StaffViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_staff_name)
        TextView tvName;
        @BindView(R.id.tv_staff_detail)
        TextView tvDetail;

        StaffViewHolder(View itemView) {
            super(itemView);
            // Fills tvName and tvDetail from itemView; binding throws if either id is missing from
            // the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
