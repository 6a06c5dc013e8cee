/*
 * Shows per-shift material rows in a RecyclerView, each with the manufacturer, the material with
 * its unit, and arrival and used quantities. setData or clearData replaces the backing list and
 * redraws everything. RecyclerView then pulls rows through getItemCount, onCreateViewHolder and
 * onBindViewHolder. Holders get their TextViews from ButterKnife.bind through the matching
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
import com.ixvolor.pcs.data.models.ShiftMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShiftMaterialAdapter extends RecyclerView.Adapter<ShiftMaterialAdapter.ShiftMaterialViewHolder> {
    /**
     * Owned by the adapter. setData copies entries in, so later edits to the caller's list are not
     * seen.
     */
    private List<ShiftMaterial> shiftMaterials = new ArrayList<>();

    /**
     * list must not be null, because addAll would throw after the clear had already emptied the
     * adapter.
     */
    public void setData(List<ShiftMaterial> list) {
        shiftMaterials.clear();
        shiftMaterials.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        shiftMaterials.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShiftMaterialViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shift_material, parent, false);
        return new ShiftMaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiftMaterialViewHolder holder, int position) {
        ShiftMaterial shiftMaterial = shiftMaterials.get(position);
        // Null entries draw as a blank row. All four fields are written either way, because
        // recycled holders keep old text.
        if (shiftMaterial != null) {
            // The manufacturer's name fills the company column of the row.
            holder.tvCompanyName.setText(shiftMaterial.getManufacturer() != null ? shiftMaterial.getManufacturer().getName() : "");
            // Name followed by its unit in parentheses, so a material Sand measured in m3 reads
            // "Sand (m3)".
            holder.tvMaterialName.setText(shiftMaterial.getMaterial() != null ?
                    shiftMaterial.getMaterial().getName() + " (" + shiftMaterial.getMaterial().getQuantityUnit() + ")" : "");
            // Locale.US keeps a period as decimal separator, with one decimal place, so 40.06
            // shows as "40.1".
            holder.tvArrivalCount.setText(String.format(Locale.US, "%.1f", shiftMaterial.getArrivalQuantity()));
            holder.tvUsedCount.setText(String.format(Locale.US, "%.1f", shiftMaterial.getAmountUsed()));
        } else {
            holder.tvCompanyName.setText("");
            holder.tvMaterialName.setText("");
            holder.tvArrivalCount.setText("");
            holder.tvUsedCount.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return shiftMaterials.size();
    }

    public class ShiftMaterialViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_material_name)
        TextView tvMaterialName;
        @BindView(R.id.tv_arrival_count)
        TextView tvArrivalCount;
        @BindView(R.id.tv_used_count)
        TextView tvUsedCount;

        public ShiftMaterialViewHolder(@NonNull View itemView) {
            super(itemView);
            // Runs this holder's _ViewBinding constructor, filling the four fields above before
            // any bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
