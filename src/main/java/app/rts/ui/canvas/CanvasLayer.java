/*
 * Pairs a list of canvas elements, empty but non-null at creation, with a root element that starts
 * null.
 */
package app.rts.ui.canvas;

import java.util.ArrayList;
import java.util.List;

import app.rts.ui.canvas.element.CanvasElement;

public class CanvasLayer {
    public List<CanvasElement> elements=new ArrayList<>();
    public CanvasElement root;
}
