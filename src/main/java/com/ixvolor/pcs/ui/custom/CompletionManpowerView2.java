package com.ixvolor.pcs.ui.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.FilterableName;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.TokenTextView;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Token field of a manpower row: each assigned staff member is a chip, and typing offers the
 * staff of the row's group from the adapter set by ManpowerAdapter. Only names from the
 * suggestions become chips; free text never does.
 */
public class CompletionManpowerView2 extends TokenCompleteTextView<FilterableName> {

    private boolean allowDuplicates = true;
    /**
     * The listener last given to setTokenListener, kept so clear(false) can mute it for a moment.
     */
    private TokenListener<FilterableName> tokenListener;

    public CompletionManpowerView2(Context context) {
        super(context);
    }

    public CompletionManpowerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompletionManpowerView2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected View getViewForObject(FilterableName name) {
        TokenTextView token = new TokenTextView(getContext());
        token.setText(name.getName());
        token.setTextColor(Color.WHITE);
        token.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        token.setPadding(padding * 2, padding, padding * 2, padding);
        token.setCompoundDrawablePadding(padding);

        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(padding * 3);
        background.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        token.setBackground(background);
        token.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return token;
    }

    /**
     * Text typed without picking a suggestion names no staff member, so no token is made.
     */
    @Override
    protected FilterableName defaultObject(String completionText) {
        return null;
    }

    /**
     * With duplicates off, a name that is already a token is ignored (the listener hears
     * onTokenIgnored instead of onTokenAdded).
     */
    public void allowDuplicates(boolean allow) {
        this.allowDuplicates = allow;
    }

    @Override
    public boolean shouldIgnoreToken(FilterableName token) {
        return !allowDuplicates && getObjects().contains(token);
    }

    /**
     * Attaches the text and span watchers. Any watchers from an earlier call are removed first, so
     * rebinding a recycled row never reports the same token twice.
     */
    @Override
    public void addListeners() {
        super.removeListeners();
        super.addListeners();
    }

    @Override
    public void setTokenListener(TokenListener<FilterableName> listener) {
        this.tokenListener = listener;
        super.setTokenListener(listener);
    }

    /**
     * Adds the token at once, without waiting for the view to be laid out.
     */
    public void addObject(FilterableName name) {
        addObjectSync(name);
    }

    /**
     * Removes every token. With notify false the token listener is not told about the removals.
     */
    public void clear(boolean notify) {
        TokenListener<FilterableName> listener = tokenListener;
        if (!notify) {
            super.setTokenListener(null);
        }
        List<FilterableName> objects = new ArrayList<>(getObjects());
        for (FilterableName name : objects) {
            removeObjectSync(name);
        }
        if (!notify) {
            super.setTokenListener(listener);
        }
    }

    /**
     * A tap while nothing is typed opens the full suggestion list, so staff can be picked without
     * typing a first letter.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP && isEnabled()
                && TextUtils.isEmpty(currentCompletionText())
                && getAdapter() != null && getAdapter().getCount() > 0) {
            showDropDown();
        }
        return handled;
    }
}
