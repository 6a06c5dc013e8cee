/*
 * Shows materials as selectable rows in a RecyclerView. setList replaces the rows, each row shows
 * name and unit and toggles its selection on tap, and getSelectedMaterialList collects the
 * selected ones. Selection is stored on the Material objects themselves, so it survives a setList
 * that passes the same instances, such as a filtered sublist.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Material;

import java.util.ArrayList;
import java.util.List;

public class ChooseMaterialAdapter extends RecyclerView.Adapter<ChooseMaterialAdapter.ViewHolder> {
    private List<Material> mList = new ArrayList<>();
    private Context context;

    public ChooseMaterialAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's list, then
     * redraws every row.
     */
    public void setList(List<Material> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Material material = mList.get(position);
        // For a material named Cement with unit kg, the row reads "Cement (kg)".
        holder.tvTitle.setText(String.format("%s (%s)", material.getName(), material.getQuantityUnit()));
        // The colour is set from isSelected on every bind, so a recycled row never keeps the
        // highlight of the item it showed before.
        holder.rlMaterialTemplate.setBackgroundColor(ContextCompat.getColor(context, material.isSelected() ? R.color.selected_company : R.color.white));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap flips the flag on the Material and repaints only this row, without any
                // adapter notify call.
                if(material.isSelected()){
                    material.setSelected(false);
                    holder.rlMaterialTemplate.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
                }  else{
                    material.setSelected(true);
                    holder.rlMaterialTemplate.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_company));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rl_resource_template)
        RelativeLayout rlMaterialTemplate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Only mList, the rows currently shown, is scanned, so a selected material hidden by a filter
     * is not returned. The result is a new list, which is empty when nothing is selected.
     */
    public List<Material> getSelectedMaterialList() {
        List<Material> selectedMaterialList = new ArrayList<>();

        for (Material p : mList) {
            if (p.isSelected()) {
                selectedMaterialList.add(p);
            }
        }
        return selectedMaterialList;
    }
}
