/*
 * Holds process-wide started and ready flags on a lazily created singleton; every read and write
 * locks on the class object, the same monitor getInstance uses, so flag changes and instance
 * creation are serialized.
 */
package app.call.state;

/**
 * CallState - Singleton managing call state
 */
public final class CallState {

    // ==================== Static Fields ====================
    public static CallState instance;

    // ==================== Instance Fields ====================
    public boolean started = false;
    public boolean ready = false;

    // ==================== Singleton ====================

    public static CallState getInstance() {
        // Locking on every call, not only on first creation, keeps the null check and the
        // assignment of instance atomic, so two threads cannot build separate instances.
        synchronized (CallState.class) {
            if (instance == null) {
                instance = new CallState();
            }
            return instance;
        }
    }

    // ==================== Public Methods ====================

    public boolean isStarted() {
        synchronized (CallState.class) {
            return started;
        }
    }

    public boolean isReady() {
        synchronized (CallState.class) {
            return ready;
        }
    }

    public void markStarted() {
        synchronized (CallState.class) {
            started = true;
        }
    }

    public void markStopped() {
        synchronized (CallState.class) {
            started = false;
        }
    }

    public void setReady(Boolean isReady) {
        synchronized (CallState.class) {
            // Unboxes the argument, so a null Boolean throws NullPointerException here.
            ready = isReady;
        }
    }

    public void checkReady(Boolean callback) {
        synchronized (CallState.class) {
            callback.booleanValue();
        }
    }
}
