/*
 * Wraps a list of TextHolder items; the constructor replaces the initial empty list.
 */
package app.webutil;

import java.util.ArrayList;

public class ItemList {
    public ArrayList<TextHolder> items = new ArrayList<>();

    public ItemList(ArrayList<TextHolder> items) {
        this.items = items;
    }
}
