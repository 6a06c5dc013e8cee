package com.ixvolor.pcs.utils;

import java.math.BigDecimal;

/**
 * Parsing and stepping of the numbers typed into the count and progress fields.
 */
public class NumberUtils {

    /**
     * The typed value, or -1 when the text is empty or not a number.
     */
    public static double parseDouble(String text) {
        if (text == null) return -1;
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Adds delta to the typed value and returns the result as text, never below 0. Text that is
     * not a number counts as 0. The decimals typed are kept, e.g. "2.50" + 1.0 gives "3.50".
     */
    public static String adjustValue(String text, double delta) {
        BigDecimal value;
        try {
            value = new BigDecimal(text.trim());
        } catch (NumberFormatException | NullPointerException e) {
            value = BigDecimal.ZERO;
        }
        BigDecimal result = value.add(BigDecimal.valueOf(delta));
        if (result.signum() < 0) {
            result = BigDecimal.ZERO.setScale(Math.max(result.scale(), 0));
        }
        return result.toPlainString();
    }
}
