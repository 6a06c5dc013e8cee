/*
 * Accepts or rejects each edit to a numeric field by parsing the text it would produce and
 * checking it against a min and a max, either of which may be null. A refused edit shows the
 * message as a toast and inserts nothing.
 */
package com.ixvolor.pcs.utils.inputfilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.ixvolor.pcs.utils.AppUtils;

public class InputFilterNumberMinMax implements InputFilter {

    private final String message;
    private final Double min;
    private final Double max;
    private final Context context;

    public InputFilterNumberMinMax(Context context, String message, Double min, Double max) {
        this.context = context;
        this.message = message;
        this.min = min;
        this.max = max;

    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        try {

            String input = dst.subSequence(0, dstart).toString()
                    + src.subSequence(start, end).toString()
                    + dst.subSequence(dend, dst.length()).toString();
            // Text that does not parse, such as an empty field or a lone "-", throws here and is
            // refused at the end.
            Double newVal = Double.parseDouble(input);

            // A value below min is kept with a warning toast, so typing can
            // continue, e.g. min 10 accepts "5" before "50".
            if (min != null && newVal < min) {
                AppUtils.showToast(context, message);
                return null;
            }

            // With only max set, values up to and including max pass. With only min set, any value
            // reaching the next check is already at or above min, so it passes.
            if (min == null && newVal <= max)
                return null;
            if (max == null && newVal >= min)
                return null;

            if (min != null && max != null && isInRange(min, max, newVal)) {
                return null;
            }

        } catch (NumberFormatException ignored) { }
        AppUtils.showToast(context, message);
        return "";
    }
    /**
     * Bounds may come in either order: isInRange(10, 2, 5) takes the second branch and returns
     * true. Both bounds count as inside.
     */
    private boolean isInRange(Double bound1, Double bound2, Double value) {
        return bound2 > bound1 ? value >= bound1 && value <= bound2 : value >= bound2 && value <= bound1;
    }
}
