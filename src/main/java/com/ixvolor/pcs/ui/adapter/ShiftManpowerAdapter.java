/*
 * Shows per-shift manpower rows in a RecyclerView, each with a company name, a group name and
 * three counts. setData or clearData replaces the backing list and triggers a full redraw.
 * RecyclerView then calls getItemCount, onCreateViewHolder and onBindViewHolder to turn list
 * entries into rows. Holders get their TextViews from ButterKnife.bind through the matching
 * _ViewBinding class.
 */
package com.ixvolor.pcs.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.ShiftManpower;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShiftManpowerAdapter extends RecyclerView.Adapter<ShiftManpowerAdapter.ShiftManpowerViewHolder> {
    /**
     * Owned by the adapter. setData copies entries into it, so the caller's list can change
     * afterwards without affecting the rows.
     */
    private List<ShiftManpower> shiftManpowers = new ArrayList<>();

    /**
     * Clears, refills, then notifies. list must not be null, or addAll throws after the clear has
     * already emptied the adapter.
     */
    public void setData(List<ShiftManpower> list) {
        shiftManpowers.clear();
        shiftManpowers.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        shiftManpowers.clear();
        // Without this call, RecyclerView would still hold rows for entries that no longer exist.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShiftManpowerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shift_manpower, parent, false);
        return new ShiftManpowerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftManpowerViewHolder holder, int position) {
        ShiftManpower shiftManpower = shiftManpowers.get(position);
        // The list may contain nulls, and they give a blank row. Each field is written on both
        // paths, because the holder may be reused from another position.
        if (shiftManpower != null) {
            holder.tvCompanyName.setText(shiftManpower.getCompany() != null ? shiftManpower.getCompany().getName() : "");
            holder.tvGroupName.setText(shiftManpower.getGroup() != null ? shiftManpower.getGroup().getName() : "");
            // Locale.US forces a period as decimal separator. One decimal place, so 7.25 shows as
            // "7.3" and 3 shows as "3.0".
            holder.tvWorkingCount.setText(String.format(Locale.US, "%.1f", shiftManpower.getWorkingCount()));
            holder.tvStandByCount.setText(String.format(Locale.US, "%.1f", shiftManpower.getStandbyCount()));
            holder.tvAbsentCount.setText(String.format(Locale.US, "%.1f", shiftManpower.getBreakdownCount()));
        } else {
            holder.tvCompanyName.setText("");
            holder.tvGroupName.setText("");
            holder.tvWorkingCount.setText("");
            holder.tvStandByCount.setText("");
            holder.tvAbsentCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return shiftManpowers.size();
    }

    public class ShiftManpowerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_group_name)
        TextView tvGroupName;
        @BindView(R.id.tv_working_count)
        TextView tvWorkingCount;
        @BindView(R.id.tv_standby_count)
        TextView tvStandByCount;
        @BindView(R.id.tv_absent_count)
        TextView tvAbsentCount;

        public ShiftManpowerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs this holder's _ViewBinding constructor, which fills the five fields above
            // before any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
