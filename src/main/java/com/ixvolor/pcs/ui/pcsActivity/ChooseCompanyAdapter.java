package com.ixvolor.pcs.ui.pcsActivity;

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
import com.ixvolor.pcs.data.models.Company;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Lists companies for multi-selection. The selection is kept by company id in the adapter, so a
 * company stays chosen while a search hides it.
 */
public class ChooseCompanyAdapter extends RecyclerView.Adapter<ChooseCompanyAdapter.ViewHolder> {
    private final List<Company> companies = new ArrayList<>();
    /**
     * Chosen companies in the order they were tapped.
     */
    private final Map<Integer, Company> selectedCompanies = new LinkedHashMap<>();

    /**
     * Copies the references into the adapter's own list; the selection is kept.
     */
    public void setList(List<Company> list) {
        companies.clear();
        companies.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * A new list, in the order of selection; empty, never null, when nothing is chosen.
     */
    public List<Company> getSelectedCompanies() {
        return new ArrayList<>(selectedCompanies.values());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_resource, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Company company = companies.get(position);
        holder.tvTitle.setText(company.getName());
        holder.showSelected(selectedCompanies.containsKey(company.getId()));
        // Reassigned on every bind, so a recycled row always toggles the company it shows.
        holder.rlCompany.setOnClickListener(v -> {
            if (selectedCompanies.containsKey(company.getId())) {
                selectedCompanies.remove(company.getId());
                holder.showSelected(false);
            } else {
                selectedCompanies.put(company.getId(), company);
                holder.showSelected(true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.rl_resource_template)
        RelativeLayout rlCompany;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void showSelected(boolean selected) {
            rlCompany.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                    selected ? R.color.selected_company : R.color.white));
        }
    }
}
