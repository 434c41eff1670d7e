/*
 * Single no-argument callback that signals that an action happened.
 */
package app.ui.util;

public interface ActionCallback {
	void onAction();
}
