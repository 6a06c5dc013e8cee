// Stand-in for com.google.android.gms.gcm.OneoffTask (play-services-gcm, not served): a task run
// once within an execution window given in seconds from now.
package com.google.android.gms.gcm;

import android.os.Bundle;

public class OneoffTask extends Task {
    private final long windowStart;

    private OneoffTask(Builder builder) {
        super(builder.serviceName, builder.extras);
        this.windowStart = builder.windowStart;
    }

    public long getWindowStart() {
        return windowStart;
    }

    public static class Builder {
        private String serviceName;
        private String tag;
        private Bundle extras;
        private long windowStart;

        public Builder() {
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.serviceName = service.getName();
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /** Not kept: the stand-in does not survive the process. */
        public Builder setPersisted(boolean persisted) {
            return this;
        }

        /** Not kept: the stand-in does not watch the network. */
        public Builder setRequiredNetwork(int requiredNetwork) {
            return this;
        }

        public Builder setExecutionWindow(long windowStartDelaySeconds, long windowEndDelaySeconds) {
            this.windowStart = windowStartDelaySeconds;
            return this;
        }

        public OneoffTask build() {
            if (serviceName == null) {
                throw new IllegalArgumentException("Must provide a service with setService");
            }
            if (tag == null) {
                throw new IllegalArgumentException("Must provide a tag with setTag");
            }
            return new OneoffTask(this);
        }
    }
}
