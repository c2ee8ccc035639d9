/*
 * Builds number labels that all share one font. Each label gets its own new white LabelStyle, so
 * changing one label's style leaves the others unchanged.
 */
package app.core.widgets.number;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;

/**
 * Tạo nhãn số với một phông chữ.
 */
public class NumberLabelBuilder {
    private final BitmapFont font;

    public NumberLabelBuilder(BitmapFont font) {
        this.font = font;
    }

    public NumberLabel build(long initial) {
        return new NumberLabel(initial, new LabelStyle(font, Color.WHITE));
    }
}
