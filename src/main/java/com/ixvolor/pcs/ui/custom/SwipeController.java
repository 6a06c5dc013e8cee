package com.ixvolor.pcs.ui.custom;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ItemTouchHelper callback for the resource lists: a long press starts dragging a row up or down
 * and every step is reported to SwipeControllerActions.onMoved. Sideways swipes are left to the
 * rows' own SwipeRevealLayout, which shows their delete action, so no swipe direction is claimed
 * here.
 */
public class SwipeController extends ItemTouchHelper.Callback {

    private final SwipeControllerActions buttonsActions;

    public SwipeController(SwipeControllerActions buttonsActions) {
        this.buttonsActions = buttonsActions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    /**
     * Positions are the adapter positions at the time of the step; the listener moves the row in
     * its adapter, so the next step starts from the new place.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        if (fromPosition == RecyclerView.NO_POSITION || toPosition == RecyclerView.NO_POSITION) {
            return false;
        }
        if (buttonsActions != null) {
            buttonsActions.onMoved(fromPosition, toPosition);
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Swiping is disabled, see isItemViewSwipeEnabled.
    }
}
