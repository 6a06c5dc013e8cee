/*
 * Shows a shift's weather entries as swipeable rows and reports delete taps to whoever subscribes.
 * setWeatherInfoList loads the rows and skips entries flagged deleted, while addWeatherInfo and
 * removeWeatherInfo change the list one entry at a time. Each bind formats times and dates with
 * the timezone and date format given at construction and picks an icon for the condition. Only the
 * last row's swipe is unlocked, so only that row can reveal its delete button. A tap on delete
 * pushes that row's ShiftWeather into the processor from getOnWeatherDeleteClick.
 */
package com.ixvolor.pcs.ui.pcsWeathers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Weather;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;

import io.reactivex.processors.PublishProcessor;

import java.util.ArrayList;
import java.util.List;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.WeatherViewHolder> {
    private final Drawable TIME_ICON;
    private List<ShiftWeather> weatherInfoList;
    private Context context;
    /**
     * Emits the ShiftWeather of a row whose delete button was tapped; a PublishProcessor does not
     * replay, so only taps after subscribing are seen.
     */
    private PublishProcessor<ShiftWeather> onWeatherDeleteClick;
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    private String timezone;
    private String dateFormat;

    public WeatherAdapter(Context context, String dateFormat, String timezone) {
        // With open-only-one set, opening one row's swipe layout closes any other open row.
        viewBinderHelper.setOpenOnlyOne(true);
        this.context = context;
        this.weatherInfoList = new ArrayList<>();
        // context must already be set, because getDrawableForTextView builds the clock icon from
        // it; the one drawable is then shared by every holder's start-time view.
        TIME_ICON = getDrawableForTextView(GoogleMaterial.Icon.gmd_access_time);
        this.timezone = timezone;
        this.dateFormat = dateFormat;
        onWeatherDeleteClick = PublishProcessor.create();
    }

    public PublishProcessor<ShiftWeather> getOnWeatherDeleteClick() {
        return onWeatherDeleteClick;
    }

    @NonNull
    @Override
    public WeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_weather, parent, false);
        return new WeatherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WeatherViewHolder holder, int position) {
        ShiftWeather weather = weatherInfoList.get(position);

        // A zero timestamp counts as unset, so the time and date views are cleared.
        if (weather.getStartTime() != 0L) {
            holder.tvWeatherStartTime.setText(weather.getStartTimeFromTimeStamp(timezone));
            holder.tvStartDate.setText(weather.getStartDateFromTimeStamp(dateFormat, timezone));
        } else {
            holder.tvWeatherStartTime.setText("");
            holder.tvStartDate.setText("");
        }

        if (weather.getFinishTime() != 0L) {
            holder.tvWeatherEndTime.setText(weather.getFinishTimeFromTimeStamp(timezone));
            holder.tvEndDate.setText(weather.getEndDateFromTimeStamp(dateFormat, timezone));
        } else {
            holder.tvWeatherEndTime.setText("");
            holder.tvEndDate.setText("");
        }

        if (weather.getWeatherCondition() != null && !StringUtils.isEmpty(weather.getWeatherCondition())) {
            holder.tvWeatherName.setText(Weather.getDisplayCondition(context, weather.getWeatherCondition()));

            //set weather icon
            if (Weather.WEATHER_ICONS_MAP.get(weather.getWeatherCondition().toLowerCase()) != null) {
                WeatherIcons.Icon icon = Weather.WEATHER_ICONS_MAP.get(weather.getWeatherCondition().toLowerCase());

                IconicsDrawable iconicsDrawable = new IconicsDrawable(context)
                        .icon(icon)
                        .color(Color.BLACK)
                        .sizePx(context.getResources().getDimensionPixelSize(R.dimen._28sdp));
                holder.ivWeatherIcon.setImageDrawable(iconicsDrawable);
            } else {
                holder.ivWeatherIcon.setImageDrawable(null);
            }
        }

        // Binding by id lets the helper keep each row's open or closed swipe state across view
        // recycling.
        viewBinderHelper.bind(holder.swipeRevealLayout, String.valueOf(weather.getId()));
        // For a list of three, positions 0 and 1 are locked and 2 is unlocked; add and remove
        // rebind the neighbouring row so this holds after every change.
        if (position == weatherInfoList.size() - 1) {
            viewBinderHelper.unlockSwipe(String.valueOf(weather.getId()));
        } else {
            viewBinderHelper.lockSwipe(String.valueOf(weather.getId()));
        }

        // The listener captures this bind's weather and is replaced on every rebind, so a recycled
        // holder reports its current row.
        holder.lnDelete.setOnClickListener(v -> {
            onWeatherDeleteClick.onNext(weather);
        });
    }

    @Override
    public int getItemCount() {
        return weatherInfoList.size();
    }

    /**
     * Finds the entry by ShiftWeather equals; it must be present, since indexOf gives -1 otherwise
     * and remove(-1) throws. Removing index 2 of three rows rebinds row 1, which becomes the
     * unlocked last row.
     */
    public void removeWeatherInfo(ShiftWeather weather) {
        int index = weatherInfoList.indexOf(weather);
        weatherInfoList.remove(index);
        notifyItemRemoved(index);
        if (index > 0) {
            notifyItemChanged(index - 1);
        }
    }

    /**
     * Appends at the end, notifies the new position and rebinds the former last row.
     */
    public void addWeatherInfo(ShiftWeather weather) {
        // The size before adding is the new item's position: with two rows the new item lands at
        // 2, and row 1 is rebound so its swipe becomes locked.
        int index = weatherInfoList.size();
        weatherInfoList.add(weather);
        notifyItemInserted(index);
        if (index > 0) {
            notifyItemChanged(index - 1);
        }
    }

    /**
     * Copies into the adapter's own list, so later changes to the caller's list show only after
     * another call; entries whose isDeleted is 1 are dropped.
     */
    public void setWeatherInfoList(List<ShiftWeather> weatherInfoList) {
        this.weatherInfoList.clear();
        for (ShiftWeather weather : weatherInfoList) {
            if (weather.getIsDeleted() != 1) {
                this.weatherInfoList.add(weather);
            }
        }

        notifyDataSetChanged();
    }

    private Drawable getDrawableForTextView(IIcon weatherIcon) {
        return new IconicsDrawable(context)
                .icon(weatherIcon)
                .color(Color.BLACK)
                .sizeDp(18);
    }

    /**
     * Holds one row's views; the fields are filled by
     * WeatherAdapter$WeatherViewHolder_ViewBinding, which assigns them directly.
     */
    public class WeatherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.swipe_reveal_layout)
        SwipeRevealLayout swipeRevealLayout;
        @BindView(R.id.ln_delete)
        LinearLayout lnDelete;
        @BindView(R.id.tv_weather_start_time)
        TextView tvWeatherStartTime;
        @BindView(R.id.tv_weather_end_time)
        TextView tvWeatherEndTime;
        @BindView(R.id.tv_weather_name)
        TextView tvWeatherName;
        @BindView(R.id.iv_weather_icon)
        ImageView ivWeatherIcon;
        @BindView(R.id.tv_start_date)
        TextView tvStartDate;
        @BindView(R.id.tv_end_date)
        TextView tvEndDate;

        public WeatherViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            tvWeatherStartTime.setCompoundDrawablesWithIntrinsicBounds(TIME_ICON, null, null, null);
        }
    }
}
