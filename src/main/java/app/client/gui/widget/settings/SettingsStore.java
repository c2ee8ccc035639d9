package app.client.gui.widget.settings;

/**
 * Cài đặt của người chơi.
 */
public class SettingsStore {
}
