package lib.hh.android.sdk.uikit.list;

/**
 * A row of a multi-type list; the adapter picks the row layout by its type.
 */
public interface ListItem {
    int getItemType();
}
