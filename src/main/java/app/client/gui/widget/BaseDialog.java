/*
 * Common dialog base that only passes the title and the UiSkin window style on to Dialog.
 */
package app.client.gui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;

/**
 * Hộp thoại chung của game.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(String title, UiSkin skin) {
        super(title, skin);
    }
}
