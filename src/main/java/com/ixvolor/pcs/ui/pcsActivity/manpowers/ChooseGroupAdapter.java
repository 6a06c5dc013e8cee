/*
 * Shows Group rows in a RecyclerView and lets the user turn each row's selection on or off by
 * tapping it. The selection flag is kept on the Group objects themselves, not on the views, so
 * getSelectedGroupList reads it back from the adapter's list. setList replaces the rows that are
 * shown. onBindViewHolder colours each row from the flag and adds a click listener that changes
 * the flag and the colour together.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Group;

import java.util.ArrayList;
import java.util.List;

public class ChooseGroupAdapter extends RecyclerView.Adapter<ChooseGroupAdapter.ViewHolder> {
    /**
     * Holds references to the caller's Group objects, so a tap here changes the selection on those
     * same objects.
     */
    private List<Group> mList = new ArrayList<>();
    private Context context;

    public void setList(List<Group> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context saved here is used by onBindViewHolder to look up colours, so binding
        // depends on a holder having been created first.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Group group = mList.get(position);
        holder.tvTitle.setText(group.getName());
        // The colour is set on every bind because a recycled row would otherwise keep the
        // background of the group it showed before.
        holder.rlManpowerTemplate.setBackgroundColor(
                group.isSelected() ? ContextCompat.getColor(context, R.color.selected_company) : ContextCompat.getColor(context, R.color.white));
        holder.rlManpowerTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's group, so a tap changes the flag of the group
                // bound at that moment.
                if (group.isSelected()) {
                    group.setSelected(false);
                    holder.rlManpowerTemplate.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.white));
                } else {
                    group.setSelected(true);
                    holder.rlManpowerTemplate.setBackgroundColor(
                            ContextCompat.getColor(context, R.color.selected_company));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Returns a new list in display order and is empty when nothing is selected. Only groups
     * currently in mList are checked, so selected groups hidden by a search filter are left out.
     */
    public List<Group> getSelectedGroupList() {
        List<Group> listSelected = new ArrayList<>();
        for (Group item : mList) {
            if (item.isSelected()) {
                listSelected.add(item);
            }
        }
        return listSelected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.rl_resource_template)
        RelativeLayout rlManpowerTemplate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
