/*
 * Builds the rules dialog: a title header above a body whose panel scrolls the rules text, plus a
 * close button. Backgrounds, paddings and the title font come from RulesDialogStyle, and the text
 * font comes from the controller's assets. The constructor loads the text, packs the dialog to its
 * preferred size and centres it on the given stage size. Later calls to refreshContent do not pack
 * again, so they never resize it.
 */
package app.ui.reward;

import app.client.gui.widget.BaseDialog;
import app.client.gui.widget.Padding;
import app.client.scene.ButtonFactory;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Hộp thoại luật chơi: tiêu đề, khung chứa luật chơi và nút đóng.
 */
public class RulesDialog extends BaseDialog {
    private final Table panel = new Table();
    private final Label rulesLabel;

    public RulesDialog(RulesDialogController controller, float stageWidth, float stageHeight, RulesDialogStyle style) {
        super("", style);
        Table header = new Table();
        header.setBackground(style.headerBackground);
        pad(header, style.headerPadding);
        header.add(new Label("LUẬT CHƠI GAME", new LabelStyle(style.titleFont, Color.WHITE)));

        rulesLabel = new Label("", new LabelStyle(controller.assets.font, Color.WHITE));
        rulesLabel.setWrap(true);
        panel.setBackground(style.panelBackground);
        // The wrapping label sits inside a scroll pane, so long rules scroll instead of widening
        // the dialog; the pad of 10 keeps the text off the panel edges.
        panel.add(new ScrollPane(rulesLabel)).expand().fill().pad(10);

        Table body = new Table();
        body.setBackground(style.bodyBackground);
        pad(body, style.bodyPadding);
        body.add(panel).expand().fill();

        getContentTable().add(header).expandX().fillX().row();
        getContentTable().add(body).expand().fill();
        // Dialog.button puts the button in the button table, and a click on it hides the dialog.
        button(ButtonFactory.createButton("Đóng", style.closeButtonStyle));
        refreshContent();
        pack();
        setPosition((stageWidth - getWidth()) / 2, (stageHeight - getHeight()) / 2);
    }

    private static void pad(Table table, Padding padding) {
        table.pad(padding.top, padding.left, padding.bottom, padding.right);
    }

    public Table getPanel() {
        return panel;
    }

    /**
     * Nạp lại luật chơi vào khung.
     */
    public void refreshContent() {
        // Reads rules.txt from the classpath as UTF-8 on every call; if the resource is missing,
        // readString throws.
        rulesLabel.setText(Gdx.files.classpath("app/ui/reward/rules.txt").readString("UTF-8"));
    }
}
