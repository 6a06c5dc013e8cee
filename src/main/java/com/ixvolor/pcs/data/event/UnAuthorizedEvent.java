/*
 * Holds no fields, so the receiver acts on its type alone.
 */
package com.ixvolor.pcs.data.event;

public class UnAuthorizedEvent {
    public UnAuthorizedEvent() {
    }

}
