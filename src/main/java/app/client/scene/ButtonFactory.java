/*
 * Single place that creates the game's text buttons from a text and a TextButtonStyle, with no
 * further setup.
 */
package app.client.scene;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;

/**
 * Tạo nút bấm của game.
 */
public class ButtonFactory {
    public static TextButton createButton(String text, TextButtonStyle style) {
        return new TextButton(text, style);
    }
}
