/*
 * Lazily created shared holder of one default BitmapFont for counters; the first getInstance()
 * call creates it and later calls reuse it.
 */
package app.core.resources.common;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Phông chữ dùng chung, tạo một lần.
 */
public class Icons {
    private static Icons instance;

    public final BitmapFont counterFont = new BitmapFont();

    public static Icons getInstance() {
        if (instance == null) {
            instance = new Icons();
        }
        return instance;
    }
}
