// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served): a list row whose
// main view slides sideways to reveal the view behind it. Only the members the app uses.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * Holds two children: the first is the secondary view (for example a delete button), the second
 * the main view, which is drawn on top of it. The secondary view sits at the right edge behind the
 * main view; dragging the main view to the left reveals it. On release the row settles open or
 * closed, whichever is nearer or in the direction of a fling.
 */
public class SwipeRevealLayout extends ViewGroup {

    /** Told when the row settles open or closed; used by ViewBinderHelper. */
    interface DragStateListener {
        void onOpened(SwipeRevealLayout layout);

        void onClosed(SwipeRevealLayout layout);
    }

    private View mainView;
    private View secondaryView;

    /** Left edge of the main view: 0 when closed, minus the secondary view's width when open. */
    private int mainLeft;
    private boolean opened;
    private boolean lockDrag;

    private final ViewDragHelper dragHelper;
    private DragStateListener dragStateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        }
    }

    /** Opens the row, sliding when animated. */
    public void open(boolean animated) {
        moveTo(true, animated);
    }

    /** Closes the row, sliding when animated. */
    public void close(boolean animated) {
        moveTo(false, animated);
    }

    public boolean isOpened() {
        return opened;
    }

    /** While locked the user cannot drag the row; open and close still work. */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    void setDragStateListener(DragStateListener listener) {
        dragStateListener = listener;
    }

    private int openLeft() {
        return secondaryView == null ? 0 : -secondaryView.getMeasuredWidth();
    }

    private void moveTo(boolean open, boolean animated) {
        opened = open;
        if (mainView == null) {
            return;
        }
        int target = open ? openLeft() : 0;
        dragHelper.abort();
        if (animated && isLaidOut()) {
            if (dragHelper.smoothSlideViewTo(mainView, target, mainView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            mainLeft = target;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mainView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        measureChild(mainView, widthMeasureSpec, heightMeasureSpec);
        int width = resolveSize(mainView.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(mainView.getMeasuredHeight(), heightMeasureSpec);
        // The main view fills the row; the secondary view keeps its own width at the row's height.
        mainView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        measureChild(secondaryView, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (mainView == null) {
            return;
        }
        int width = right - left;
        int height = bottom - top;
        int secondaryWidth = secondaryView.getMeasuredWidth();
        secondaryView.layout(width - secondaryWidth, 0, width, height);
        if (dragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            mainLeft = opened ? openLeft() : 0;
        }
        mainView.layout(mainLeft, 0, mainLeft + width, height);
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onInterceptTouchEvent(event);
        }
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || mainView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return !lockDrag && child == mainView;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return Math.max(openLeft(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return -openLeft();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            // A horizontal drag belongs to the row, not to a scrolling list around it.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            mainLeft = left;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            boolean open;
            if (xvel < 0) {
                open = true;
            } else if (xvel > 0) {
                open = false;
            } else {
                open = mainLeft < openLeft() / 2;
            }
            opened = open;
            dragHelper.settleCapturedViewAt(open ? openLeft() : 0, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
            if (dragStateListener != null) {
                if (open) {
                    dragStateListener.onOpened(SwipeRevealLayout.this);
                } else {
                    dragStateListener.onClosed(SwipeRevealLayout.this);
                }
            }
        }
    }
}
