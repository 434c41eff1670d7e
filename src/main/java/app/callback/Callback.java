/*
 * A single action that takes no arguments and returns nothing, run through run.
 */
package app.callback;

public interface Callback {
    void run();
}
