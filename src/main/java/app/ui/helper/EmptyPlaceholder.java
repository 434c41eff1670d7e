/*
 * An empty class with no fields or methods.
 */
package app.ui.helper;

public class EmptyPlaceholder {
}
