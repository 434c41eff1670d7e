package com.clj.fastble.scan;

/**
 * Stand-in for FastBle's BleScanRuleConfig (com.clj.fastble, not served): how long a scan runs.
 */
public class BleScanRuleConfig {
    private long scanTimeOut = 10000;

    public long getScanTimeOut() {
        return scanTimeOut;
    }

    public static class Builder {
        private final BleScanRuleConfig config = new BleScanRuleConfig();

        /** The simulated watches are always in reach, so connecting never waits for one. */
        public Builder setAutoConnect(boolean autoConnect) {
            return this;
        }

        public Builder setScanTimeOut(long scanTimeOut) {
            config.scanTimeOut = scanTimeOut;
            return this;
        }

        public BleScanRuleConfig build() {
            return config;
        }
    }
}
