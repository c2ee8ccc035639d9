/*
 * Table for one day of the daily reward: a day label above a gold amount button that starts
 * disabled. markReached enables the button, and markCurrent swaps the background for the border
 * drawable. Both are one-way, because nothing clears the flags or restores the first background.
 * setup changes only the texts, so a cell can be relabelled without touching its state.
 */
package app.ui.widgets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/**
 * Ô phần thưởng của một ngày: tên ngày và số vàng. Số vàng bị khóa (xám) cho tới khi ngày đã
 * đạt; ngày hiện tại có viền.
 */
public class DayRewardCell extends Table {
    private final Drawable border;
    private final Label dayLabel;
    private final TextButton amountButton;
    private boolean reached, current;

    public DayRewardCell(Drawable background, Drawable border, BitmapFont font, TextButtonStyle buttonStyle) {
        this.border = border;
        setBackground(background);
        dayLabel = new Label("", new LabelStyle(font, Color.WHITE));
        amountButton = new TextButton("", buttonStyle);
        // While disabled, the button shows its style's disabled look, until markReached enables
        // it.
        amountButton.setDisabled(true);
        add(dayLabel).row();
        add(amountButton).expandX().fillX().pad(4);
    }

    public void setup(String dayName, long amount) {
        dayLabel.setText(dayName);
        amountButton.setText(String.valueOf(amount));
    }

    public void markReached() {
        reached = true;
        amountButton.setDisabled(false);
    }

    public void markCurrent() {
        current = true;
        setBackground(border);
    }

    public boolean isReached() {
        return reached;
    }

    public boolean isCurrent() {
        return current;
    }
}
