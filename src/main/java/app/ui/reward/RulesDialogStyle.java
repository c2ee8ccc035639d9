/*
 * Window style extended with the drawables, paddings and button styles that RulesDialog reads. All
 * fields are public and stay null until they are set.
 */
package app.ui.reward;

import app.client.gui.widget.Padding;
import app.client.gui.widget.UiSkin;

import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Kiểu hiển thị của hộp thoại luật chơi.
 */
public class RulesDialogStyle extends UiSkin {
    public Drawable headerBackground, bodyBackground, panelBackground;
    public Padding headerPadding, bodyPadding;
    public TextButtonStyle buttonStyle, closeButtonStyle;
}
