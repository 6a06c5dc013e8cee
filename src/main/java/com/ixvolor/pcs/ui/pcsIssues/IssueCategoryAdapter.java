/*
 * Keeps its own list of category references, draws each row's tick from the category's check flag,
 * and pushes the tapped category into a PublishProcessor without changing any state itself. The
 * subscriber decides the choice and calls setChecked, which rewrites the flag on every held
 * category and redraws all rows.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of issue categories for the picker dialog of IssueDetailView. A tap is
 * emitted through getOnClickSetting; the screen then marks the choice with setChecked.
 */
public class IssueCategoryAdapter extends RecyclerView.Adapter<IssueCategoryAdapter.CategoryViewHolder> {

    private final List<IssueCategory> categories = new ArrayList<>();
    /**
     * A PublishProcessor only delivers to current subscribers, so a tap made before anyone
     * subscribes is lost.
     */
    private final PublishProcessor<IssueCategory> onClickSetting = PublishProcessor.create();

    /**
     * Copies the references into the adapter's own list.
     */
    public void setSettingList(List<IssueCategory> list) {
        categories.clear();
        // Only the list is copied; the IssueCategory objects are shared, so setChecked changes
        // flags the caller also sees.
        categories.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Marks only the given category as checked, matched by id.
     */
    public void setChecked(IssueCategory checked) {
        for (IssueCategory category : categories) {
            // For ids 1, 2 and 3 with checked id 2, the flags become false, true and false; a null
            // argument clears every flag.
            category.setCheck(checked != null && category.getId() == checked.getId());
        }
        // The whole list is redrawn, because any row's tick may have flipped.
        notifyDataSetChanged();
    }

    /**
     * The same processor is returned on every call, so all subscribers see the same taps.
     */
    public PublishProcessor<IssueCategory> getOnClickSetting() {
        return onClickSetting;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issue_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        IssueCategory category = categories.get(position);
        holder.tvCategoryName.setText(category.getName());
        // INVISIBLE keeps the tick's space, so names stay aligned whether or not a row is checked.
        holder.ivCheck.setVisibility(category.isCheck() ? View.VISIBLE : View.INVISIBLE);
        // The listener is set again on each bind, so a recycled holder emits the category it now
        // shows.
        holder.itemView.setOnClickListener(v -> onClickSetting.onNext(category));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;
        @BindView(R.id.iv_check)
        ImageView ivCheck;

        CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The tick is built once per holder and only shown or hidden on bind.
            ivCheck.setImageDrawable(new IconicsDrawable(itemView.getContext(), GoogleMaterial.Icon.gmd_check)
                    .color(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary)).sizeDp(20));
        }
    }
}
