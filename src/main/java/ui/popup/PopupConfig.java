/*
 * Holds a popup's views, text and flags in public fields, with no behaviour.
 */
package ui.popup;

import android.view.View;

/**
 * Attributes of a popup view.
 */
public class PopupConfig {
    public boolean cancelable;
    public View contentView;
    public View anchorView;
    public String title;
    public String message;
    public boolean showing;
}
