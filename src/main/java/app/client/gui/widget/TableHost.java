/*
 * A widget that can drop its history rows and place its layout into a given table.
 */
package app.client.gui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Một bảng có thể xóa dữ liệu và đặt vào bảng khác.
 */
public interface TableHost {
    void clearHistory();

    void layoutInto(Table target);
}
