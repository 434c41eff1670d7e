/*
 * Start and stop events forwarded by VideoNotification's invite notify methods.
 */
package app.call.engine;

public interface InviteStateListener {
    void onInviteStart();
    void onInviteStop();
}
