/*
 * Single callback for reacting to a dismissal.
 */
package app.ui.dismiss;

public interface DismissListener {
    void onDismiss();
}
