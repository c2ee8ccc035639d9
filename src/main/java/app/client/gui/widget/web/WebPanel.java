/*
 * Reusable dialog whose showWeb replaces its title and content, resizes it and centres it.
 */
package app.client.gui.widget.web;

import app.client.gui.widget.BaseDialog;
import app.client.gui.widget.UiSkin;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Khung hiển thị nội dung với tiêu đề, ở giữa sân khấu.
 */
public class WebPanel extends BaseDialog {
    public WebPanel(UiSkin skin) {
        super("", skin);
    }

    public void showWeb(Actor content, String title, float width, float height) {
        getTitleLabel().setText(title);
        getContentTable().clear();
        getContentTable().add(content).expand().fill();
        setSize(width, height);
        // Centring needs the stage size, so a panel not yet on a stage keeps its old position. On
        // a 1280-wide stage, a 682-wide panel lands at x 299.
        if (getStage() != null) {
            setPosition((getStage().getWidth() - width) / 2, (getStage().getHeight() - height) / 2);
        }
    }
}
