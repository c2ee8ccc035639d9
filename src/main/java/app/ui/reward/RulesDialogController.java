/*
 * Shows the rules dialog. The constructor resolves assets, settings, the module hub and the wallet
 * module from the service registry. The dialog is built lazily on the first show call, with a
 * style filled from Assets, and is reused on later calls. When the registry holds a WebPanel, the
 * dialog's panel is handed to it at 682 by 444. Otherwise the dialog is shown on the stage,
 * refreshed, sized and centred.
 */
package app.ui.reward;

import app.client.core.module.ModuleHub;
import app.client.core.module.wallet.WalletModule;
import app.client.core.service.ServiceRegistry;
import app.client.gui.assets.Assets;
import app.client.gui.widget.Padding;
import app.client.gui.widget.settings.SettingsStore;
import app.client.gui.widget.web.WebPanel;

import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Điều khiển cách hiển thị và cách dựng hộp thoại luật chơi.
 */
public class RulesDialogController {
    private final ServiceRegistry context;
    final Assets assets;
    private final SettingsStore settings;
    final ModuleHub moduleHub;
    private final WalletModule walletModule;
    private RulesDialog dialog;

    public RulesDialogController(ServiceRegistry context) {
        this.context = context;
        this.assets = context.get(Assets.class);
        this.settings = context.get(SettingsStore.class);
        this.moduleHub = context.get(ModuleHub.class);
        this.walletModule = moduleHub.get(WalletModule.class);
    }

    /**
     * Hiện hộp thoại luật chơi cho người dùng.
     * @param stage sân khấu UI.
     */
    public void show(Stage stage) {
        // Only the first call builds the dialog, so it keeps the stage width and height from that
        // call even if a later call passes another stage.
        if (dialog == null) {
            RulesDialogStyle style = new RulesDialogStyle();
            style.titleFont = assets.titleFont;
            style.background = assets.dialogBackground();
            style.headerBackground = assets.headerBackground();
            style.headerPadding = new Padding(0, 5, 0, 2);
            style.bodyBackground = assets.bodyBackground();
            style.bodyPadding = new Padding(0, 0, 0, 0);
            style.panelBackground = assets.panelBackground();
            style.buttonStyle = assets.buttonStyle;
            style.closeButtonStyle = assets.buttonStyle;
            dialog = new RulesDialog(this, stage.getWidth(), stage.getHeight(), style);
        }
        if (context.get(WebPanel.class) != null) {
            context.get(WebPanel.class).showWeb(dialog.getPanel(), "LUẬT CHƠI GAME", 682, 444);
        } else {
            dialog.show(stage, null);
            dialog.refreshContent();
            dialog.setSize(682, 444);
            // setSize must come first because centring reads the dialog's current size; on a 1280
            // by 720 stage the dialog lands at (299, 138).
            dialog.setPosition((stage.getWidth() - dialog.getWidth()) / 2, (stage.getHeight() - dialog.getHeight()) / 2);
        }
    }
}
