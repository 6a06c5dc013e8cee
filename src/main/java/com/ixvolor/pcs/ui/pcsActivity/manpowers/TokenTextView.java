/*
 * Text view that always shows a 12dp close icon on its right side, drawn white when the view is
 * selected and with color 0, which is fully transparent, otherwise. Both constructors build it, so
 * views inflated from XML get the icon too.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.material_design_iconic_typeface_library.MaterialDesignIconic;

public class TokenTextView extends AppCompatTextView {
    public TokenTextView(Context context) {
        super(context);
        initResource();
    }

    public TokenTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResource();
    }

    private void initResource() {
        StateListDrawable stateListDrawable = new StateListDrawable();

        // StateListDrawable picks the first entry that matches, so the selected state must be
        // added before the empty catch-all state set.
        stateListDrawable.addState(new int[]{android.R.attr.state_selected},
                new IconicsDrawable(getContext(), MaterialDesignIconic.Icon.gmi_close).sizeDp(12).color(Color.WHITE));
        stateListDrawable.addState(new int[]{},
                new IconicsDrawable(getContext(), MaterialDesignIconic.Icon.gmi_close).sizeDp(12).color(0));

        setCompoundDrawablesWithIntrinsicBounds(null, null, stateListDrawable, null);
    }
}
