/*
 * Carries one showProgress flag, readable both as a public field and through its getter.
 */
package com.ixvolor.pcs.data.event;

public class SyncEvent {
    public boolean showProgress;

    public SyncEvent(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public boolean isShowProgress() {
        return showProgress;
    }
}
