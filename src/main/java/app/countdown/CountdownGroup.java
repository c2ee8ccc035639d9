/*
 * Shows a countdown label that each frame drops by the elapsed time and ignores touch input, with
 * getRemaining giving the time left.
 */
package app.countdown;

import app.core.resources.common.Icons;
import app.core.widgets.number.NumberLabel;
import app.core.widgets.number.NumberLabelBuilder;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class CountdownGroup extends Group {

    private float remaining;
    private NumberLabel counterLabel = new NumberLabelBuilder(Icons.getInstance().counterFont).build(15L);

    public CountdownGroup(AssetManager assets) {
        addActor(counterLabel);
    }

    public void setSeconds(float seconds) {
        // The extra second lets truncation show the starting value for a full second:
        // setSeconds(3) gives 4, shown as 3 until it falls below 3.
        remaining = seconds + 1f;
        counterLabel.setValue(Long.valueOf((int) seconds));
    }

    @Override
    public Actor hit(float x, float y, boolean touchable) {
        // the timer shouldn't capture clicks
        return null;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        remaining -= delta;
        // Clamping keeps remaining and the label at zero once time runs out.
        if (remaining < 0) {
            remaining = 0;
        }
        int seconds = (int)remaining;
        counterLabel.setValue(Long.valueOf(seconds));
    }

    public float getRemaining() {
        return remaining;
    }
}
