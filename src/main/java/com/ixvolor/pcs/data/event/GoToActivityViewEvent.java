/*
 * Holds no fields, so only the event's type carries meaning to its receiver.
 */
package com.ixvolor.pcs.data.event;

public class GoToActivityViewEvent {
    public GoToActivityViewEvent() {
    }

}
