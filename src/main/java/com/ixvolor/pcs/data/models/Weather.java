/*
 * Stores one weather choice as a Realm row: an int primary key plus a condition key string such as
 * "fine-night". It can also be passed as a Parcelable. A static map links each of the twelve keys
 * to a weather icon, and the default list is built from that map's keys. getDisplayCondition turns
 * a key into localized text, and toString uses it only once setContext has supplied a Context.
 */
package com.ixvolor.pcs.data.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixvolor.pcs.R;
import com.mikepenz.weather_icons_typeface_library.WeatherIcons;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class Weather extends RealmObject implements Parcelable {
    /**
     * Filled once in the static block from the icon map's keys, in HashMap iteration order rather
     * than the order of the put calls; getDefaultWeatherList walks it in that order.
     */
    private static final List<String> WEATHER_LABELS_GENERAL;
    /**
     * Keys are the same twelve strings the switch in getDisplayCondition matches, so a key added
     * here needs a matching case there or it displays as an empty string.
     */
    public static final Map<String, WeatherIcons.Icon> WEATHER_ICONS_MAP = new HashMap<>();

    @Ignore
    private Context context;

    static {
        WEATHER_ICONS_MAP.put("clear-night", WeatherIcons.Icon.wic_night_clear);
        WEATHER_ICONS_MAP.put("cloudy", WeatherIcons.Icon.wic_cloudy);
        WEATHER_ICONS_MAP.put("fine", WeatherIcons.Icon.wic_day_cloudy);
        WEATHER_ICONS_MAP.put("fine-night", WeatherIcons.Icon.wic_night_alt_cloudy);
        WEATHER_ICONS_MAP.put("fog", WeatherIcons.Icon.wic_fog);
        WEATHER_ICONS_MAP.put("hail", WeatherIcons.Icon.wic_hail);
        WEATHER_ICONS_MAP.put("rainy", WeatherIcons.Icon.wic_rain);
        WEATHER_ICONS_MAP.put("snow", WeatherIcons.Icon.wic_snow);
        WEATHER_ICONS_MAP.put("sunny", WeatherIcons.Icon.wic_day_sunny);
        WEATHER_ICONS_MAP.put("storm", WeatherIcons.Icon.wic_thunderstorm);
        WEATHER_ICONS_MAP.put("tornado", WeatherIcons.Icon.wic_tornado);
        WEATHER_ICONS_MAP.put("windy", WeatherIcons.Icon.wic_windy);
        // Built after every put above; if it were created earlier it would copy an empty key set.
        WEATHER_LABELS_GENERAL = new ArrayList<>();
        WEATHER_LABELS_GENERAL.addAll(WEATHER_ICONS_MAP.keySet());
    }

    @PrimaryKey
    private int id;
    private String condition;

    /**
     * Realm needs this public no-argument constructor to create instances.
     */
    public Weather() {
    }

    public Weather(int id, String condition) {
        this.id = id;
        this.condition = condition;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id then condition; Weather(Parcel) must read them back in that same order.
        dest.writeInt(this.id);
        dest.writeString(this.condition);
    }

    protected Weather(Parcel in) {
        this.id = in.readInt();
        this.condition = in.readString();
    }

    public static final Parcelable.Creator<Weather> CREATOR = new Parcelable.Creator<Weather>() {
        @Override
        public Weather createFromParcel(Parcel source) {
            return new Weather(source);
        }

        @Override
        public Weather[] newArray(int size) {
            return new Weather[size];
        }
    };

    @Override
    @NotNull
    public String toString() {
        // With no Context set, the raw key, e.g. "fine-night", is returned instead of the
        // localized text.
        if (context != null) {
            return getDisplayCondition(context, condition);
        }
        return condition;
    }

    /**
     * Matching is exact and case-sensitive, so "Fine" falls through to the empty result; a null
     * condition makes the String switch throw NullPointerException.
     */
    public static String getDisplayCondition(Context context, String condition) {
        switch (condition) {
            case "clear-night":
                return context.getString(R.string.weather_clear_night);
            case "cloudy":
                return context.getString(R.string.weather_cloudy);
            case "fine":
                return context.getString(R.string.weather_fine);
            case "fine-night":
                return context.getString(R.string.weather_fine_night);
            case "fog":
                return context.getString(R.string.weather_fog);
            case "hail":
                return context.getString(R.string.weather_hail);
            case "rainy":
                return context.getString(R.string.weather_rainy);
            case "snow":
                return context.getString(R.string.weather_snow);
            case "sunny":
                return context.getString(R.string.weather_sunny);
            case "storm":
                return context.getString(R.string.weather_storm);
            case "tornado":
                return context.getString(R.string.weather_tornado);
            case "windy":
                return context.getString(R.string.weather_windy);
        }
        // Any key outside the twelve cases yields an empty string, not null.
        return "";
    }

    /**
     * Ids count down from -1 per key, so twelve keys give -1 through -12, keeping them apart from
     * positive ids.
     */
    public static List<Weather> getDefaultWeatherList() {
        List<Weather> list = new ArrayList<>();
        int id = -1;
        for (String condition : WEATHER_LABELS_GENERAL) {
            // Post-decrement: the first Weather gets -1, then id becomes -2 for the next one.
            list.add(new Weather(id--, condition));
        }
        return list;
    }
}
