/*
 * Shows work breakdown items one hierarchy level at a time as a drill-down list. setFullListWbs
 * sorts "functional" items into per-level lists keyed by depth, then shows level 0. Tapping a row
 * above the deepest level descends to the children that share the tapped row's hierarchy prefix.
 * At the deepest level, taps toggle selection instead, and backToPreviousLevel climbs back up.
 * currentLevel, selectedHierarchy and lvlListMap are shared by binding, clicks and navigation.
 * Every row click is also published on onWbsItemClick.
 */
package com.ixvolor.pcs.ui.pcsActivity;

import android.content.Context;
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

import com.blankj.utilcode.util.StringUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.WbsItem;
import com.ixvolor.pcs.utils.AppUtils;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class WbsItemAdapterLayered extends RecyclerView.Adapter<WbsItemAdapterLayered.ActivityViewHolder> {
    private List<WbsItem> workBreakdownItems;
    private final Context context;
    /**
     * Depth index (0 to maximumLevel) mapped to the items sorted into that level.
     */
    private Map<Integer, List<WbsItem>> lvlListMap;
    private int currentLevel;
    /**
     * Deepest level index; a row is selectable only when currentLevel equals it.
     */
    private int maximumLevel;
    /**
     * Hierarchy of the row last tapped to descend; deeper levels are filtered by its leading
     * segments.
     */
    private String selectedHierarchy;
    private PublishProcessor<WbsItem> onWbsItemClick;

    WbsItemAdapterLayered(Context context) {
        this.context = context;
        this.workBreakdownItems = new ArrayList<>();
        onWbsItemClick = PublishProcessor.create();
        currentLevel = 0;
    }

    void setFullListWbs(List<WbsItem> lstWbs) {
        // An empty list only shows a toast, so the levels and the shown rows keep their earlier
        // state.
        if (lstWbs.size() == 0) {
            AppUtils.showToast(context, context.getString(R.string.message_wbs_list_is_empty));
            return;
        }
        // Depth is taken from the first item alone: "1:0:0" splits into 3 segments, giving
        // maximumLevel 2.
        String wbsHierarchy = lstWbs.get(0).getHierarchy();
        String[] splitHierarchy = wbsHierarchy.split(":");
        maximumLevel = splitHierarchy.length - 1;
        distributeWbsListWithLevel(lstWbs, maximumLevel);
        setWbsItems(lvlListMap.get(0));
    }

    public PublishProcessor<WbsItem> getOnWbsItemClick() {
        return onWbsItemClick;
    }

    int getCurrentLevel() {
        return currentLevel;
    }

    /**
     * Re-filters with the selectedHierarchy saved at the latest descent. Going from level 2 back
     * to 1 with "1:2:0" lists the level-1 items whose first segment is "1".
     */
    void backToPreviousLevel() {
        if (currentLevel > 0) {
            currentLevel--;
            List<WbsItem> items = getCurrentLayerWbsItems();
            setWbsItems(items);
        }
    }

    private void distributeWbsListWithLevel(List<WbsItem> wbsList, int level) {
        lvlListMap = new HashMap<>();
        // A single-segment hierarchy stores the whole list, unfiltered and unsorted, as level 0.
        if (level == 0) { // Case where there is no hierarchy present
            lvlListMap.put(0, wbsList);
            return;
        }
        for (int i = 0; i <= level; i++) {
            List<WbsItem> layerItem = new ArrayList<>();
            for (WbsItem item : wbsList) {
                // Rows with a null name, or a type other than "functional", appear on no level;
                // getType must not return null.
                if (item.getName() == null || !item.getType().equals("functional")) {
                    continue;
                }
                String[] splitStr = item.getHierarchy().split(":");
                List<String> splitList = Arrays.asList(splitStr);
                // The deepest level takes any item whose last segment is non-zero, e.g. "1:2:3" at
                // level 2.
                if (i == level) {
                    if (!splitList.get(i).equals("0")) {
                        layerItem.add(item);
                    }
                } else if (splitList.size() > i + 1) {
                    if (!splitList.get(i).equals("0") && splitList.get(i + 1).equalsIgnoreCase("0")) {
                        layerItem.add(item);
                    }
                }
            }
            Collections.sort(layerItem, new WbsSortByHierarchy());
            lvlListMap.put(i, layerItem);
        }
    }

    /**
     * Unlike WbsItemAdapter, this does not sort, because the lists from lvlListMap are already
     * sorted per level.
     */
    void setWbsItems(List<WbsItem> workBreakdownItems) {
        this.workBreakdownItems.clear();
        this.workBreakdownItems.addAll(workBreakdownItems);
        notifyDataSetChanged();
    }

    /**
     * Segments are compared as numbers only when both paths have the same segment count, e.g.
     * "1:2:0" before "1:10:0" (2 - 10 = -8). A non-numeric segment is skipped. Any other case,
     * including equal paths, falls back to id order.
     */
    static class WbsSortByHierarchy implements Comparator<WbsItem> {
        @Override
        public int compare(WbsItem wbs1, WbsItem wbs2) {
            String[] hierarchy1 = wbs1.getHierarchy().split(":");
            String[] hierarchy2 = wbs2.getHierarchy().split(":");
            if (hierarchy1.length == hierarchy2.length) {
                for (int i = 0; i < hierarchy1.length; i++) {
                    try {
                        int ord1 = Integer.parseInt(hierarchy1[i]);
                        int ord2 = Integer.parseInt(hierarchy2[i]);
                        if (ord1 != ord2) {
                            return ord1 - ord2;
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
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
        final WbsItem item = workBreakdownItems.get(position);

        // A row missing either its name or its hierarchy shows blank text.
        if (StringUtils.isEmpty(item.getName()) || StringUtils.isEmpty(item.getHierarchy())) {
            holder.tvWbsName.setText("");
        } else {
            String wbsName = item.getName();
            String shortName;
            if (item.getShortName() != null && !item.getShortName().isEmpty()) {
                shortName = item.getShortName();
            } else shortName = wbsName;
            // Hierarchy and name are separated by a space here, e.g. "1:2:0 Pump".
            String display = String.format("%s %s", item.getHierarchy(), shortName);
            holder.tvWbsName.setText(display);
        }


        // Above the deepest level, rows that have children show the drill-in icon, and childless
        // rows show a checkbox.
        if (currentLevel < maximumLevel) {
            if (hasChildWbs(item)) {
                holder.checkBoxSelect.setVisibility(View.GONE);
                holder.ivIcon.setVisibility(View.VISIBLE);
            } else {
                holder.checkBoxSelect.setVisibility(View.VISIBLE);
                holder.ivIcon.setVisibility(View.GONE);
            }

        } else {
            holder.checkBoxSelect.setVisibility(View.VISIBLE);
            holder.ivIcon.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked so a recycled holder cannot write into its
        // previous item. Above the deepest level, checking changes only the box, never the item or
        // the colour.
        holder.checkBoxSelect.setOnCheckedChangeListener((compoundButton, b) -> {
            if (currentLevel == maximumLevel) {
                item.setSelected(b);
                holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, holder.checkBoxSelect.isChecked() ? R.color.selected_company : R.color.white));
            }
        });

        holder.checkBoxSelect.setChecked(item.isSelected());
        if (!item.isSelected()) {
            holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, R.color.selected_company));
        }

        holder.rlActivity.setOnClickListener(view -> {
            if (currentLevel < maximumLevel) {
                // Saved before currentLevel++ so that getCurrentLayerWbsItems filters the new
                // level by this row's prefix.
                selectedHierarchy = item.getHierarchy();
                currentLevel++;
                List<WbsItem> items = getCurrentLayerWbsItems();
                // Clears any earlier selection on the layer being entered, so each visit starts
                // unselected.
                for (WbsItem itemWbs : items) {
                    itemWbs.setSelected(false);
                }
                setWbsItems(items);
            } else {
                holder.checkBoxSelect.setChecked(!holder.checkBoxSelect.isChecked());
                holder.rlActivity.setBackgroundColor(ContextCompat.getColor(context, holder.checkBoxSelect.isChecked() ? R.color.selected_company : R.color.white));
            }
            // Emitted after any level change, so a subscriber calling getCurrentLevel sees the new
            // level.
            onWbsItemClick.onNext(item);
        });
    }

    /**
     * True when some item on the next level names this item as its parent. It is only called below
     * maximumLevel, where that level list exists; requireNonNull would throw if it were absent.
     */
    private boolean hasChildWbs(WbsItem item) {
        List<WbsItem> wbsList = new ArrayList<>();
        List<WbsItem> checkingList = lvlListMap.get(currentLevel + 1);
        for (WbsItem wbs : Objects.requireNonNull(checkingList)) {
            if (wbs.getParentId() == item.getId()) {
                wbsList.add(wbs);
            }
        }
        return wbsList.size() != 0;
    }

    /**
     * Level 0 returns the stored list itself. A deeper level keeps the items whose first
     * currentLevel segments equal those of selectedHierarchy: with "1:0:0" at level 1, "1:2:0" is
     * kept and "2:1:0" is dropped. If the level is deeper than selectedHierarchy has segments, the
     * result is empty.
     */
    List<WbsItem> getCurrentLayerWbsItems() {
        if (currentLevel == 0) {
            return lvlListMap.get(currentLevel);
        }
        String[] parentSplitHierarchy = selectedHierarchy.split(":"); // parent layer
        List<WbsItem> currentLayerItems = new ArrayList<>();
        if (currentLevel <= parentSplitHierarchy.length && lvlListMap.get(currentLevel) != null) {
            for (WbsItem item : Objects.requireNonNull(lvlListMap.get(currentLevel))) {
                String[] childHierarchy = item.getHierarchy().split(":");
                boolean canAdd = false;
                if (item.getName() != null && item.getType().equals("functional")) {
                    if (currentLevel > 0 && currentLevel <= childHierarchy.length) {
                        // canAdd ends true only if every compared segment matches; the first
                        // mismatch breaks out with false.
                        for (int i = 0; i < currentLevel; i++) {
                            if (childHierarchy[i].equals(parentSplitHierarchy[i])) {
                                canAdd = true;
                            } else {
                                canAdd = false;
                                break;
                            }
                        }
                        if (canAdd) {
                            currentLayerItems.add(item);
                        }
                    }
                }
            }
        }
        return currentLayerItems;
    }

    @Override
    public int getItemCount() {
        return workBreakdownItems.size();
    }

    /**
     * Only the currently shown layer is scanned, so selections on other levels are not returned.
     */
    List<WbsItem> getSelectedWbsList() {
        List<WbsItem> selectedList = new ArrayList<>();
        for (WbsItem wbs : workBreakdownItems) {
            if (wbs.isSelected()) {
                selectedList.add(wbs);
            }
        }
        return selectedList;
    }

    /**
     * Icon and checkbox visibility are not set here; onBindViewHolder sets them on every bind.
     */
    static class ActivityViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wbs_item)
        TextView tvWbsName;
        @BindView(R.id.iv_select)
        ImageView ivIcon;
        @BindView(R.id.rl_activity)
        LinearLayout rlActivity;
        @BindView(R.id.checkbox_select)
        CheckBox checkBoxSelect;

        ActivityViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
