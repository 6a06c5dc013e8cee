// Stand-in for com.chauthai.swipereveallayout:swipe-reveal-layout (not served): keeps the open and
// locked state of SwipeRevealLayout rows by item id across view recycling. Only the members the
// app uses.
package com.chauthai.swipereveallayout;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Remembers, per item id, whether its row is open and whether dragging is locked, and applies that
 * to whichever SwipeRevealLayout is bound to the id. Call bind from onBindViewHolder.
 */
public class ViewBinderHelper {

    private final Set<String> openIds = Collections.synchronizedSet(new HashSet<>());
    private final Set<String> lockedIds = Collections.synchronizedSet(new HashSet<>());
    private final Map<String, SwipeRevealLayout> layoutsById = new HashMap<>();
    private boolean openOnlyOne;

    /** When true, opening a row closes every other bound row. */
    public void setOpenOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
    }

    /**
     * Binds the layout to the item id: it takes the item's open state (without animation) and lock
     * state, and reports the user's drags back under that id.
     */
    public void bind(final SwipeRevealLayout layout, final String id) {
        // A recycled layout may still be registered under its previous item.
        layoutsById.values().remove(layout);
        layoutsById.put(id, layout);

        layout.setDragStateListener(new SwipeRevealLayout.DragStateListener() {
            @Override
            public void onOpened(SwipeRevealLayout opened) {
                openIds.add(id);
                if (openOnlyOne) {
                    closeOthers(id);
                }
            }

            @Override
            public void onClosed(SwipeRevealLayout closed) {
                openIds.remove(id);
            }
        });

        if (openIds.contains(id)) {
            layout.open(false);
        } else {
            layout.close(false);
        }
        layout.setLockDrag(lockedIds.contains(id));
    }

    /** Locks dragging of the rows of these ids. */
    public void lockSwipe(String... ids) {
        setLocked(true, ids);
    }

    /** Unlocks dragging of the rows of these ids. */
    public void unlockSwipe(String... ids) {
        setLocked(false, ids);
    }

    private void setLocked(boolean lock, String... ids) {
        for (String id : ids) {
            if (lock) {
                lockedIds.add(id);
            } else {
                lockedIds.remove(id);
            }
            SwipeRevealLayout layout = layoutsById.get(id);
            if (layout != null) {
                layout.setLockDrag(lock);
            }
        }
    }

    private void closeOthers(String openId) {
        openIds.retainAll(Collections.singleton(openId));
        for (Map.Entry<String, SwipeRevealLayout> entry : layoutsById.entrySet()) {
            if (!entry.getKey().equals(openId)) {
                if (entry.getValue().isOpened()) {
                    entry.getValue().close(true);
                }
            }
        }
    }
}
