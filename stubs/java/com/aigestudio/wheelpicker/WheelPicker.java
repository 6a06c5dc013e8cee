// Stand-in for cn.aigestudio.wheelpicker:WheelPicker (not served): a vertical picker over a list
// of items. Only the members the app uses.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the items of a list (by their toString) in a column that scrolls vertically; the item in
 * the middle row is the selected one and is drawn darker. After the user drags or flings, the
 * column settles on an item and the listener is told when the selected item changed. Setting the
 * selection in code does not call the listener.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * The visible row count is fixed at five in this stub. The library lets it be set with
     * setVisibleItemCount or a layout attribute.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int itemHeight;

    private List<?> data = new ArrayList<>();
    private OnItemSelectedListener onItemSelectedListener;

    /** Scroll position in pixels; item i is in the middle row at i * itemHeight. */
    private int scrollPosition;
    private int selectedPosition;
    private float lastTouchY;
    private VelocityTracker velocityTracker;
    private boolean snapping;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        // Only the base View receives the attributes. This stub reads none of the picker's own
        // layout attributes (text size, colours, visible count), which the library does read, so
        // the text is always 18sp and each row is twice that high.
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (textSize * 2);
        scroller = new OverScroller(context);
    }

    /** Shows these items; the selection stays at its position, limited to the new list. */
    public void setData(List data) {
        // This stub turns a null list into an empty one, unlike the library, which throws a
        // NullPointerException.
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        setSelectedItemPosition(selectedPosition);
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** Moves the selection to the position, limited to the list; the listener is not called. */
    public void setSelectedItemPosition(int position) {
        selectedPosition = clampPosition(position);
        scroller.forceFinished(true);
        scrollPosition = selectedPosition * itemHeight;
        invalidate();
    }

    private int clampPosition(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private int maxScroll() {
        return Math.max(0, data.size() - 1) * itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (Object item : data) {
            maxTextWidth = Math.max(maxTextWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) maxTextWidth + getPaddingLeft() + getPaddingRight() + itemHeight;
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.isEmpty()) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float textOffset = -(paint.descent() + paint.ascent()) / 2f;
        int middle = Math.round((float) scrollPosition / itemHeight);
        int rows = getHeight() / itemHeight / 2 + 1;
        for (int i = middle - rows; i <= middle + rows; i++) {
            if (i < 0 || i >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - scrollPosition;
            paint.setColor(i == middle ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + textOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || data.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                snapping = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                scrollPosition += (int) (lastTouchY - event.getY());
                scrollPosition = Math.max(0, Math.min(scrollPosition, maxScroll()));
                lastTouchY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                snapping = false;
                scroller.fling(0, scrollPosition, 0, -velocity, 0, 0, 0, maxScroll());
                if (scroller.isFinished()) {
                    snapToNearest();
                }
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollPosition = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            postInvalidateOnAnimation();
        }
    }

    private void settle() {
        if (!snapping) {
            snapToNearest();
        } else {
            snapping = false;
            selectItemAt(scrollPosition);
        }
    }

    /** Slides to the nearest item, or selects it when already there. */
    private void snapToNearest() {
        int target = clampPosition(Math.round((float) scrollPosition / itemHeight)) * itemHeight;
        if (target == scrollPosition) {
            selectItemAt(scrollPosition);
        } else {
            snapping = true;
            scroller.startScroll(0, scrollPosition, 0, target - scrollPosition);
            postInvalidateOnAnimation();
        }
    }

    private void selectItemAt(int position) {
        int newPosition = clampPosition(Math.round((float) position / itemHeight));
        scrollPosition = newPosition * itemHeight;
        if (newPosition != selectedPosition) {
            selectedPosition = newPosition;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(this, data.get(newPosition), newPosition);
            }
        }
        invalidate();
    }
}
