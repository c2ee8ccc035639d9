/*
 * Builds the daily reward dialog: a row of day cells, a message label and a close button that
 * CloseClickListener wires to remove the dialog. The constructor fills the row with five
 * placeholder cells so the dialog has content before any data arrives. setRewardData then rebuilds
 * the cells and the message from a DailyRewardData. Its current day is compared with zero-based
 * list positions, while the cell captions count from one.
 */
package app.ui.reward;

import app.client.core.reward.DailyRewardData;
import app.client.gui.assets.Assets;
import app.client.gui.widget.BaseDialog;
import app.client.gui.widget.UiSkin;
import app.client.scene.ButtonFactory;
import app.ui.widgets.DayRewardCell;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;

/**
 * Hộp thoại phần thưởng hằng ngày.
 */
public class DailyRewardDialog extends BaseDialog {
    String title = "";
    private final Assets assets;
    private Label rewardLabel;
    private Table rewardTable;

    /**
     * Khởi tạo hộp thoại phần thưởng hằng ngày.
     */
    public DailyRewardDialog(UiSkin skin, Assets assets) {
        super("NHẬN THƯỞNG MỖI NGÀY", skin);
        this.assets = assets;
        padBottom(skin.background.getBottomHeight());
        padTop(skin.background.getTopHeight() + 82);
        padRight(skin.background.getRightWidth() + 20);
        padLeft(skin.background.getLeftWidth() + 20);

        LabelStyle labelStyle = new LabelStyle();
        labelStyle.font = assets.font;
        labelStyle.fontColor = Color.valueOf("#bbb4e1");
        rewardLabel = new Label("Chúc mừng bạn đã nhận được 100 vàng vào ngày hôm nay!", labelStyle);
        rewardLabel.setAlignment(Align.center);

        // Tạo bảng phần thưởng hằng ngày
        rewardTable = new Table();
        rewardTable.defaults().space(10);

        // i runs from 1 to 5, giving five cells captioned "Ngày 1" to "Ngày 5" with amounts i *
        // 100, that is 100 to 500; only the first is marked reached.
        for (int i = 1; i < 6; i++) {
            DayRewardCell cell = new DayRewardCell(assets.cellBackground, assets.cellBorder, assets.smallFont,
                assets.buttonStyle);
            cell.setup("Ngày " + i, i * 100);
            rewardTable.add(cell).size(98, 98);
            if (i == 1) {
                cell.markReached();
            }
        }

        // Thêm bảng phần thưởng vào hộp thoại
        getContentTable().add(rewardTable).expand().fill().padTop(10).padBottom(10).padLeft(10).padRight(10);
        getContentTable().row();
        getContentTable().add(rewardLabel).fillX().expandX().padTop(10).padBottom(10);

        // Thêm nút đóng
        Button closeButton = ButtonFactory.createButton("Đóng", assets.closeButtonStyle);
        closeButton.addListener(new CloseClickListener(this));
        getButtonTable().add(closeButton).width(138).height(46).padBottom(10);
    }

    public void setRewardData(DailyRewardData rewardData) {
        // Both are cleared before the null check, so a null argument leaves an empty row and a
        // blank message rather than the previous data.
        rewardTable.clear();
        rewardLabel.setText("");
        if (rewardData == null) {
            return ;
        }

        // Tạo bảng phần thưởng hằng ngày
        for (int i = 0; i < rewardData.getRewards().size(); i++) {
            DayRewardCell cell = new DayRewardCell(assets.cellBackground, assets.cellBorder, assets.smallFont,
                assets.buttonStyle);
            cell.setup("Ngày " + (i+1), rewardData.getRewards().get(i));
            rewardTable.add(cell).size(98, 98);
            // Example with five rewards and currentDay 2: positions 0 and 1 are reached, position
            // 2 (caption "Ngày 3") is reached and current, and 3 and 4 stay plain. The two tests
            // never both hold for one cell; a currentDay at or past the list size marks every cell
            // reached and none current.
            if (i == rewardData.getCurrentDay()) {
                cell.markReached();
                cell.markCurrent();
            }
            if (i < rewardData.getCurrentDay()) {
                cell.markReached();
            }
        }
        rewardLabel.setText(rewardData.getMessage());
    }
}
