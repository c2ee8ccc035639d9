/*
 * Immutable insets in top, left, bottom, right order, the same order Table.pad takes them.
 */
package app.client.gui.widget;

/**
 * Khoảng đệm bốn phía.
 */
public class Padding {
    public final float top, left, bottom, right;

    public Padding(float top, float left, float bottom, float right) {
        this.top = top;
        this.left = left;
        this.bottom = bottom;
        this.right = right;
    }
}
