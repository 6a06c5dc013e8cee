/*
 * Rejects an edit when the resulting text would be digits, a dot and three or more digits, and
 * shows the given message as a toast. Any other resulting text is accepted unchanged.
 */
package com.ixvolor.pcs.utils.inputfilter;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.ixvolor.pcs.utils.AppUtils;

import java.util.regex.Pattern;

public class InputFilterDecimalPoint implements InputFilter {

    private final String message;
    private final Context context;

    public InputFilterDecimalPoint(Context context, String message) {
        this.context = context;
        this.message = message;

    }

    @Override
    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
        try {
            // Checks the text as it would read after the edit, e.g. "12.34" + "5" = "12.345"
            // matches, so it is dropped.
            String result = dst.subSequence(0, dstart).toString() + src.subSequence(start, end)
                    + dst.subSequence(dend, dst.length());
            // Pattern.matches must match the whole text, so "1.23" and ".5" pass, while "1.234" or
            // ".123" are refused.
            if (!Pattern.matches("[0-9]*\\.[0-9]{3,}", result)) {
                return null;
            }
        } catch (NumberFormatException ignored) { }
        AppUtils.showToast(context, message);
        return "";
    }

}
