// Stand-in for com.google.android.gms.gcm.Task (play-services-gcm, not served): what a task
// scheduled through the GcmNetworkManager stand-in carries.
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    private final String serviceName;
    private final Bundle extras;

    Task(String serviceName, Bundle extras) {
        this.serviceName = serviceName;
        this.extras = extras;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Bundle getExtras() {
        return extras;
    }
}
