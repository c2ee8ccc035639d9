/*
 * Callback for EditTextBackEvent, given the field and its text when Back is released.
 */
package sg.welvarel.x9;

public interface EditTextImeBackListener {
    public abstract void onImeBack(EditTextBackEvent ctrl, String text);
}
