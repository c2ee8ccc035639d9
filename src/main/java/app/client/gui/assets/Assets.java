/*
 * Loads every UI texture once, when an instance is constructed, from internal files named
 * ui/<name>.png, and exposes the fonts, drawables and button styles built from them. Field
 * initializers run in declaration order before the constructor body. So font exists before the
 * button styles that use it, and headerTexture exists before headerBackground wraps it. The
 * constructor body then only rescales the small and title fonts. A libGDX application with a GL
 * context must already exist, because creating a Texture needs one.
 */
package app.client.gui.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Phông chữ, hình và kiểu nút của giao diện, nạp một lần từ thư mục ui/.
 */
public class Assets {
    public final BitmapFont font = new BitmapFont();
    public final BitmapFont smallFont = new BitmapFont();
    public final BitmapFont titleFont = new BitmapFont();
    public final Texture headerTexture = texture("header");
    public final Texture verticalDivider = texture("divider");
    /**
     * Same Texture object as verticalDivider; no separate file is loaded for it.
     */
    public final Texture horizontalDivider = verticalDivider;
    public final Drawable cellBackground = drawable("cell");
    public final Drawable cellBorder = drawable("cell-current");
    public final TextButtonStyle buttonStyle = buttonStyle("button");
    public final TextButtonStyle closeButtonStyle = buttonStyle("close");
    private final Drawable panelBackground = drawable("panel");
    /**
     * Nine-patch with fixed 8-pixel borders on every side, so the corners keep their size when the
     * dialog is resized.
     */
    private final Drawable dialogBackground = new NinePatchDrawable(new NinePatch(texture("dialog"), 8, 8, 8, 8));
    private final Drawable headerBackground = new NinePatchDrawable(new NinePatch(headerTexture, 8, 8, 8, 8));
    private final Drawable bodyBackground = drawable("body");

    public Assets() {
        smallFont.getData().setScale(0.8f);
        titleFont.getData().setScale(1.2f);
    }

    public Drawable panelBackground() {
        return panelBackground;
    }

    public Drawable dialogBackground() {
        return dialogBackground;
    }

    public Drawable headerBackground() {
        return headerBackground;
    }

    public Drawable bodyBackground() {
        return bodyBackground;
    }

    static Texture texture(String name) {
        return new Texture(Gdx.files.internal("ui/" + name + ".png"));
    }

    private static Drawable drawable(String name) {
        return new TextureRegionDrawable(texture(name));
    }

    /**
     * Nút có hình thường, khi bấm và khi bị khóa.
     */
    private TextButtonStyle buttonStyle(String name) {
        TextButtonStyle style = new TextButtonStyle(drawable(name + "-up"), drawable(name + "-down"), null, font);
        // Every button style shares the one button-disabled image and light grey text, whatever
        // its name prefix.
        style.disabled = drawable("button-disabled");
        style.disabledFontColor = Color.LIGHT_GRAY;
        return style;
    }
}
