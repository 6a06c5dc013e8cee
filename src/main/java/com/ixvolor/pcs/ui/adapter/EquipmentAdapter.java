/*
 * Shows one row per equipment assignment and reports edits to the caller through two processors
 * instead of changing data itself. setList replaces the rows, dropping any flagged as deleted.
 * equipmentType selects which of the working, standby or breakdown counts every row shows and
 * edits. Each holder watches its number field. After a short debounce it emits the equipment and
 * the parsed value on onEquipmentChanged, but only when the value differs from the shown count.
 * Swipe-to-delete and long-press confirmation both emit on onDeleteClick, and the caller is
 * expected to call deleteEquipment or updateEquipment afterwards.
 */
package com.ixvolor.pcs.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.utils.NumberUtils;
import com.ixvolor.pcs.utils.inputfilter.InputFilterDecimalPoint;
import com.ixvolor.pcs.utils.inputfilter.InputFilterNumberMinMax;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.mikepenz.iconics.view.IconicsImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class EquipmentAdapter extends RecyclerView.Adapter<EquipmentAdapter.ViewHolder> {

    /**
     * Emits the row's equipment paired with the newly typed count for the current equipmentType.
     */
    private final PublishProcessor<Pair<ActivityEquipment, Double>> onEquipmentChanged = PublishProcessor.create();
    private List<ActivityEquipment> equipmentList;
    private Context context;
    private Activity activity;
    private final ViewBinderHelper viewBinderHelper;
    private final PublishProcessor<ActivityEquipment> onDeleteClick;
    /**
     * Holds every holder's text-change subscription, so they are tied to the adapter rather than
     * to a single bind.
     */
    private CompositeDisposable compositeDisposable;
    private boolean onlyForDisplay;
    /**
     * One of the ActivityEquipment STATUS_*_INT constants; any other value makes every row show 0.
     */
    private int equipmentType;

    public EquipmentAdapter(Activity activity, boolean onlyForDisplay) {
        this.activity = activity;
        this.onlyForDisplay = onlyForDisplay;
        equipmentList = new ArrayList<>();
        viewBinderHelper = new ViewBinderHelper();
        // Opening one row's delete action closes any other row that is open.
        viewBinderHelper.setOpenOnlyOne(true);
        onDeleteClick = PublishProcessor.create();
        compositeDisposable = new CompositeDisposable();
        equipmentType = ActivityEquipment.STATUS_WORKING_INT;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    /**
     * Every visible row must rebind because the shown count and the minus alpha both depend on the
     * selected type.
     */
    public void setEquipmentType(int activeTab) {
        this.equipmentType = activeTab;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and leaves the current rows untouched. A non-null empty list
     * clears them.
     */
    public void setList(List<ActivityEquipment> equipmentList) {
        List<ActivityEquipment> newList = new ArrayList<>();
        if (equipmentList != null) {
            for (ActivityEquipment equipment : equipmentList) {
                if (equipment.getIsDeleted() != 1) {
                    newList.add(equipment);
                }
            }
            // The existing list instance is reused, so holders that read equipmentList keep seeing
            // the current data.
            this.equipmentList.clear();
            this.equipmentList.addAll(newList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context must be set before the ViewHolder is built, because the holder constructor uses
        // it to create its input filters.
        context = parent.getContext();
        View v = LayoutInflater.from(activity).inflate(R.layout.item_activity_equipment, parent, false);
        return new ViewHolder(v);
    }

    public PublishProcessor<ActivityEquipment> getOnDeleteClick() {
        return onDeleteClick;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActivityEquipment activityEquipment = equipmentList.get(position);
        holder.tvEquipment.setText(activityEquipment.getEquipment() == null ? "" : activityEquipment.getEquipment().getName());
        holder.tvCompany.setText(activityEquipment.getCompany() != null ? activityEquipment.getCompany().getName() : "");
        if (!onlyForDisplay) {
            // Keying by id keeps each item's open or closed swipe state with the item, not with
            // the recycled view.
            viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(activityEquipment.getId()));
            holder.lnDelete.setOnClickListener(view -> onDeleteClick.onNext(activityEquipment));
            holder.lnContainer.setOnLongClickListener(view -> {
                showAlertDialog(activityEquipment);
                // Returning false leaves the long click unconsumed after the dialog is shown.
                return false;
            });
            // The minus icon is dimmed to 0.2 when the current count is 0 or less.
            holder.ivMinus.setAlpha(getEquipmentCountOfType(activityEquipment, equipmentType) > 0 ? 1.0F : 0.2F);
            holder.swipeRevealLayout.setLockDrag(false);
        } else {
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.edtValue.setEnabled(false);
            holder.lnContainer.setEnabled(false);
            holder.swipeRevealLayout.setLockDrag(true);
        }
        // Locale.US forces a dot separator, so 3.5 becomes "3.50". The resulting text change
        // reaches the holder's watcher, which emits nothing because the parsed 3.5 equals the
        // stored count.
        holder.edtValue.setText(String.format(Locale.US, "%.2f", getEquipmentCountOfType(activityEquipment, equipmentType)));
        holder.lnContainer.setTag(activityEquipment);
    }

    private void showAlertDialog(ActivityEquipment activityEquipment) {
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the positive button emits; "No" just closes the dialog.
                if (i == DialogInterface.BUTTON_POSITIVE)
                    onDeleteClick.onNext(activityEquipment);
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Delete this equipment?").setPositiveButton("Yes", onClickListener)
                .setNegativeButton("No", onClickListener).show();
    }

    private double getEquipmentCountOfType(ActivityEquipment activityEquipment, int equipmentType) {
        switch (equipmentType) {
            case ActivityEquipment.STATUS_WORKING_INT:
                return activityEquipment.getWorkingCount();
            case ActivityEquipment.STATUS_STANDBY_INT:
                return activityEquipment.getStandbyCount();
            case ActivityEquipment.STATUS_BREAKDOWN_INT:
                return activityEquipment.getBreakdownCount();
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return equipmentList.size();
    }

    public void swapEquipment(int fromPosition, int toPosition) {
        Collections.swap(equipmentList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * indexOf relies on ActivityEquipment.equals. An item that is not found is ignored.
     */
    public void deleteEquipment(ActivityEquipment equipment) {
        int position = equipmentList.indexOf(equipment);
        if (position >= 0) {
            equipmentList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public PublishProcessor<Pair<ActivityEquipment, Double>> getOnEquipmentChanged() {
        return onEquipmentChanged;
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void updateEquipment(ActivityEquipment equipmentItem) {
        updateEquipment(equipmentItem, false);
    }

    /**
     * With notify false the row is not rebound, which suits a value the user is still typing into
     * that row.
     */
    public void updateEquipment(ActivityEquipment activityEquipment, boolean notify) {
        int position = equipmentList.indexOf(activityEquipment);
        if (position != -1) {
            equipmentList.set(position, activityEquipment);
            if (notify) notifyItemChanged(position);
        }
    }

    public ActivityEquipment getItem(int index) {
        return equipmentList.get(index);
    }

    /**
     * Inner rather than static so the holder can read the adapter's list, context, type and
     * processors.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_equipment_name)
        TextView tvEquipment;
        @BindView(R.id.tv_company_name)
        TextView tvCompany;
        @BindView(R.id.iv_minus)
        IconicsImageView ivMinus;
        @BindView(R.id.iv_plus)
        IconicsImageView ivPlus;
        @BindView(R.id.edt_value)
        EditText edtValue;
        @BindView(R.id.ln_container)
        LinearLayout lnContainer;
        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.ln_delete)
        LinearLayout lnDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // debounce delivers on a background scheduler, so observeOn moves the work to the main
            // thread before views are touched. skipInitialValue stops a freshly built holder from
            // emitting.
            compositeDisposable.add(RxTextView.textChanges(edtValue)
                    .skipInitialValue()
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .map(CharSequence::toString)
                    .map(NumberUtils::parseDouble)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(value -> {
                        String current = edtValue.getText().toString();
                        // Minus is dimmed when the field is empty or the value is 0 or less. Plus
                        // is dimmed only once a non-empty value reaches 999999, the upper bound
                        // named in the range message.
                        ivMinus.setAlpha(current.length() <= 0 || value <= 0.0 ?
                                0.2F :
                                1.0F);
                        ivPlus.setAlpha(current.length() == 0 || value < 999999.0 ?
                                1.0F :
                                0.2F);
                    })
                    .subscribe(value -> {
                        // The holder can be detached or removed during the 100 ms debounce, so a
                        // stale position is skipped.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        final ActivityEquipment equipment = equipmentList.get(getAdapterPosition());
                        // Prevents an echo emit when the text was set by onBindViewHolder to the
                        // stored count.
                        if (getEquipmentCountOfType(equipment, equipmentType) != value) {
                            onEquipmentChanged.onNext(new Pair<>(equipmentList.get(getAdapterPosition()), value));
                        }
                    }));
            // Both filters need a Context for their messages, which is why context is assigned
            // before this constructor runs.
            edtValue.setFilters(new InputFilter[]{
                    new InputFilterNumberMinMax(context, String.format(context.getString(R.string.invalid_input_out_of_range), 0, 999999), Consts.CUSTOM_INPUT_FIELD_MIN, Consts.CUSTOM_INPUT_FIELD_MAX),
                    new InputFilterDecimalPoint(context, String.format(context.getString(R.string.invalid_input_decimal), 2))});
        }

        @OnClick({R.id.iv_minus, R.id.iv_plus})
        public void updateManpower(View view) {
            String current = edtValue.getText().toString();
            // An empty field is reset to "0.00" whichever icon was tapped, rather than being
            // stepped.
            if (current.length() == 0) {
                edtValue.setText("0.00");
            } else {
                if (view.getId() == R.id.iv_minus) {
                    // NumberUtils.adjustValue steps the current text by -1.0 or +1.0, and the
                    // result is reformatted to two decimals in Locale.US. The text change then
                    // flows through the debounced watcher above.
                    edtValue.setText(String.format(Locale.US, "%.2f", Double.parseDouble(NumberUtils.adjustValue(current, -1.0))));
                } else {
                    edtValue.setText(String.format(Locale.US, "%.2f", Double.parseDouble(NumberUtils.adjustValue(current, 1.0))));
                }
            }
        }
    }
}
