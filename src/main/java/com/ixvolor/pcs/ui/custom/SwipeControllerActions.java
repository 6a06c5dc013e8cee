package com.ixvolor.pcs.ui.custom;

/**
 * Callbacks of SwipeController. Screens override only the moves they care about; the default
 * bodies do nothing, so overrides may call super.
 */
public abstract class SwipeControllerActions {

    /**
     * A dragged row passed over the row at toPosition. Called once per step, so a drag across
     * three rows reports three adjacent moves, e.g. 0→1, 1→2, 2→3.
     */
    public void onMoved(int fromPosition, int toPosition) {
    }
}
