/*
 * Shows a reward history as a fixed header row above a vertically scrolling list of entry rows.
 * The constructor builds rootTable from the header and a scroll pane around rowTable, but never
 * adds it to this table. layoutInto places it into a target table chosen by the caller.
 * setHistory, applyHistory and setData all store the history and rebuild the rows through
 * refreshRows. clearHistory empties the rows and drops the stored history.
 */
package app.ui.widgets;

import app.client.AppContext;

import app.client.core.module.DataReceiver;
import app.client.core.module.wallet.RewardEntry;
import app.client.core.module.wallet.RewardHistory;
import app.client.gui.PopupManager;
import app.client.gui.assets.Assets;
import app.client.gui.assets.Icons;
import app.client.gui.widget.TableHost;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.Collections;
import java.util.Date;

/**
 * Bảng hiển thị lịch sử nhận phần thưởng của người dùng.
 */
public class RewardHistoryTable extends Table implements DataReceiver, TableHost {
    private RewardHistory rewards;
    private Table rootTable;
    private Table rowTable;
    Assets assets;
    private PopupManager popupManager;

    /**
     * Khởi tạo bảng lịch sử phần thưởng.
     * @param assets tài nguyên giao diện.
     */
    public RewardHistoryTable(Assets assets) {
        this.assets = assets;
        // Fetched once here; refreshRows uses it to format the date, the added amount and the
        // total of every entry.
        this.popupManager = AppContext.get().get(PopupManager.class);
        LabelStyle style = new LabelStyle();
        style.font = assets.font;
        style.fontColor = Color.WHITE;
        Table headerTable = new Table();
        headerTable.setBackground(new NinePatchDrawable(
            new NinePatch(assets.headerTexture, 8, 8, 8, 8)));
        Label loai = new Label("Loại", style);
        // Column widths 60, 100 and 70 match the icon, added-gold and gold cells built in
        // refreshRows, and the time column takes the remaining width.
        headerTable.add(loai).expand().fill().width(60);
        headerTable.add(new Image(assets.verticalDivider)).expandY().fillY().width(4);
        loai.setAlignment(Align.center);
        Label thoiGian = new Label("Thời gian", style);
        thoiGian.setAlignment(Align.center);
        headerTable.add(thoiGian).expand().fill();
        headerTable.add(new Image(assets.verticalDivider)).expandY().fillY().width(4);
        Label vangCong = new Label("Vàng cộng", style);
        vangCong.setAlignment(Align.center);
        headerTable.add(vangCong).expand().fill().width(100);
        headerTable.add(new Image(assets.verticalDivider)).expandY().fillY().width(4);
        Label vang = new Label("Vàng", style);
        vang.setAlignment(Align.center);
        headerTable.add(vang).expand().fill().width(70);
        rowTable = new Table();
        rowTable.setBackground(assets.panelBackground());
        rowTable.top();
        ScrollPane scrollPane = new ScrollPane(rowTable);
        // Horizontal scrolling is turned off and vertical scrolling stays on, with scroll bars
        // kept visible instead of fading out.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setFadeScrollBars(false);
        rootTable = new Table();
        rootTable.top();
        // The header keeps a fixed 47 px height, and the scroll pane below it expands to fill the
        // remaining space.
        rootTable.add(headerTable).height(47).fillX().expandX().top();
        rootTable.row();
        rootTable.add(scrollPane).expand().fill().top();
    }

    public void setHistory(RewardHistory rewards) {
        this.rewards = rewards;
        refreshRows();
    }

    /**
     * Làm mới danh sách dòng dữ liệu trong bảng.
     */
    private void refreshRows() {
        // Rows are cleared before the null check, so a null history leaves an empty list under the
        // header.
        rowTable.clear();
        rowTable.top();
        if (rewards == null) {
            return;
        }
        LabelStyle style = new LabelStyle();
        style.font = assets.smallFont;
        style.fontColor = Color.WHITE;
        LabelStyle amountStyle = new LabelStyle();
        amountStyle.font = assets.smallFont;
        amountStyle.fontColor = Color.YELLOW;
        // Sorts the history's own entry list in place by RewardEntry's natural order, so the
        // object passed in is reordered as well.
        Collections.sort(rewards.getEntries());
        for (RewardEntry entry : rewards.getEntries()) {
            Table trTable = new Table();
            // The entry time is treated as milliseconds since the epoch when wrapped in a Date.
            Label time = new Label(popupManager.formatDate(new Date(entry.getTime())).toString(), style);
            Label loaiLabel = new Label(entry.getType().toString(), style);
            // The added amount gets a leading plus sign, while the running total below is shown
            // without one.
            Label amountLabel = new Label("+" +popupManager.formatAmount(entry.getAmount()).toString(), amountStyle);
            Label totalLabel = new Label(popupManager.formatAmount(entry.getTotal()).toString(), amountStyle);
            Label noteLabel = new Label(entry.getNote().toString(), style);
            time.setAlignment(Align.center);
            loaiLabel.setAlignment(Align.center);
            amountLabel.setAlignment(Align.center);
            totalLabel.setAlignment(Align.center);
            noteLabel.setAlignment(Align.center);
            Table iconContainer = new Table();
            // Type 1 shows the gold icon, type 2 the silver icon, and any other value the bronze
            // icon.
            if (entry.getType() == 1) {
                iconContainer.add(new Image(Icons.get().goldIcon)).expand().fill().size(58, 35);
            } else if (entry.getType() == 2) {
                iconContainer.add(new Image(Icons.get().silverIcon)).expand().fill().size(58, 35);
            } else {
                iconContainer.add(new Image(Icons.get().bronzeIcon)).expand().fill().size(58, 35);
            }
            trTable.add(iconContainer).expand().fill().width(60);
            trTable.add(new Image(assets.verticalDivider)).expandY().fillY().width(2);
            trTable.add(time).expand().fill();
            trTable.add(new Image(assets.verticalDivider)).expandY().fillY().width(2);
            time.setAlignment(Align.center);
            trTable.add(amountLabel).expand().fill().width(100);
            trTable.add(new Image(assets.verticalDivider)).expandY().fillY().width(2);
            amountLabel.setAlignment(Align.center);
            trTable.add(totalLabel).expand().fill().width(70);
            totalLabel.setAlignment(Align.center);
            // Each entry adds two rows, a 45 px data row and a 1 px divider, so n entries produce
            // 2n rows in rowTable.
            rowTable.add(trTable).height(45).fillX().expandX().top();
            rowTable.row();
            rowTable.add(new Image(assets.horizontalDivider)).fillX().expandX().height(1);
            rowTable.row();
        }
    }

    /**
     * Áp dụng dữ liệu lịch sử phần thưởng.
     * @param rewards dữ liệu phần thưởng.
     */
    public void applyHistory(RewardHistory rewards) {
        this.rewards = rewards;
        refreshRows();
    }

    /**
     * Xóa dữ liệu của bảng.
     */
    @Override
    public void clearHistory() {
        // Clears the rows only; the header and scroll pane stay, so later history is shown.
        rowTable.clear();
        rewards = null;
    }

    @Override
    public void layoutInto(Table target) {
        // Clearing the target first removes whatever it held, so rootTable is its only cell and
        // fills it.
        target.clear();
        target.add(rootTable).expand().fill().top();
    }

    @Override
    public void setData(Object data) {
            // The argument is cast without a type check: data that is not a RewardHistory throws
            // ClassCastException, and null leaves the list empty.
            applyHistory((RewardHistory)data);
    }
}
