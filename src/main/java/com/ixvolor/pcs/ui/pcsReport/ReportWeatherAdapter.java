/*
 * Shows one weather row per ShiftWeather: its start time, its finish time and a condition icon.
 * setWeatherInfoList copies the caller's items into the adapter's own list and redraws every row.
 * onBindViewHolder then formats each row's times with the date format and timezone given at
 * construction. It turns the condition string into a black icon through Weather.WEATHER_ICONS_MAP.
 */
package com.ixvolor.pcs.ui.pcsReport;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Weather;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.util.ArrayList;
import java.util.List;

public class ReportWeatherAdapter extends RecyclerView.Adapter<ReportWeatherAdapter.ReportWeatherViewHolder> {
    @NonNull
    private Context context;
    /**
     * Owned by the adapter and never replaced, only cleared and refilled, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<ShiftWeather> weatherInfoList;
    private String dateFormat;
    private String timezone;

    public ReportWeatherAdapter(@NonNull Context context, String dateFormat, String timezone) {
        this.context = context;
        this.weatherInfoList = new ArrayList<>();
        this.dateFormat = dateFormat;
        this.timezone = timezone;
    }

    @NonNull
    @Override
    public ReportWeatherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_preview_weather, parent, false);
        return new ReportWeatherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportWeatherViewHolder holder, int position) {
        ShiftWeather weatherInfo = weatherInfoList.get(position);

        // A zero timestamp means no time is set, so this text view is cleared.
        if (weatherInfo.getStartTime() != 0) {
            holder.tvStartTime.setText(weatherInfo.getStartDateTimeFromTimeStamp(dateFormat,
                    timezone));
        } else {
            // Blanking the text matters because holders are reused; a recycled row would otherwise
            // keep the previous item's time.
            holder.tvStartTime.setText("");
        }

        // The finish time follows the same zero-means-unset rule as the start time.
        if (weatherInfo.getFinishTime() != 0) {
            holder.tvEndTime.setText(weatherInfo.getEndDateTimeFromTimeStamp(dateFormat,
                    timezone));
        } else {
            holder.tvEndTime.setText("");
        }

        // The condition string is the key into WEATHER_ICONS_MAP; the icon is drawn black at the
        // pixel size of the _28sdp dimension.
        if (weatherInfo.getWeatherCondition() != null && !StringUtils.isEmpty(weatherInfo.getWeatherCondition())) {
            IconicsDrawable icon = new IconicsDrawable(context)
                    .icon(Weather.WEATHER_ICONS_MAP.get(weatherInfo.getWeatherCondition()))
                    .color(Color.BLACK)
                    .sizePx(context.getResources().getDimensionPixelSize(R.dimen._28sdp));

            holder.ivWeather.setImageDrawable(icon);
        } else {
            // Clearing the image stops a reused row from showing the previous item's icon when
            // this item has no condition.
            holder.ivWeather.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return weatherInfoList.size();
    }

    /**
     * The argument must not be null because addAll reads it; passing an empty list empties the
     * view.
     */
    public void setWeatherInfoList(List<ShiftWeather> weatherInfoList) {
        this.weatherInfoList.clear();
        this.weatherInfoList.addAll(weatherInfoList);
        // A full-data change makes every visible row rebind from the new list.
        notifyDataSetChanged();
    }

    /**
     * Builds a black icon 18dp in size from any given icon.
     */
    private Drawable getDrawableForTextView(IIcon icon) {
        return new IconicsDrawable(context)
                .icon(icon)
                .color(Color.BLACK)
                .sizeDp(18);
    }

    /**
     * The three fields are package-private so the binding class can assign and null them directly.
     */
    public class ReportWeatherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_finish_time)
        TextView tvEndTime;
        @BindView(R.id.iv_weather)
        ImageView ivWeather;

        public ReportWeatherViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
