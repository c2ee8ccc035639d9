package app.client.gui.widget;

import com.badlogic.gdx.scenes.scene2d.ui.Window.WindowStyle;

/**
 * Kiểu hiển thị của hộp thoại: nền, phông và màu tiêu đề.
 */
public class UiSkin extends WindowStyle {
}
