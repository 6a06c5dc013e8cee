/*
 * Presents a dialog for adding one weather entry to a shift. onCreate reads the unit, date, shift
 * index, shift and existing entries from the arguments. onActivityCreated then works out the slot:
 * it starts at the shift start, or at the finish of the existing entry with the highest id, and
 * ends at the shift end. The user moves the end with the hour and minute wheels and picks a
 * condition on the weather wheel. These change the end calendar and the second-based fields, which
 * the day or night checks read when Update is tapped. A valid slot goes to the presenter, and on
 * success the new entry is added to the shift and the dialog closes.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aigestudio.wheelpicker.WheelPicker;
import com.blankj.utilcode.util.StringUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.data.models.Weather;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.ixvolor.pcs.utils.DateUtils;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class PickWeatherDialogView extends BaseDialogFragment implements PickWeatherDialogMvpView, WheelPicker.OnItemSelectedListener {

    private static final String ARG_WEATHER_LABELS = "weather_labels";

    /**
     * Compared with shiftIndex: setupView shows the night label for any value other than 0, and
     * createWeatherInfo does nothing for a value other than 0 or 1.
     */
    private static final int DAY_SHIFT = 0;
    private static final int NIGHT_SHIFT = 1;


    @Inject PickWeatherDialogPresenter pickWeatherDialogPresenter;

    @BindView(R.id.wheel_picker_end_hours) WheelPicker wheelPickerEndHours;
    @BindView(R.id.wheel_picker_end_minutes) WheelPicker wheelPickerEndMinutes;
    @BindView(R.id.wheel_picker_weather) WheelPicker wheelPickerWeather;

    @BindView(R.id.tv_start_time_hour) TextView tvStartTimeHour;
    @BindView(R.id.tv_start_time_minutes) TextView tvStartTimeMinutes;
    @BindView(R.id.tv_end_time_hour) TextView tvEndTimeHours;
    @BindView(R.id.tv_end_time_minutes) TextView tvEndTimeMinutes;

    @BindView(R.id.tv_date)  TextView tvDate;
    @BindView(R.id.tv_shift) TextView tvShift;
    @BindView(R.id.iv_weather_selected) ImageView ivWeatherSelected;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_add_new) ImageView ivAddNew;

    private CompositeDisposable compositeDisposable;
    private Unbinder bind;

    private Unit unit;
    private String date;
    private int shiftIndex;
    private Shift shiftInfo;
    private List<ShiftWeather> weatherInfoList;
    private String timeZone;
    private List<Integer> hours;
    private List<Integer> minutes;

    @BindArray(R.array.hours) int[] hourArray;
    @BindArray(R.array.minutes) int[] minuteArray;

    /**
     * Shift bounds in epoch seconds, copied from shiftInfo and never changed after
     * initFixedVariable.
     */
    private long shiftStartTimeLong;
    private long shiftEndTimeLong;
    /**
     * The slot being created, in epoch seconds; only the end moves after setup, through the end
     * wheels.
     */
    private long startTimeStampInSec;
    private long endTimeStampInSec;

    private Calendar calendarShiftStartTime;
    private Calendar calendarShiftEndTime;
    /**
     * calendarEndTime starts on the shift end's day, and the wheels only change its hour and
     * minute fields, so its date never moves.
     */
    private Calendar calendarStartTime;
    private Calendar calendarEndTime;

    private int shiftStartHours;
    private int shiftStartMinutes;
    private int shiftEndHours;
    private int shiftEndMinutes;

    private int startHours;
    private int startMinutes;
    private int endHours;
    private int endMinutes;

    private String weatherCondition;
    private String weatherDescription;

    /**
     * The condition and description start as Consts.EMPTY; weatherDescription is never reassigned,
     * so it is always sent to the presenter as that value.
     */
    public PickWeatherDialogView() {
        weatherCondition = Consts.EMPTY;
        weatherDescription = Consts.EMPTY;
    }

    /**
     * The bundle keys must match the ones onCreate reads back.
     */
    public static PickWeatherDialogView newInstance(Unit unit, String date, int shiftIndex, Shift shiftInfo, ArrayList<ShiftWeather> weatherInfoList) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        args.putParcelable("shift_info", shiftInfo);
        args.putParcelableArrayList("weather_info_list", weatherInfoList);
        PickWeatherDialogView fragment = new PickWeatherDialogView();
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
            weatherInfoList = getArguments().getParcelableArrayList("weather_info_list");
            // A missing list becomes an empty one, so initChangingVariables takes its "no entries
            // yet" branch.
            if (weatherInfoList == null) weatherInfoList = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pick_weather, container, false);
        bind = ButterKnife.bind(this, view);
        // Injection and attachView happen here, so the presenter is ready before onActivityCreated
        // calls getSettingWeathers.
        getActivityComponent().inject(this);
        pickWeatherDialogPresenter.attachView(this);
        compositeDisposable = new CompositeDisposable();
        Timber.i("onCreateView start");

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initFixedVariable sets timeZone, the shift bounds and the wheel lists,
        // and initChangingVariables and setupView read them. When initFixedVariable stops early,
        // hours stays null and setup ends here.
        initFixedVariable();
        if (hours == null || minutes == null) return;
        initChangingVariables();
        setupView();

        tvTitle.setText(getString(R.string.add_new_weather_title));
        ivAddNew.setVisibility(View.INVISIBLE);
        // The weather wheel stays empty until getWeathersSuccess or getSettingWeatherFailed runs.
        pickWeatherDialogPresenter.getSettingWeathers();
    }

    private void setupView() {
        Date dtDate = DateUtils.parseDate(date, "yyyy-MM-dd");
        tvDate.setText(DateUtils.formatDateTime(dtDate, unit.getDateFormat()));
        // Any index other than DAY_SHIFT shows the night label.
        tvShift.setText((shiftIndex == DAY_SHIFT) ? R.string.shift_day : R.string.shift_night);

        wheelPickerEndHours.setOnItemSelectedListener(this);
        wheelPickerEndMinutes.setOnItemSelectedListener(this);
        wheelPickerWeather.setOnItemSelectedListener(this);

        wheelPickerEndHours.setData(hours);
        wheelPickerEndMinutes.setData(minutes);

        tvStartTimeHour.setText(String.format("%02d", startHours));
        tvStartTimeMinutes.setText(String.format("%02d", startMinutes));
        tvEndTimeHours.setText(String.format("%02d", endHours));
        tvEndTimeMinutes.setText(String.format("%02d", endMinutes));

        // indexOf gives -1 when the end hour or minute is not in the resource arrays, for example
        // a minute of 07 when the array holds only some minute values.
        wheelPickerEndHours.setSelectedItemPosition(hours.indexOf(Integer.valueOf(endHours)));
        wheelPickerEndMinutes.setSelectedItemPosition(minutes.indexOf(Integer.valueOf(endMinutes)));
    }

    private void initFixedVariable() {
        timeZone = unit.getTimezone();
        // Without a timezone no calendar can be built, so the error is shown and the remaining
        // fields stay unset.
        if (StringUtils.isEmpty(timeZone)) {
            notifyError(getString(R.string.message_unable_to_get_timezone));
            return;
        }

        if (shiftInfo != null) {
            //  shift_start_time & shift_finish_time in seconds
            shiftStartTimeLong = shiftInfo.getShiftStartTime();
            shiftEndTimeLong = shiftInfo.getShiftEndTime();
        } else {
            notifyError(getString(R.string.message_shaft_info_is_null));
            return;
        }

        //  store calendar shift_start_time & shift_finish_time
        calendarShiftStartTime = DateTimeUtils.getCalendar(timeZone);
        calendarShiftEndTime = DateTimeUtils.getCalendar(timeZone);
        // The shift times are in seconds, so they are converted to milliseconds before being set
        // on the calendars in the unit's timezone.
        calendarShiftStartTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) shiftStartTimeLong));
        calendarShiftEndTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) shiftEndTimeLong));

        //  store hours & minutes of shift_start_time & shift_finish_time
        shiftStartHours = calendarShiftStartTime.get(Calendar.HOUR_OF_DAY);
        shiftStartMinutes = calendarShiftStartTime.get(Calendar.MINUTE);
        shiftEndHours = calendarShiftEndTime.get(Calendar.HOUR_OF_DAY);
        shiftEndMinutes = calendarShiftEndTime.get(Calendar.MINUTE);

        // The resource arrays are boxed into lists because the wheels take lists and setupView
        // looks up positions with indexOf.
        hours = convertArrayIntToListInt(hourArray);
        minutes = convertArrayIntToListInt(minuteArray);
    }

    private void initChangingVariables() {
        // With no entries, the slot covers the whole shift.
        if (weatherInfoList != null && weatherInfoList.size() == 0) {
            startTimeStampInSec = (int) shiftStartTimeLong;
            endTimeStampInSec = (int) shiftEndTimeLong;

            //  store calendar start_time & finish_time
            calendarStartTime = DateTimeUtils.getCalendar(timeZone);
            calendarEndTime = DateTimeUtils.getCalendar(timeZone);
            calendarStartTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) startTimeStampInSec));
            calendarEndTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) endTimeStampInSec));

            //  store hours & minutes of start_time & finish_time
            startHours = calendarStartTime.get(Calendar.HOUR_OF_DAY);
            startMinutes = calendarStartTime.get(Calendar.MINUTE);
            endHours = calendarEndTime.get(Calendar.HOUR_OF_DAY);
            endMinutes = calendarEndTime.get(Calendar.MINUTE);
        } else {
            // With entries present, the one with the largest id counts as the latest. Example:
            // entries with ids 3 and 7 where id 7 finished at 10:30 give a new slot from 10:30 to
            // the shift end.
            ShiftWeather lastShiftWeather = weatherInfoList.get(0);
            for (ShiftWeather shiftWeather : weatherInfoList) {
                if (shiftWeather.getId() > lastShiftWeather.getId()) lastShiftWeather = shiftWeather;
            }

            startTimeStampInSec = lastShiftWeather.getFinishTime();
            endTimeStampInSec = (int) shiftEndTimeLong;

            //  store calendar start_time & finish_time
            calendarStartTime = DateTimeUtils.getCalendar(timeZone);
            calendarEndTime = DateTimeUtils.getCalendar(timeZone);
            calendarStartTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) startTimeStampInSec));
            calendarEndTime.setTimeInMillis(DateTimeUtils.convertToTimeMs((int) endTimeStampInSec));

            //  store hours & minutes of start_time & finish_time
            startHours = calendarStartTime.get(Calendar.HOUR_OF_DAY);
            startMinutes = calendarStartTime.get(Calendar.MINUTE);
            endHours = calendarEndTime.get(Calendar.HOUR_OF_DAY);
            endMinutes = calendarEndTime.get(Calendar.MINUTE);
        }
    }

    private List<Integer> convertArrayIntToListInt(int[] arr) {
        List<Integer> result = new ArrayList<>();
        for (int i : arr) {
            result.add(i);
        }
        return result;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        switch (picker.getId()) {
            case R.id.wheel_picker_end_hours:
                // Only the hour field of calendarEndTime changes and its date stays on the shift
                // end's day. For a shift ending 06:00 on day D, picking 23 gives 23:00 on D, which
                // the night-shift check then moves back one day.
                endHours = (Integer) data;
                calendarEndTime.set(Calendar.HOUR_OF_DAY, endHours);
                updateEndTimeStamp();

                tvEndTimeHours.setText(String.format("%02d", data));
                break;
            case R.id.wheel_picker_end_minutes:
                endMinutes = (Integer) data;
                calendarEndTime.set(Calendar.MINUTE, endMinutes);
                updateEndTimeStamp();

                tvEndTimeMinutes.setText(String.format("%02d", data));
                break;
            case R.id.wheel_picker_weather:
                // An exact class match: data of any other class, subclasses included, is ignored.
                if (data.getClass() == Weather.class) {
                    weatherLabelSelected(((Weather) data).getCondition());
                }
                break;
        }
    }

    private void updateEndTimeStamp() {
        // Recomputed after every wheel change, so the checks always see the current hour and
        // minute.
        endTimeStampInSec = (int) (calendarEndTime.getTimeInMillis() / 1000);
    }

    private void weatherLabelSelected(String label) {
        weatherCondition = label;
        // A condition with no entry in the icon map clears the image instead of leaving the old
        // icon.
        showSelectedIcon(Weather.WEATHER_ICONS_MAP.get(label));
    }

    private void showSelectedIcon(WeatherIcons.Icon icon) {
        if (icon != null) {
            IconicsDrawable drawable = new IconicsDrawable(getContext())
                    .icon(icon)
                    .color(Color.BLACK)
                    .sizePx(getContext().getResources().getDimensionPixelSize(R.dimen._28sdp));
            ivWeatherSelected.setImageDrawable(drawable);
        } else {
            ivWeatherSelected.setImageDrawable(null);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_update, R.id.btn_back})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            // Back and Cancel both close the dialog without saving.
            case R.id.btn_cancel:
                activity.onBackPressed();
                break;
            case R.id.btn_update:
                createWeatherInfo();
                break;
        }
    }

    private void createWeatherInfo() {
        switch (shiftIndex) {
            case NIGHT_SHIFT:
                createWeatherInfoNightShift();
                break;
            case DAY_SHIFT:
                createWeatherInfoDayShift();
                break;
        }
    }

    /**
     * Night shifts cross midnight, and calendarEndTime sits on the shift end's day. When the start
     * is in the evening part and the end time is not before the start time, the end really lies on
     * the previous day. In that case 86,400 s is subtracted before comparing. Example: shift 22:00
     * to 06:00, start 22:00, end picked 23:30. The calendar gives 23:30 on the end day, and minus
     * 86,400 s gives 23:30 on the start day.
     */
    private void createWeatherInfoNightShift() {
        if (startHours >= shiftStartHours) {
            if (endHours * 60 + endMinutes >= startHours * 60 + startMinutes) {
                //  check if (endTimeStampInSec - 24h) <= shiftEndTimeLong or not; restore it afterwards.
                endTimeStampInSec = endTimeStampInSec - 24 * 60 * 60;
                if (endTimeStampInSec <= shiftEndTimeLong) {
                    pickWeatherDialogPresenter.createWeatherInfo(unit.getId(), date, shiftIndex, startTimeStampInSec, endTimeStampInSec, weatherCondition, weatherDescription);
                    endTimeStampInSec = endTimeStampInSec + 24 * 60 * 60;
                } else {
                    endTimeStampInSec = endTimeStampInSec + 24 * 60 * 60;
                    notifyError(R.string.message_finish_time_cannot_exceed_shift_finish_time);
                }
            } else if (endHours * 60 + endMinutes < startHours * 60 + startMinutes) {
                if (endTimeStampInSec <= shiftEndTimeLong) {
                    pickWeatherDialogPresenter.createWeatherInfo(unit.getId(), date, shiftIndex, startTimeStampInSec, endTimeStampInSec, weatherCondition, weatherDescription);
                } else {
                    notifyError(R.string.message_finish_time_cannot_exceed_shift_finish_time);
                }
            }
        } else {
            // The start is already past midnight, so the end must have a later or equal time and
            // must not pass the shift end.
            if (endHours * 60 + endMinutes >= startHours * 60 + startMinutes && endTimeStampInSec <= shiftEndTimeLong) {
                pickWeatherDialogPresenter.createWeatherInfo(unit.getId(), date, shiftIndex, startTimeStampInSec, endTimeStampInSec, weatherCondition, weatherDescription);
            } else if (endHours * 60 + endMinutes < startHours * 60 + startMinutes) {
                //  error message: finish time must be larger than start time
                notifyError(R.string.message_finish_time_must_be_larger_than_start_time);
            } else {
                //  error message: finish time cannot exceed shift finish time
                notifyError(R.string.message_finish_time_cannot_exceed_shift_finish_time);
            }
        }
    }

    private void createWeatherInfoDayShift() {
        // The end must be strictly later: an end equal to the start is rejected.
        if (endTimeStampInSec <= startTimeStampInSec) {
            notifyError(R.string.message_end_time_must_greater);
            return;
        }

        if (endTimeStampInSec > shiftEndTimeLong) {
            //  get finish shift time
            String time = DateTimeUtils.formatDateTime(shiftEndTimeLong, "hh:mm a", timeZone);
            notifyError(getString(R.string.message_end_time_cannot_exceed_the_shift_end_time) + time);
            return;
        }

        pickWeatherDialogPresenter.createWeatherInfo(unit.getId(), date, shiftIndex, startTimeStampInSec, endTimeStampInSec, weatherCondition, weatherDescription);
    }

    @Override
    public void createShiftWeatherSuccess(ShiftWeather newShiftWeather) {
        // The new entry goes into the shift's own weather list before the dialog closes.
        shiftInfo.getShiftWeathers().add(newShiftWeather);
        activity.onBackPressed();
    }

    @Override
    public void getWeathersSuccess(List<Weather> weathers) {
        if (weathers != null) {
            for (Weather weather : weathers) {
                // Each item gets a Context before it reaches the wheel.
                weather.setContext(getContext());
            }
            wheelPickerWeather.setData(weathers);
            if (weathers.size() > 0) {
                // The first item is selected, and its condition is recorded, so tapping Update
                // without touching the wheel still sends a condition. An empty list clears the
                // wheel and keeps the previous condition.
                wheelPickerWeather.setSelectedItemPosition(0);
                weatherLabelSelected(weathers.get(0).getCondition());
            }
        }
    }

    @Override
    public void getSettingWeatherFailed() {
        // On failure, the default weather list goes through the same path as a successful load.
        getWeathersSuccess(Weather.getDefaultWeatherList());
    }

    @Override
    protected void setupDialogTitle() {
        // do nothing
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound, so no callback runs against
        // released views.
        pickWeatherDialogPresenter.detachView();
        super.onDestroyView();
        bind.unbind();
    }

    public void reload() {
        // Asks for the weather options again; the result comes back through the same callbacks as
        // at setup.
        pickWeatherDialogPresenter.getSettingWeathers();
    }
}
