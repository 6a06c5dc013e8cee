// Stand-in for com.mikepenz:weather-icons-typeface (not served): an Iconics typeface of weather
// icons. Its font, assets/fonts/weather-icons.ttf, is a copy of DejaVu Sans (from this machine's
// fonts), and each icon is a weather symbol of that font. Only the icons the app uses.
package com.mikepenz.weather_icons_typeface_library;

import android.content.Context;
import android.graphics.Typeface;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.ITypeface;

import java.util.Collection;
import java.util.HashMap;

/** Iconics typeface with the "wic" prefix; IconicsDrawable.icon(WeatherIcons.Icon) draws an icon. */
public class WeatherIcons implements ITypeface {

    private static final String TTF_FILE = "weather-icons.ttf";
    private static Typeface typeface = null;
    private static HashMap<String, Character> chars;

    @Override
    public IIcon getIcon(String key) {
        return Icon.valueOf(key);
    }

    @Override
    public HashMap<String, Character> getCharacters() {
        if (chars == null) {
            HashMap<String, Character> map = new HashMap<>();
            for (Icon icon : Icon.values()) {
                map.put(icon.name(), icon.character);
            }
            chars = map;
        }
        return chars;
    }

    @Override
    public String getMappingPrefix() {
        return "wic";
    }

    @Override
    public String getFontName() {
        return "Weather Icons";
    }

    @Override
    public String getVersion() {
        return "1.0";
    }

    @Override
    public int getIconCount() {
        return getCharacters().size();
    }

    @Override
    public Collection<String> getIcons() {
        return getCharacters().keySet();
    }

    @Override
    public String getAuthor() {
        return "DejaVu fonts team";
    }

    @Override
    public String getUrl() {
        return "https://dejavu-fonts.github.io/";
    }

    @Override
    public String getDescription() {
        return "Weather symbols of the DejaVu Sans font";
    }

    @Override
    public String getLicense() {
        return "DejaVu Fonts License";
    }

    @Override
    public String getLicenseUrl() {
        return "https://dejavu-fonts.github.io/License.html";
    }

    /** Loads the font from the app's assets once; the default typeface if it cannot be read. */
    @Override
    public Typeface getTypeface(Context context) {
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + TTF_FILE);
            } catch (Exception e) {
                // A font that cannot be read gives Typeface.DEFAULT in this stub, where the
                // library's typeface classes return null; since nothing is cached on failure,
                // every later call tries the asset again.
                return Typeface.DEFAULT;
            }
        }
        return typeface;
    }

    public enum Icon implements IIcon {
        wic_cloudy('\u2601'),
        wic_day_cloudy('\u263c'),
        wic_day_sunny('\u2600'),
        wic_fog('\u2592'),
        wic_hail('\u2234'),
        wic_night_alt_cloudy('\u263d'),
        wic_night_clear('\u263e'),
        wic_rain('\u2602'),
        wic_snow('\u2744'),
        wic_thunderstorm('\u2608'),
        wic_tornado('\u21bb'),
        wic_windy('\u2248');

        private static ITypeface typeface;

        final char character;

        Icon(char character) {
            this.character = character;
        }

        @Override
        public String getFormattedName() {
            return "{" + name() + "}";
        }

        @Override
        public String getName() {
            return name();
        }

        @Override
        public char getCharacter() {
            return character;
        }

        @Override
        public ITypeface getTypeface() {
            if (typeface == null) {
                typeface = new WeatherIcons();
            }
            return typeface;
        }
    }
}
