/*
 * Holds no fields; only the event's type tells its receiver anything.
 */
package com.ixvolor.pcs.data.event;

public class ReloadRequestEvent {
    public ReloadRequestEvent() {
    }

}
