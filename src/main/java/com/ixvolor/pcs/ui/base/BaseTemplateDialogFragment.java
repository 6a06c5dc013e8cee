/*
 * Base for dialog fragments that let the user pick a date and, for units with several shifts per
 * day, a shift. Tapping the date row opens a date picker seeded from calendar. Its onDateSet
 * callback either asks for a shift in a second dialog or applies the date at once, updating
 * calendar, selectedShift and the date and shift labels. The shift label can also be cycled by
 * tapping it, and the copy button asks for confirmation before calling the copyFromSelectedDay
 * hook. calendar and unit are read but not assigned here, so they must be set before any of these
 * handlers runs.
 */
package com.ixvolor.pcs.ui.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public abstract class BaseTemplateDialogFragment extends BaseDialogFragment implements BaseMvpView, DatePickerDialog.OnDateSetListener {

    @BindView(R.id.tv_day_night) protected TextView tvDayNight;
    @BindView(R.id.tv_date) protected TextView tvDate;
    protected Calendar calendar;
    protected String shift;
    protected Unit unit;
    /**
     * Zero-based shift index; the handlers here keep it below unit.getShiftPerDay() whenever that
     * exceeds one.
     */
    protected int selectedShift;



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.ln_select_date)
    public void showDatePicker() {
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        // The picker is shown through the activity's framework FragmentManager, tagged with the
        // MainView class name.
        datePickerDialog.show(getLifecycleActivity().getFragmentManager(), MainView.class.getSimpleName());
    }

    @OnClick(R.id.btn_copy_from)
    public void copyResource(){
        // Nothing is copied unless the user confirms; the positive button calls the overridable
        // copyFromSelectedDay hook.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(R.string.title_copy_from_selected_day)
                .content(R.string.content_copy_from_selected_day)
                .positiveText(R.string.action_copy_anyway)
                .negativeText(R.string.cancel)
                .onPositive((dialog1, which) -> copyFromSelectedDay())
                .build();
        dialog.show();
    }

    protected void copyFromSelectedDay() {
        // for overrides
    }

    @OnClick(R.id.tv_day_night)
    void toggleDayNight(View view) {
        // Cycles through the shifts: with 3 per day the index goes 0, 1, 2, 0; with 2 it
        // alternates 0, 1; with one or fewer the tap does nothing.
        if(unit.getShiftPerDay() <= 1)return;
        selectedShift++;
        if(selectedShift == unit.getShiftPerDay()) {
            selectedShift = 0;
        }
        String shift = AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), selectedShift);
        tvDayNight.setText(shift);
        tvDayNight.invalidate();
    }


    /**
     * callback when user set date
     */
    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        String title = getString(R.string.select_shift);
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(title)
                .customView(R.layout.dialog_choose_shift, true).build();
        // Multi-shift units get a chooser. calendar and the labels change only when a shift card
        // is tapped, so closing the chooser any other way keeps the previous date.
        if(unit.getShiftPerDay() > 1) {
            if(tvDayNight!=null) {
                tvDayNight.setVisibility(View.VISIBLE);
            }
            CardView cvShift1 = (CardView) dialog.findViewById(R.id.cv_shift_1);
            CardView cvShift2 = (CardView) dialog.findViewById(R.id.cv_shift_2);
            CardView cvShift3 = (CardView) dialog.findViewById(R.id.cv_shift_3);

            List<TextView> shiftViews = Arrays.asList(
                    (TextView)dialog.findViewById(R.id.tv_shift_1),
                    (TextView)dialog.findViewById(R.id.tv_shift_2),
                    (TextView)dialog.findViewById(R.id.tv_shift_3)
            );
            // All three labels are filled with indices 0 to 2, even for two-shift units; the third
            // card is then hidden below.
            for(int i = 0; i<shiftViews.size(); i++) {
                String label   = AppUtils.getShiftLabel(
                        unit.getShiftPerDay(), getLifecycleActivity(),
                        i);
                shiftViews.get(i).setText(label);
            }
            if(unit.getShiftPerDay() != 3) {
                cvShift3.setVisibility(View.GONE);
            } else {
                cvShift3.setVisibility(View.VISIBLE);
            }
            cvShift1.setOnClickListener(view -> {
                // Each card applies the picked date (month zero-based, as Calendar uses) and
                // formats it with the unit's date format. It then stores its own shift index and
                // closes the chooser.
                calendar.set(year, monthOfYear, dayOfMonth);
                this.tvDate.setText(DateTimeUtils.formatDateTime(calendar.getTime(), unit.getDateFormat()));
                selectedShift = 0;
                tvDayNight.setText(AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), selectedShift));
                dialog.dismiss();

            });
            cvShift2.setOnClickListener(view -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                this.tvDate.setText(DateTimeUtils.formatDateTime(calendar.getTime(), unit.getDateFormat()));
                selectedShift = 1;
                tvDayNight.setText(AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), selectedShift));
                dialog.dismiss();
            });
            cvShift3.setOnClickListener(view -> {
                calendar.set(year, monthOfYear, dayOfMonth);
                this.tvDate.setText(DateTimeUtils.formatDateTime(calendar.getTime(), unit.getDateFormat()));
                selectedShift = 2;
                tvDayNight.setText(AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), selectedShift));
                dialog.dismiss();
            });
            dialog.show();
        } else {
            // For single-shift units the date is applied at once, the shift label is hidden and
            // the index is reset to 0; the null checks allow for views that are not bound.
            calendar.set(year, monthOfYear, dayOfMonth);
            if(tvDate!=null) {
                this.tvDate.setText(DateTimeUtils.formatDateTime(calendar.getTime(), unit.getDateFormat()));
            }
            if(tvDayNight!=null) {
                tvDayNight.setVisibility(View.GONE);
            }
            selectedShift = 0;
        }
    }


    /**
     * Overrides the base dialog's title hook with no action.
     */
    @Override
    protected void setupDialogTitle() {

    }



}
