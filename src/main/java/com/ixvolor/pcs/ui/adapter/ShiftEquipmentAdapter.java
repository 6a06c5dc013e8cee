/*
 * Shows per-shift equipment rows in a RecyclerView, each with a company name, an equipment name
 * and working, standby and breakdown counts. Callers replace or empty the backing list through
 * setData or clearData. RecyclerView then calls getItemCount, onCreateViewHolder and
 * onBindViewHolder to draw rows from that list. Each holder's TextViews are filled by
 * ButterKnife.bind through the matching _ViewBinding class.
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
import com.ixvolor.pcs.data.models.ShiftEquipment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShiftEquipmentAdapter extends RecyclerView.Adapter<ShiftEquipmentAdapter.ShiftEquipmentViewHolder> {
    /**
     * Owned by the adapter. setData copies the caller's entries in, so later edits to the caller's
     * list do not reach the rows until setData runs again.
     */
    private List<ShiftEquipment> shiftEquipments = new ArrayList<>();

    /**
     * Replaces the whole content. list must not be null, because addAll would throw after the old
     * entries were already cleared.
     */
    public void setData(List<ShiftEquipment> list) {
        shiftEquipments.clear();
        shiftEquipments.addAll(list);
        // Redraws every row, since no finer change events are worked out.
        notifyDataSetChanged();
    }

    public void clearData() {
        shiftEquipments.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShiftEquipmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shift_equipment, parent, false);
        return new ShiftEquipmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftEquipmentViewHolder holder, int position) {
        ShiftEquipment shiftEquipment = shiftEquipments.get(position);
        // The list may hold null entries, and they draw as a blank row. Every field is set on both
        // paths, because a recycled holder would otherwise keep the previous row's text.
        if (shiftEquipment != null) {
            holder.tvCompanyName.setText(shiftEquipment.getCompany() != null ? shiftEquipment.getCompany().getName() : "");
            holder.tvEquipmentName.setText(shiftEquipment.getEquipment() != null ? shiftEquipment.getEquipment().getName() : "");
            // Locale.US keeps a period as decimal separator on any device locale. One decimal
            // place, so 12.34 shows as "12.3".
            holder.tvWorkingCount.setText(String.format(Locale.US, "%.1f", shiftEquipment.getWorkingCount()));
            holder.tvStandByCount.setText(String.format(Locale.US, "%.1f", shiftEquipment.getStandbyCount()));
            holder.tvBreakdownCount.setText(String.format(Locale.US, "%.1f", shiftEquipment.getBreakdownCount()));
        } else {
            holder.tvCompanyName.setText("");
            holder.tvEquipmentName.setText("");
            holder.tvWorkingCount.setText("");
            holder.tvStandByCount.setText("");
            holder.tvBreakdownCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return shiftEquipments.size();
    }

    public class ShiftEquipmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_equipment_name)
        TextView tvEquipmentName;
        @BindView(R.id.tv_working_count)
        TextView tvWorkingCount;
        @BindView(R.id.tv_standby_count)
        TextView tvStandByCount;
        @BindView(R.id.tv_breakdown_count)
        TextView tvBreakdownCount;

        public ShiftEquipmentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Finds this holder's _ViewBinding class and runs its constructor, so the five fields
            // above are set before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
