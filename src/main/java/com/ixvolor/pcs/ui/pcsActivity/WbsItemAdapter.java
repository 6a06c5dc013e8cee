/*
 * Shows a flat, sorted list of work breakdown items, each row with a checkbox whose state is
 * written into the item's selected flag. Callers supply two lists: setFullListWbs holds every item
 * so that parents can be found by id, and setWbsItems holds the rows to show. Rows without their
 * own short name get one built from their ancestor names. getSelectedWbsList then reads back the
 * flags that the checkbox and row clicks set.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.WbsItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class WbsItemAdapter extends RecyclerView.Adapter<WbsItemAdapter.ActivityViewHolder>{
    /**
     * Rows in display order; setWbsItems replaces the contents and sorts them.
     */
    private List<WbsItem> workBreakdownItems;
    private final Context context;
    /**
     * Lookup pool for getWbsParentList; it is never shown directly.
     */
    private List<WbsItem> fullListWbs;
    public WbsItemAdapter(Context context) {
        this.context = context;
        this.workBreakdownItems = new ArrayList<>();
        this.fullListWbs = new ArrayList<>();
    }
    /**
     * Copies the list without notifying the view, so call it before setWbsItems or a later rebind
     * to get full ancestor names.
     */
    public void setFullListWbs(List<WbsItem> lstWbs){
        this.fullListWbs.clear();
        this.fullListWbs.addAll(lstWbs);
    }
    public void setWbsItems(List<WbsItem> workBreakdownItems) {
        this.workBreakdownItems.clear();
        this.workBreakdownItems.addAll(workBreakdownItems);
        Collections.sort(this.workBreakdownItems, new WbsSortByHierarchy());
        notifyDataSetChanged();
    }
    /**
     * Every item needs a non-null hierarchy. Paths are compared segment by segment over their
     * common length as numbers, e.g. "1:2:0" before "1:10:0" (2 - 10 = -8). Non-numeric segments are
     * skipped. If those match, the shorter path comes first; fully equal ones fall back to id order.
     */
    private static class WbsSortByHierarchy implements Comparator<WbsItem>{
        @Override
        public int compare(WbsItem wbs1, WbsItem wbs2) {
            String[]hierarchy1 = wbs1.getHierarchy().split(":");
            String[]hierarchy2 = wbs2.getHierarchy().split(":");
            {
                for (int i = 0; i < Math.min(hierarchy1.length, hierarchy2.length); i++){
                    try {
                        int ord1 = Integer.parseInt(hierarchy1[i]);
                        int ord2 = Integer.parseInt(hierarchy2[i]);
                        if (ord1 != ord2){
                            return ord1 - ord2;
                        }
                    }
                    catch (NumberFormatException ex){}
                }
            }
            if (hierarchy1.length != hierarchy2.length){
                return hierarchy1.length - hierarchy2.length;
            }
            return wbs1.getId() - wbs2.getId();
        }
    }
    @NonNull
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wbsitem, parent, false);
        return new ActivityViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final ActivityViewHolder holder, int position) {
        // Hierarchy text, when present, is shown as hierarchy, a slash and a short name, e.g.
        // "1:2:0/Pump".
        final WbsItem item = workBreakdownItems.get(position);
        if (TextUtils.isEmpty(item.getHierarchy())){
            holder.tvWbsName.setText(item.getName());
        }
        else {
            String shortName;
            if (item.getShortName() != null && !item.getShortName().isEmpty()){
                shortName = item.getShortName();
            }
            else {
                // No short name is stored, so one is built from the ancestor chain in fullListWbs.
                shortName = getDisplayName(item);
            }

            String display = String.format("%s/%s",item.getHierarchy(),shortName);
            holder.tvWbsName.setText(display);
        }
        // The listener is replaced before setChecked below; a recycled holder would otherwise
        // still carry the previous item's listener, and setChecked would write this row's state
        // into that other item.
        holder.checkBoxSelect.setOnCheckedChangeListener((compoundButton, b) -> {
            item.setSelected(b);
            holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, holder.checkBoxSelect.isChecked() ? R.color.selected_company : R.color.white));
        });
        holder.checkBoxSelect.setChecked(item.isSelected());
        // Sets the colour directly as well, because setChecked fires no listener when the state
        // does not change.
        if (!item.isSelected()){
            holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
        else {
            holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_company));
        }
        // A tap anywhere on the row flips the checkbox, and the checked listener above then stores
        // the new value in the item.
        holder.rlActivity.setOnClickListener(view -> {
            holder.checkBoxSelect.setChecked(!holder.checkBoxSelect.isChecked());
            holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, holder.checkBoxSelect.isChecked() ? R.color.selected_company : R.color.white));
        });
    }

    /**
     * Joins ancestor names and then the item name with the wbs_names_separator string. Ancestors
     * are looked up in fullListWbs, so that list must be set before binding. They are listed root
     * first.
     */
    private String getDisplayName(WbsItem wbs) {
        // Stays empty for root items (parentId 0), so the item's own name is returned unchanged.
        List<WbsItem> lstWbsParent = new ArrayList<>();
        if (wbs.getParentId() != 0){
            // getWbsParentList fills and returns this same list, so addAll doubles its entries;
            // the LinkedHashSet below drops the copies.
            lstWbsParent.addAll(getWbsParentList(wbs,lstWbsParent));
            Set<WbsItem> uniqueParents = new LinkedHashSet<>(lstWbsParent);
            lstWbsParent = new ArrayList<>(uniqueParents);
            // getWbsParentList collects the nearest parent first, so reversing puts the root at
            // the front.
            Collections.reverse(lstWbsParent);
        }
        if (lstWbsParent.size() == 0){
            return wbs.getName();
        }
        String fullName = "";
        for (int i = 0; i < lstWbsParent.size(); i++){
            // With ancestors Site and Block the result is "Site" + separator + "Block" + separator
            // + the item name.
            fullName += lstWbsParent.get(i).getName() + context.getString(R.string.wbs_names_separator);
        }
        fullName += wbs.getName();
        return fullName;
    }
    /**
     * Walks up one parent per recursion by scanning fullListWbs for an id equal to parentId. It
     * stops at parentId 0 or at a parent id that is not in the list, and returns lst with the
     * nearest ancestor first.
     */
    private List<WbsItem> getWbsParentList(WbsItem wbs, List<WbsItem> lst) {
        if (wbs.getParentId() == 0){
            return lst;
        }
        for (WbsItem item : fullListWbs){
            if (wbs.getParentId() == item.getId()){
                // The contains check skips an item already in lst.
                if (!lst.contains(item)){
                    lst.add(item);
                }
                return getWbsParentList(item,lst);
            }
        }
        return lst;
    }
    @Override
    public int getItemCount() {
        return workBreakdownItems.size();
    }

    /**
     * Reads the selected flags on the shown rows only, not on fullListWbs.
     */
    public List<WbsItem> getSelectedWbsList(){
        List<WbsItem> selectedList = new ArrayList<>();
        for (WbsItem wbs : workBreakdownItems){
            if (wbs.isSelected()){
                selectedList.add(wbs);
            }
        }
        return selectedList;
    }
    /**
     * Holder for one row; its fields are filled by ButterKnife.bind from the item_wbsitem layout.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_wbs_item)
        TextView tvWbsName;
        @BindView(R.id.iv_select)
        ImageView ivIcon;
        @BindView(R.id.rl_activity)
        LinearLayout rlActivity;
        @BindView(R.id.checkbox_select)
        CheckBox checkBoxSelect;
        public ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This adapter always selects by checkbox, so the icon stays hidden and the checkbox
            // stays shown for every row.
            ivIcon.setVisibility(View.GONE);
            checkBoxSelect.setVisibility(View.VISIBLE);
        }
    }
}
