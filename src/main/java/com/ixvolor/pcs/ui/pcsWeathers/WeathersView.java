/*
 * Dialog fragment listing one shift's weather entries, with a button to add an entry and
 * swipe-to-delete on the last row. newInstance packs the unit, date key, shift index and shift
 * into arguments that onCreate reads back. onCreateView binds views, injects and attaches the
 * presenter and creates the disposable container, then onActivityCreated builds the adapter and
 * fills it from the shift. A delete tap is checked to be the latest entry, confirmed in a dialog
 * and sent to the presenter, whose success callback removes the entry everywhere.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.utils.DialogUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WeathersView extends BaseDialogFragment implements WeathersMvpView {
    @Inject
    WeathersPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_weather_time_slots)
    RecyclerView recyclerViewWeather;
    @BindView(R.id.fab_add_new)
    FloatingActionButton fabAddNew;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    private WeatherAdapter weatherAdapter;

    private Unit unit;
    private String date;
    private int shiftIndex;
    private Shift shiftInfo;
    private Unbinder bind;
    private CompositeDisposable compositeDisposable;
    /**
     * The shift's list as read from shiftInfo, unfiltered; the adapter keeps its own filtered
     * copy.
     */
    private List<ShiftWeather> shiftWeathers;

    public static WeathersView newInstance(Unit unit, String dateKey, int shiftIndex, Shift shift) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putString("date", dateKey);
        args.putInt("shift_index", shiftIndex);
        args.putParcelable("shift_info", shift);

        WeathersView fragment = new WeathersView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unit = getArguments().getParcelable("unit");
            date = getArguments().getString("date");
            shiftIndex = getArguments().getInt("shift_index");
            shiftInfo = getArguments().getParcelable("shift_info");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weathers, container, false);
        bind = ButterKnife.bind(this, view);
        // Injection happens here, so presenter is null until onCreateView runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);

        // Created here because setUpWeatherView, called later from onActivityCreated, adds the
        // delete subscription to it.
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fabAddNew.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#5cb85c")));

        setUpWeatherView();
        tvTitle.setText(getString(R.string.weather_conditions_title));
        ivAddNew.setVisibility(View.INVISIBLE);
        // shiftInfo is read from the arguments in onCreate, so a fragment built without them fails
        // here; a null weather list leaves the adapter empty.
        shiftWeathers = shiftInfo.getShiftWeathers();

        if (shiftWeathers != null) {
            weatherAdapter.setWeatherInfoList(shiftWeathers);
        }
    }

    private void setUpWeatherView() {
        // unit supplies the date format and timezone used for every row.
        weatherAdapter = new WeatherAdapter(getContext(), unit.getDateFormat(), unit.getTimezone());
        recyclerViewWeather.setAdapter(weatherAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(
                recyclerViewWeather.getContext(),
                DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_bottom_divider);
        divider.setDrawable(dividerDrawable);
        recyclerViewWeather.addItemDecoration(divider);
        // The subscription lasts until onDestroyView disposes compositeDisposable.
        compositeDisposable.add(weatherAdapter.getOnWeatherDeleteClick().subscribe(weather -> {
            // Only the latest entry may be deleted; any other gets an error message and no dialog.
            if (isLastWeatherInfo(weather)) {
                DialogUtils.showAlertDialog(getLifecycleActivity(), true, getString(R.string.dialog_title_alert), getString(R.string.dialog_content_delete), getString(R.string.ok), getString(R.string.cancel), new DialogUtils.CallbackDialogStyle2() {
                    @Override
                    public void onConfirm() {
                        presenter.deleteWeatherInfo(weather);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

            } else {
                notifyError(getString(R.string.message_you_can_only_delete_weather_from_end));
            }
        }));
    }

    /**
     * An entry counts as latest when no entry in shiftWeathers has a larger id. With ids 4, 9 and
     * 12, only 12 passes; for 9 the loop stops at 12.
     */
    private boolean isLastWeatherInfo(ShiftWeather weather) {
        boolean isLastWeatherInfo = true;
        for (ShiftWeather other : shiftWeathers) {
            if (other.getId() > weather.getId()) {
                isLastWeatherInfo = false;
                break;
            }
        }

        return isLastWeatherInfo;
    }

    @Override
    protected void setupDialogTitle() {

    }

    @OnClick(R.id.btn_back)
    public void onBackImageClick() {
        getLifecycleActivity().onBackPressed();
    }

    public void reload() {

    }

    @Override
    public void onDestroyView() {
        // Detaching the presenter disposes the delete use case first, then the adapter
        // subscription is disposed, and the views are unbound last, after super.
        presenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
        bind.unbind();
    }

    @OnClick(R.id.fab_add_new)
    public void onCreateButtonClick() {
        List<ShiftWeather> weathers ;

        // Works on a copy so the check and the picker do not see later changes to shiftWeathers.
        if (shiftWeathers != null) {
            weathers = new ArrayList<>(shiftWeathers);
        } else {
            weathers = new ArrayList<>();
        }

        for (ShiftWeather shiftWeather : weathers) {
            // The shift counts as full when some entry finishes exactly at the shift end time:
            // with the shift ending at T, an entry ending at T blocks adding, while one ending
            // earlier does not.
            if (shiftWeather.getFinishTime() == shiftInfo.getShiftEndTime()) {
                notifyError(getString(R.string.all_times_are_occupied_in_this_shift));
                return;
            }
        }

        replaceFragment(PickWeatherDialogView.newInstance(unit, date, shiftIndex, shiftInfo, new ArrayList<>(weathers)), R.id.container, true);
    }

    @Override
    public void deleteWeatherSuccess(ShiftWeather selectedWeatherInfo) {
        if (shiftWeathers == null || shiftWeathers.size() == 0) {
            return;
        }

        // Removing from the field, the shift's own list and the adapter keeps the rows, the
        // latest-entry check and the data passed to the picker in step; the adapter call also
        // rebinds the new last row.
        shiftWeathers.remove(selectedWeatherInfo);
        shiftInfo.getShiftWeathers().remove(selectedWeatherInfo);
        weatherAdapter.removeWeatherInfo(selectedWeatherInfo);
    }
}
