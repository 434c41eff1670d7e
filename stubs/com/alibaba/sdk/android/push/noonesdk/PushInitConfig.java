// Stand-in for the Ali cloud push SDK (not served): registers this install and gives it a device id.
package com.alibaba.sdk.android.push.noonesdk;

import android.app.Application;

public class PushInitConfig {
    final Application application;

    PushInitConfig(Builder builder) {
        application = builder.application;
    }

    public static class Builder {
        private Application application;

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public Builder disableChannelProcess(boolean disable) {
            return this;
        }

        public Builder disableChannelProcessheartbeat(boolean disable) {
            return this;
        }

        public PushInitConfig build() {
            if (application == null) {
                throw new IllegalArgumentException("application is null");
            }
            return new PushInitConfig(this);
        }
    }
}
