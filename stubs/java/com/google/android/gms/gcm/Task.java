// Stand-in for com.google.android.gms.gcm.Task (play-services-gcm, not served): what a task
// scheduled through the GcmNetworkManager stand-in carries.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    private final String serviceName;
    private final String tag;
    private final Bundle extras;
    private final boolean persisted;
    private final int requiredNetwork;

    Task(String serviceName, String tag, Bundle extras, boolean persisted, int requiredNetwork) {
        this.serviceName = serviceName;
        this.tag = tag;
        this.extras = extras;
        this.persisted = persisted;
        this.requiredNetwork = requiredNetwork;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getTag() {
        return tag;
    }

    public Bundle getExtras() {
        return extras;
    }

    public boolean isPersisted() {
        return persisted;
    }

    public int getRequiredNetwork() {
        return requiredNetwork;
    }
}
