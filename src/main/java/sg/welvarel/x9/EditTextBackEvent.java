/*
 * An EditText that reports the Back key to a listener while the soft keyboard still has the event,
 * passing the field's current text.
 */
package sg.welvarel.x9;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class EditTextBackEvent extends EditText {
    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextBackEvent(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the release of Back triggers the callback, so one press notifies once; with no
            // listener set nothing is called.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (mOnImeBack != null)
                    mOnImeBack.onImeBack(this, this.getText().toString());
            }
        }
        // The event is then dispatched normally, whatever the listener did.
        return super.dispatchKeyEvent(event);
    }

    private EditTextImeBackListener mOnImeBack;

    public void setOnEditTextImeBackListener(EditTextImeBackListener listener) {
        mOnImeBack = listener;
    }
}
