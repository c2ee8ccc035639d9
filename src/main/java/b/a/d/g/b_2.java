/*
 * Overloaded a: one receives the decoded Pixmap, the other the failure.
 */
package b.a.d.g;

import com.badlogic.gdx.graphics.Pixmap;

/**
 * Gets the downloaded image, or why it could not be had.
 */
public interface b_2 {
    void a(Pixmap pixmap);

    void a(Exception error);
}
