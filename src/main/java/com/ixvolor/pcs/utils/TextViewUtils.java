/*
 * Static helpers that add or remove a TextView's underline paint flag and set it up as a
 * single-line scrolling marquee.
 */
package com.ixvolor.pcs.utils;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewUtils {

    public static void setUnderLineText(TextView textView){
        // OR sets only the underline bit and keeps every other paint flag.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setMarqueText(TextView textView, String text){
        textView.setText(text);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setMaxLines(1);
        textView.setHorizontallyScrolling(true);
        // Scrolls ten times, then stops.
        textView.setMarqueeRepeatLimit(10);
        // A marquee only scrolls while the view is selected.
        textView.setSelected(true);
    }

    public static void setNonUnderLineText(TextView textView){
        // ANDing with the complement clears only the underline bit.
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
    }

    public static void setMarqueHorizontalScrollText(TextView textView) {
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        textView.setSingleLine(true);
        textView.setHorizontallyScrolling(true);
        textView.setSelected(true);
    }

}
