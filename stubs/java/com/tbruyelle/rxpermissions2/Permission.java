// Stand-in for com.github.tbruyelle:rxpermissions (RxJava 2 build; not served): the result of one
// runtime permission request. Only the members the app uses.
package com.tbruyelle.rxpermissions2;

/** Outcome of asking for one permission. */
public class Permission {
    public final String name;
    public final boolean granted;
    /** True when denied and the system would still show its dialog on a later request. */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + '}';
    }
}
