/*
 * Converts between color strings and color ints, returning black when parsing fails.
 */
package com.ixvolor.pcs.utils;

import android.graphics.Color;

public class ColorUtils {
    public static int parseColor(String colorText) {
        try {
            return Color.parseColor(colorText);
        } catch (Exception e) {
            return Color.BLACK;
        }
    }

    public static String convertIntColorToHex(int color) {
        try {
            // A negative ARGB int prints all eight digits: opaque red gives #FFFF0000.
            return String.format("#%06X", color);
        } catch (Exception e) {
            return String.valueOf(Color.BLACK);
        }
    }
}
