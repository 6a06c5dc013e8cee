/*
 * Shows Unit items as rows of a RecyclerView slide menu and reports taps through three
 * PublishSubjects: one for the settings icon, one for the whole row and one for the unpair icon.
 * Callers subscribe through the getters and feed data with setUnits, addUnit, addUnits or
 * removeUnit. setCurrentUnit must be called before rows are bound, because binding compares each
 * row's id with the current unit to pick its background. The list given to the constructor is
 * stored and changed in place.
 */
package com.ixvolor.pcs.ui.slideMenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.utils.AppUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class SlideMenuAdapter extends RecyclerView.Adapter<SlideMenuAdapter.SlideMenuViewHolder> {

    private Context context;
    private LayoutInflater inflate;
    private List<Unit> unitList;
    private Unit currentUnit;
    /**
     * A PublishSubject does not replay, so a subscriber only sees taps made after it subscribed.
     */
    private PublishSubject<Unit> onClickSetting;
    private PublishSubject<Unit> onClickItem;
    private PublishSubject<Unit> onClickUnpair;
    private boolean signedIn;

    /**
     * The list is kept by reference, so the add, set and remove methods also change the caller's
     * list.
     */
    public SlideMenuAdapter(Context context, List<Unit> unitList) {
        this.context = context;
        this.unitList = unitList;
        this.inflate = LayoutInflater.from(context);
        this.onClickSetting = PublishSubject.create();
        this.onClickItem = PublishSubject.create();
        this.onClickUnpair = PublishSubject.create();
    }

    public PublishSubject<Unit> getOnClickItem() {
        return onClickItem;
    }

    public PublishSubject<Unit> getOnClickSetting() {
        return onClickSetting;
    }

    public PublishSubject<Unit> getOnClickUnpair() {
        return onClickUnpair;
    }

    @NonNull
    @Override
    public SlideMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflate.inflate(R.layout.item_slidemenu, parent, false);
        return new SlideMenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlideMenuViewHolder holder, int position) {
        // Listeners are set again on every bind, so a recycled holder emits the unit now at this
        // position and not the one it showed before.
        Unit unit = unitList.get(position);
        // A name that fails AppUtils.validateString shows as blank, so a recycled row never keeps
        // the previous unit's name.
        if (AppUtils.validateString(unit.getName())) {
            holder.tvName.setText(unit.getName());
        } else {
            holder.tvName.setText("");
        }
        holder.ivSetting.setOnClickListener(view -> onClickSetting.onNext(unit));
        holder.rootView.setOnClickListener(view -> onClickItem.onNext(unit));
        updateSite(holder, unit);
        adjustListBackground(holder, unit);
        holder.unPairBtn.setOnClickListener(view -> onClickUnpair.onNext(unit));
    }

    /**
     * Shows the unit's site name; the row is hidden only for a null unit and keeps its space when
     * hidden.
     */
    private void updateSite(SlideMenuViewHolder holder, Unit unit) {
        if (unit != null) {
            holder.tvLastUpdate.setText(unit.getSiteName());
        } else {
            holder.tvLastUpdate.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * A row whose id equals currentUnit's id (compared with ==) gets the light gray background and
     * every other row gets white. Both branches set a colour so that recycled rows reset.
     */
    private void adjustListBackground(SlideMenuViewHolder holder, Unit unit) {
        if (currentUnit.getId() == unit.getId()) {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_light_color));
        } else {
            holder.rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        }
    }

    private void setBackground(View view, boolean status) {
        view.setBackgroundResource(status ? R.color.gray_light_color : R.color.white);
    }

    /**
     * Stores the flag, then rebinds every row.
     */
    public void setSignedIn(boolean signedIn) {
        this.signedIn = signedIn;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return unitList.size();
    }

    /**
     * Merges each incoming unit. A unit equal by equals() to a listed one replaces it in place.
     * Otherwise it is appended only if no listed unit has its id. Example with list [A id 1, B id
     * 2]: B2 equal to B replaces index 1, C with id 2 but not equal to B is dropped, and D with id
     * 3 is appended at index 2.
     */
    public void addUnits(List<Unit> unitList) {
        for (Unit unit : unitList) {
            if (!this.unitList.contains(unit)) {
                if (!checkExist(unit)) {
                    this.unitList.add(unit);
                    // After add, the new row sits at size minus one.
                    notifyItemInserted(this.unitList.size() - 1);
                }
            } else {
                int index = this.unitList.indexOf(unit);
                this.unitList.set(index, unit);
                notifyItemChanged(index);
            }
        }
    }

    /**
     * Uses the same rule as addUnits, for a single unit.
     */
    public void addUnit(Unit unit) {
        if (!this.unitList.contains(unit)) {
            if (!checkExist(unit)) {
                this.unitList.add(unit);
                notifyItemInserted(this.unitList.size() - 1);
            }
        } else {
            int index = this.unitList.indexOf(unit);
            this.unitList.set(index, unit);
            notifyItemChanged(index);
        }
    }

    // True if a unit with the same id is already listed.
    private boolean checkExist(Unit unit) {
        for (Unit item : this.unitList) {
            if (item.getId() == unit.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clear plus addAll keeps the same list object, and a full refresh is used because any
     * position may have changed.
     */
    public void setUnits(List<Unit> unitList) {
        this.unitList.clear();
        this.unitList.addAll(unitList);
        notifyDataSetChanged();
    }

    /**
     * The index is read before removal, because the notification must name the position the row
     * held.
     */
    public void removeUnit(Unit unit) {
        int index = unitList.indexOf(unit);
        unitList.remove(unit);
        notifyItemRemoved(index);
    }

    public Unit getCurrentUnit() {
        return currentUnit;
    }

    /**
     * Redraws all rows because the highlighted row can move to any position.
     */
    public void setCurrentUnit(Unit currentUnit) {
        this.currentUnit = currentUnit;
        notifyDataSetChanged();
    }

    public class SlideMenuViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.root_view)
        ConstraintLayout rootView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_last_update)
        TextView tvLastUpdate;
        @BindView(R.id.btn_settings)
        ImageView ivSetting;

        @BindView(R.id.un_pair_btn)
        ImageView unPairBtn;

        public SlideMenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
