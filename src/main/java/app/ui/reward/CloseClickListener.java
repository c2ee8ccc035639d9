/*
 * Removes the DailyRewardDialog passed in at construction from its parent whenever this listener's
 * actor is clicked.
 */
package app.ui.reward;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CloseClickListener extends ClickListener {
    final DailyRewardDialog dialog;

    CloseClickListener(DailyRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        dialog.remove();
    }
}
