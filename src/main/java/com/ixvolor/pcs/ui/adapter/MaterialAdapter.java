/*
 * Shows an activity's materials as swipeable rows and turns row edits into events for the owning
 * screen. The screen loads rows with setList, picks the shown quantity with setMaterialType, and
 * after handling an event syncs the list through deleteMaterial or updateMaterial. Each holder's
 * text stream, the delete tap and the plus and minus steppers share materialList and materialType
 * with the binding code. onCreateViewHolder must set context before a holder is built, because the
 * holder's input filters read it.
 */
package com.ixvolor.pcs.ui.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.ixvolor.pcs.data.models.ActivityMaterial;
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

/**
 * Rows of an activity's materials. The material type picks the quantity every row shows and
 * edits: MATERIAL_ARRIVAL_QUANTITY (13) or MATERIAL_AMOUNT_USED (14). Edits and delete taps are
 * emitted through PublishProcessors rather than handled here.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {

    private static final int MATERIAL_ARRIVAL_QUANTITY = 13;
    private static final int MATERIAL_AMOUNT_USED = 14;

    /**
     * PublishProcessors replay nothing, so only subscribers already attached when an edit or tap
     * happens receive it.
     */
    private final PublishProcessor<Pair<ActivityMaterial, Double>> onMaterialChanged = PublishProcessor.create();
    private final PublishProcessor<ActivityMaterial> onDeleteClick = PublishProcessor.create();
    private final List<ActivityMaterial> materialList = new ArrayList<>();
    /**
     * Keeps each row's open or closed swipe state by material id, so a recycled view does not show
     * another row's state.
     */
    private final ViewBinderHelper viewBinderHelper;
    /**
     * Holds the text-change subscription of every holder this adapter creates.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final Activity activity;
    private final boolean onlyForDisplay;
    private Context context;
    private int materialType = MATERIAL_ARRIVAL_QUANTITY;

    /**
     * onlyForDisplay (a signed report) locks the rows: no swipe, no steppers, no typing.
     */
    public MaterialAdapter(Activity activity, boolean onlyForDisplay) {
        this.activity = activity;
        this.onlyForDisplay = onlyForDisplay;
        viewBinderHelper = new ViewBinderHelper();
        // Opening one row's delete action closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
    }

    public int getMaterialType() {
        return materialType;
    }

    /**
     * Every row rebinds, so all quantity fields switch to the other quantity at once.
     */
    public void setMaterialType(int materialType) {
        this.materialType = materialType;
        notifyDataSetChanged();
    }

    /**
     * A null list keeps the current rows. The filtered copy is built before clearing, so passing
     * materialList itself still works. For example, three materials with one flagged isDeleted ==
     * 1 give two rows.
     */
    public void setList(List<ActivityMaterial> list) {
        if (list == null) {
            return;
        }
        List<ActivityMaterial> newList = new ArrayList<>();
        for (ActivityMaterial material : list) {
            if (material.getIsDeleted() != 1) {
                newList.add(material);
            }
        }
        materialList.clear();
        materialList.addAll(newList);
        notifyDataSetChanged();
    }

    public PublishProcessor<ActivityMaterial> getOnDeleteClick() {
        return onDeleteClick;
    }

    /**
     * Emits the row's material and the typed value of the current material type.
     */
    public PublishProcessor<Pair<ActivityMaterial, Double>> getOnMaterialChanged() {
        return onMaterialChanged;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must run before the ViewHolder is built, because its constructor reads context for the
        // input-filter messages.
        context = parent.getContext();
        View view = LayoutInflater.from(activity).inflate(R.layout.item_activity_material, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActivityMaterial material = materialList.get(position);
        // Name "Sand" with unit "m3" shows as "Sand (m3)".
        holder.tvMaterial.setText(material.getMaterial() != null
                ? material.getMaterial().getName() + " (" + material.getMaterial().getQuantityUnit() + ")" : "");
        holder.tvCompany.setText(material.getManufacturer() != null ? material.getManufacturer().getName() : "");
        if (!onlyForDisplay) {
            // Keyed by material id, so the swipe state follows the material, not its position.
            viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(material.getId()));
            // The listener captures the material of this binding and is replaced on every rebind.
            holder.lnDelete.setOnClickListener(view -> onDeleteClick.onNext(material));
            // The minus icon is dimmed to 0.2 when the quantity is 0; this changes only its alpha,
            // and taps still go through.
            holder.ivMinus.setAlpha(getQuantityOfType(material, materialType) > 0 ? 1.0F : 0.2F);
            holder.swipeRevealLayout.setLockDrag(false);
        } else {
            // Display mode hides the steppers and locks the swipe, so no edit or delete can start
            // from the row.
            holder.ivMinus.setVisibility(View.INVISIBLE);
            holder.ivPlus.setVisibility(View.INVISIBLE);
            holder.edtValue.setEnabled(false);
            holder.lnContainer.setEnabled(false);
            holder.swipeRevealLayout.setLockDrag(true);
        }
        // Locale.US keeps a dot as the decimal sign, so NumberUtils can parse the text back. For
        // example, 2.5 shows as "2.50". Setting the text feeds the holder's text stream, but the
        // stored value matches, so no change is emitted.
        holder.edtValue.setText(String.format(Locale.US, "%.2f", getQuantityOfType(material, materialType)));
        holder.lnContainer.setTag(material);
    }

    /**
     * Any type other than the two material types shows 0.
     */
    private double getQuantityOfType(ActivityMaterial material, int type) {
        switch (type) {
            case MATERIAL_ARRIVAL_QUANTITY:
                return material.getArrivalQuantity();
            case MATERIAL_AMOUNT_USED:
                return material.getAmountUsed();
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        return materialList.size();
    }

    /**
     * Reorders only the local list; no event is emitted.
     */
    public void swapMaterial(int fromPosition, int toPosition) {
        Collections.swap(materialList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * The row is found through ActivityMaterial's equals. A material that is not listed is
     * ignored.
     */
    public void deleteMaterial(ActivityMaterial material) {
        int position = materialList.indexOf(material);
        if (position >= 0) {
            materialList.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void updateMaterial(ActivityMaterial material) {
        updateMaterial(material, false);
    }

    /**
     * With notify false, only the stored object is replaced, and the row keeps its current views
     * until it is next bound, so text the user is typing is not overwritten.
     */
    public void updateMaterial(ActivityMaterial material, boolean notify) {
        int position = materialList.indexOf(material);
        if (position != -1) {
            materialList.set(position, material);
            if (notify) notifyItemChanged(position);
        }
    }

    /**
     * An inner class, so its listeners read the adapter's current materialList and materialType at
     * the moment they fire.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_material_name)
        TextView tvMaterial;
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

            // One subscription per holder. debounce runs on a background scheduler, so observeOn
            // is needed before views are touched. Only real edits are emitted: rebinding a row
            // with its stored value raises no change.
            compositeDisposable.add(RxTextView.textChanges(edtValue)
                    .skipInitialValue()
                    .debounce(100, TimeUnit.MILLISECONDS)
                    .map(CharSequence::toString)
                    .map(NumberUtils::parseDouble)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(value -> {
                        // The raw text is checked too, because an empty field still yields a
                        // parsed value. Empty text gives a dimmed minus and a full plus; "0.00"
                        // dims minus; "999999.00" dims plus.
                        String current = edtValue.getText().toString();
                        ivMinus.setAlpha(current.length() <= 0 || value <= 0.0 ? 0.2F : 1.0F);
                        ivPlus.setAlpha(current.length() == 0 || value < 999999.0 ? 1.0F : 0.2F);
                    })
                    .subscribe(value -> {
                        // A holder whose row was removed while the 100 ms debounce was pending has
                        // no position, so its late edit is dropped.
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        final ActivityMaterial material = materialList.get(getAdapterPosition());
                        // Exact comparison: stored 2.5 with text "2.50" parses to 2.5 and emits
                        // nothing, while "3.00" emits the pair (material, 3.0).
                        if (getQuantityOfType(material, materialType) != value) {
                            onMaterialChanged.onNext(new Pair<>(material, value));
                        }
                    }));
            // Accepts 0 to 999999 with at most two decimals.
            edtValue.setFilters(new InputFilter[]{
                    new InputFilterNumberMinMax(context, String.format(context.getString(R.string.invalid_input_out_of_range), 0, 999999), Consts.CUSTOM_INPUT_FIELD_MIN, Consts.CUSTOM_INPUT_FIELD_MAX),
                    new InputFilterDecimalPoint(context, String.format(context.getString(R.string.invalid_input_decimal), 2))});
        }

        /**
         * Steps the shown quantity by 1; an empty field becomes "0.00". The new text goes through
         * the text stream, which reports the change.
         */
        @OnClick({R.id.iv_minus, R.id.iv_plus})
        public void updateMaterial(View view) {
            // The step size and rounding come from NumberUtils.adjustValue. Its result is parsed
            // and reformatted to two decimals before it is shown.
            String current = edtValue.getText().toString();
            if (current.length() == 0) {
                // An empty field is not stepped; it first becomes "0.00", so the next tap has a
                // number to adjust.
                edtValue.setText("0.00");
            } else if (view.getId() == R.id.iv_minus) {
                edtValue.setText(String.format(Locale.US, "%.2f", Double.parseDouble(NumberUtils.adjustValue(current, -1.0))));
            } else {
                edtValue.setText(String.format(Locale.US, "%.2f", Double.parseDouble(NumberUtils.adjustValue(current, 1.0))));
            }
        }
    }
}
