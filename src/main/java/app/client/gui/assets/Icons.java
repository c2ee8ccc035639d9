/*
 * Lazily creates one shared holder of the gold, silver and bronze textures on the first get(),
 * loading them through Assets.texture; later calls return that same instance.
 */
package app.client.gui.assets;

import com.badlogic.gdx.graphics.Texture;

/**
 * Biểu tượng vàng, bạc và đồng, nạp một lần.
 */
public class Icons {
    private static Icons instance;

    public final Texture goldIcon = Assets.texture("gold");
    public final Texture silverIcon = Assets.texture("silver");
    public final Texture bronzeIcon = Assets.texture("bronze");

    public static Icons get() {
        if (instance == null) {
            instance = new Icons();
        }
        return instance;
    }
}
