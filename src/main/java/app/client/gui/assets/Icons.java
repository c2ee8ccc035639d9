package app.client.gui.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

/**
 * Biểu tượng vàng, bạc và đồng, nạp một lần.
 */
public class Icons {
    private static Icons instance;

    public final Texture goldIcon = new Texture(Gdx.files.internal("ui/gold.png"));
    public final Texture silverIcon = new Texture(Gdx.files.internal("ui/silver.png"));
    public final Texture bronzeIcon = new Texture(Gdx.files.internal("ui/bronze.png"));

    public static Icons get() {
        if (instance == null) {
            instance = new Icons();
        }
        return instance;
    }
}
