/*
 * Runs libGDX UI widgets under a headless application with a mocked GL20, and checks their layout
 * and text. The class setup must run before anything builds Assets, because creating textures
 * needs Gdx.gl. Tests share one Assets instance and one skin, and each builds its own stage and
 * registries. They read widgets back by child index, so they depend on the order in which each
 * widget adds its children.
 */
package app;

import static org.junit.Assert.*;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.*;

import app.client.AppContext;
import app.client.core.module.ModuleHub;
import app.client.core.module.wallet.RewardEntry;
import app.client.core.module.wallet.RewardHistory;
import app.client.core.module.wallet.WalletModule;
import app.client.core.reward.DailyRewardData;
import app.client.core.service.ServiceRegistry;
import app.client.gui.PopupManager;
import app.client.gui.assets.Assets;
import app.client.gui.assets.Icons;
import app.client.gui.widget.UiSkin;
import app.client.gui.widget.settings.SettingsStore;
import app.client.gui.widget.web.WebPanel;
import app.countdown.CountdownGroup;
import app.ui.reward.DailyRewardDialog;
import app.ui.reward.RulesDialog;
import app.ui.reward.RulesDialogController;
import app.ui.widgets.DayRewardCell;
import app.ui.widgets.RewardHistoryTable;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class UiTest {
    static Assets assets;
    /**
     * Shared window style for the dialogs; its background and title font stay null until
     * headless() fills them.
     */
    static UiSkin skin = new UiSkin();

    /**
     * A headless application, with a Mockito GL20 standing in for the renderer.
     */
    @BeforeClass
    public static void headless() {
        // Creates the headless application only once per JVM, so later runs in the same process
        // reuse it.
        if (Gdx.app == null) {
            new HeadlessApplication(new ApplicationAdapter() {});
        }
        // The mock returns nonzero shader and program handles and reports successful compiling and
        // linking, enough for a Stage's default batch shader to be set up without a real driver.
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(call -> ((IntBuffer) call.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        // From here on, every texture and shader call goes to the mock instead of the headless
        // backend's GL.
        Gdx.gl = Gdx.gl20 = gl;
        assets = new Assets();
        skin.background = assets.dialogBackground();
        skin.titleFont = assets.titleFont;
        AppContext.get().register(PopupManager.class, new PopupManager());
    }

    static Stage stage() {
        Stage stage = new Stage(new ScreenViewport());
        // A 1280x720 viewport with a centred camera gives the stage size that the centring checks
        // are based on.
        stage.getViewport().update(1280, 720, true);
        return stage;
    }

    /**
     * Reads the text of a TextButton, or else of a Label; any other actor type throws
     * ClassCastException.
     */
    static String text(Actor actor) {
        return actor instanceof TextButton ? ((TextButton) actor).getText().toString() : ((Label) actor).getText().toString();
    }

    static Actor child(Actor table, int index) {
        return ((Table) table).getChildren().get(index);
    }

    @Test
    public void countdownCountsToZeroAndTakesNoClicks() {
        CountdownGroup countdown = new CountdownGroup(null);
        Actor label = countdown.getChildren().first();
        countdown.setSeconds(3);
        StringBuilder shown = new StringBuilder(text(label));
        for (int i = 0; i < 5; i++) {
            countdown.act(1f);
            shown.append(text(label));
        }
        // Expects 3 at first, still 3 after the first second, then 2, 1 and 0, and 0 again instead
        // of going negative.
        assertEquals("332100", shown.toString());
        // hit returns null, so the group takes no touch input.
        assertNull(countdown.hit(1, 1, true));
    }

    @Test
    public void dailyRewardDialogShowsDays() {
        Stage stage = stage();
        DailyRewardDialog dialog = new DailyRewardDialog(skin, assets);
        dialog.show(stage, null);
        Table days = (Table) child(dialog.getContentTable(), 0);
        Label message = (Label) child(dialog.getContentTable(), 1);
        // Before any data is set, the dialog shows five cells, and the first is already reached.
        assertEquals(5, days.getChildren().size);
        assertTrue(((DayRewardCell) child(days, 0)).isReached());

        // Four amounts with currentDay 2: days 0 to 2 are reached, index 2 is current and index 3
        // stays locked.
        dialog.setRewardData(new DailyRewardData(Arrays.asList(100L, 200L, 300L, 400L), 2, "Nhận 300 vàng"));
        // Setting data rebuilds the cells, so the count follows the list size: 4, not 5.
        assertEquals(4, days.getChildren().size);
        StringBuilder states = new StringBuilder();
        for (Actor actor : days.getChildren()) {
            DayRewardCell cell = (DayRewardCell) actor;
            // Child 0 of a cell is the day label and child 1 is the amount button, matching the
            // order in which DayRewardCell adds them.
            states.append(text(child(cell, 0))).append('=').append(text(child(cell, 1)))
                .append(cell.isReached() ? " reached" : "").append(cell.isCurrent() ? " current" : "").append(';');
        }
        assertEquals("Ngày 1=100 reached;Ngày 2=200 reached;Ngày 3=300 reached current;Ngày 4=400;", states.toString());
        assertEquals("Nhận 300 vàng", message.getText().toString());

        // Null data empties both the days and the message instead of failing.
        dialog.setRewardData(null);
        assertEquals(0, days.getChildren().size);
        assertEquals("", message.getText().toString());

        // Fires the first button's click listeners directly; after that, the dialog is expected to
        // be off the stage.
        for (EventListener listener : dialog.getButtonTable().getChildren().first().getListeners()) {
            if (listener instanceof ClickListener) {
                ((ClickListener) listener).clicked(null, 0, 0);
            }
        }
        assertNull(dialog.getStage());
    }

    static ServiceRegistry services() {
        // The wallet is registered in the ModuleHub, which is itself registered in the outer
        // registry, so finding the wallet takes two lookups.
        ServiceRegistry services = new ServiceRegistry();
        ModuleHub modules = new ModuleHub();
        modules.register(WalletModule.class, new WalletModule());
        services.register(ModuleHub.class, modules);
        services.register(Assets.class, assets);
        services.register(SettingsStore.class, new SettingsStore());
        return services;
    }

    @Test
    public void rulesDialogCentredOnStageAndBuiltOnce() {
        Stage stage = stage();
        RulesDialogController controller = new RulesDialogController(services());
        controller.show(stage);
        // A second show must not add another dialog; a single actor shows the dialog was built and
        // added only once.
        controller.show(stage);
        assertEquals(1, stage.getActors().size);
        RulesDialog dialog = (RulesDialog) stage.getActors().first();
        // Pins the packed size; centring gives x (1280 - 682) / 2 = 299 and y (720 - 444) / 2 =
        // 138.
        assertEquals(682, dialog.getWidth(), 0);
        assertEquals(444, dialog.getHeight(), 0);
        assertEquals(299, dialog.getX(), 0);
        assertEquals(138, dialog.getY(), 0);
        Label rules = (Label) ((ScrollPane) child(dialog.getPanel(), 0)).getActor();
        assertTrue(rules.getText().length() > 0);
    }

    @Test
    public void rulesShownInsideRegisteredWebPanel() {
        Stage stage = stage();
        WebPanel web = new WebPanel(skin);
        stage.addActor(web);
        ServiceRegistry services = services();
        services.register(WebPanel.class, web);
        // With a WebPanel registered, show is expected to reuse it instead of adding a
        // RulesDialog, so there is still only one actor.
        new RulesDialogController(services).show(stage);
        assertEquals(1, stage.getActors().size);
        assertEquals("LUẬT CHƠI GAME", web.getTitleLabel().getText().toString());
        assertTrue(child(web.getContentTable(), 0) instanceof Table);
        assertEquals(299, web.getX(), 0);
    }

    @Test
    public void rewardHistoryFedByWallet() {
        RewardHistoryTable table = new RewardHistoryTable(assets);
        WalletModule wallet = new WalletModule();
        wallet.addReceiver(table);
        // Two entries in ascending time order; the table is expected to show them newest first.
        wallet.updateHistory(new RewardHistory(new ArrayList<>(Arrays.asList(
            new RewardEntry(1_000_000_000_000L, 1, 1000, 2_000_000, "quà"),
            new RewardEntry(1_700_000_000_000L, 3, 50, 2_000_050, "quà")))));
        Table host = new Table();
        table.layoutInto(host);
        Table root = (Table) child(host, 0);
        Table rows = (Table) ((ScrollPane) child(root, 1)).getActor();
        // Four children for two entries: the entry rows sit at indexes 0 and 2, each followed by
        // another actor.
        assertEquals(4, rows.getChildren().size);
        Table newest = (Table) child(rows, 0);
        Image icon = (Image) child(child(newest, 0), 0);
        // Type 3 maps to the bronze icon, checked by texture identity against the shared Icons
        // textures.
        assertSame(Icons.get().bronzeIcon, ((TextureRegionDrawable) icon.getDrawable()).getRegion().getTexture());
        assertTrue(text(child(newest, 2)).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        assertEquals("+50", text(child(newest, 4)));
        // The total 2000050 is shown with dot grouping as 2.000.050.
        assertEquals("2.000.050", text(child(newest, 6)));
        Table older = (Table) child(rows, 2);
        assertSame(Icons.get().goldIcon, ((TextureRegionDrawable) ((Image) child(child(older, 0), 0)).getDrawable()).getRegion().getTexture());
        assertEquals("+1.000", text(child(older, 4)));

        // Null clears the rows, while an object that is not a history fails with
        // ClassCastException.
        table.setData(null);
        assertEquals(0, rows.getChildren().size);
        assertThrows(ClassCastException.class, () -> table.setData("lịch sử"));
        table.clearHistory();
        // After clearing, new history refills the same rows table rather than a new one: one
        // entry, two children.
        table.setHistory(new RewardHistory(new ArrayList<>(Arrays.asList(new RewardEntry(0, 2, 5, 5, "quà")))));
        assertSame(rows, ((ScrollPane) child(root, 1)).getActor());
        assertEquals(2, rows.getChildren().size);
        // layoutInto is expected to remove this leftover child, leaving only the table's own root
        // in the host.
        host.add(new Label("cũ", new Label.LabelStyle(assets.font, null)));
        table.layoutInto(host);
        assertEquals(1, host.getChildren().size);
    }
}
