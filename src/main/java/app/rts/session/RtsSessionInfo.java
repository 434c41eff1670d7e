/*
 * Carries one public, mutable session id string that nothing here validates or sets.
 */
package app.rts.session;

public class RtsSessionInfo {
    public String sessionId;
}
