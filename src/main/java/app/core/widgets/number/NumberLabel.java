/*
 * Label that shows a number as decimal text; setValue takes a boxed Long, so null is shown as
 * "null".
 */
package app.core.widgets.number;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Nhãn hiển thị một con số.
 */
public class NumberLabel extends Label {
    public NumberLabel(long value, LabelStyle style) {
        super(String.valueOf(value), style);
    }

    public void setValue(Long value) {
        setText(String.valueOf(value));
    }
}
