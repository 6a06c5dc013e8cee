/*
 * Shows Equipment rows in a RecyclerView and lets the user toggle each row's selection by tapping
 * it. The selected flag is stored on the Equipment objects themselves, so setEquipments replaces
 * the rows while keeping whatever flags those objects already carry. getSelectedList reads the
 * flags back in list order. A tap flips the flag and repaints that row at once, and binding
 * repaints each row from its flag.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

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
import com.ixvolor.pcs.data.models.Equipment;

import java.util.ArrayList;
import java.util.List;

public class ChooseEquipmentAdapter extends RecyclerView.Adapter<ChooseEquipmentAdapter.ViewHolder> {

    /**
     * The adapter's own list of rows: setEquipments copies elements into it instead of keeping the
     * caller's list, so later changes to that list only show up after the next call.
     */
    private List<Equipment> mList = new ArrayList<>();
    private Context context;

    public ChooseEquipmentAdapter(Context context) {
        this.context =context;
    }

    public void setEquipments(List<Equipment> equipments) {
        mList.clear();
        mList.addAll(equipments);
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

        Equipment equipment = mList.get(position);
        holder.tvTitle.setText(equipment.getName());
        // Recycled holders must reflect the current item's selection state
        holder.rlEquipmentTemplate.setBackgroundColor(ContextCompat.getColor(context,
                equipment.isSelected() ? R.color.selected_company : R.color.white));

        // The listener captures this position's Equipment, and rebinding a recycled holder
        // replaces it, so a tap acts on the row currently shown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (equipment.isSelected()){
                    equipment.setSelected(false);
                    holder.rlEquipmentTemplate.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
                }
                else {
                    equipment.setSelected(true);
                    holder.rlEquipmentTemplate.setBackgroundColor(ContextCompat.getColor(context,R.color.selected_company));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns a new list, empty when nothing is selected. Only rows currently held in mList count,
     * so while a search filter has narrowed the list, selected items that are filtered out are not
     * returned.
     */
    public List<Equipment> getSelectedList(){
        List<Equipment> equipmentList = new ArrayList<>();
        for (Equipment equipment : mList)
        {
            if (equipment.isSelected())
            {
                equipmentList.add(equipment);
            }
        }
        return equipmentList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.rl_resource_template) RelativeLayout rlEquipmentTemplate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
