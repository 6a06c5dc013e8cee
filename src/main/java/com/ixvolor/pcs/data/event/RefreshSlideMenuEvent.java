/*
 * Carries a sign-in flag and also copies it into the shared static Consts.isSignIn when
 * constructed.
 */
package com.ixvolor.pcs.data.event;

import com.ixvolor.pcs.consts.Consts;

public class RefreshSlideMenuEvent {
    private boolean isSignIn;

    public RefreshSlideMenuEvent(boolean isSignIn) {
        this.isSignIn = isSignIn;
        // This global flag changes as soon as the event is created, whether or not it is ever
        // delivered.
        Consts.isSignIn = isSignIn;
    }

    public boolean isSignIn() {
        return isSignIn;
    }
}
