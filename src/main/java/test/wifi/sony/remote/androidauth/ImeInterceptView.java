/*
 * An EditText whose input connection is wrapped. For each of the edit methods overridden below,
 * the soft keyboard's call first runs on the local field through super, and then, when an
 * Interceptor is set, the same call is forwarded to it. The local result is what goes back to the
 * keyboard. Context-menu actions are forwarded in the same way. Edit methods that are not
 * overridden stay local only. setEditorInfo copies the TV field's input type and IME options so
 * the keyboard matches it, and the keyboard and completion helpers go through InputMethodManager.
 */
package test.wifi.sony.remote.androidauth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * The local text field of the keyboard mode: the soft keyboard edits it as usual, and every edit
 * is also handed to the Interceptor, which carries it to the TV.
 */
public class ImeInterceptView extends EditText {

    /** Receives the edits of the field's input connection. */
    public interface Interceptor extends InputConnection {
    }

    /**
     * While this is null, every edit stays local and nothing is forwarded.
     */
    private Interceptor interceptor;

    public ImeInterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterceptor(Interceptor interceptor) {
        this.interceptor = interceptor;
    }

    /** The TV field's editor info: its input type and IME options apply to the keyboard. */
    public void setEditorInfo(EditorInfo editorInfo) {
        // A null editor info leaves the field's current input type and IME options unchanged.
        if (editorInfo != null) {
            setInputType(editorInfo.inputType);
            setImeOptions(editorInfo.imeOptions);
        }
    }

    public void showKeyboard() {
        // Focus is requested first, because InputMethodManager shows the soft input only for the
        // view that holds input focus.
        requestFocus();
        imm().showSoftInput(this, 0);
    }

    public void hideKeyboard() {
        imm().hideSoftInputFromWindow(getWindowToken(), 0);
    }

    public void setCompletions(CompletionInfo[] completions) {
        // Completions are shown against this view, so they appear in the keyboard attached to this
        // field.
        imm().displayCompletions(this, completions);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The local action runs first, the menu item id is forwarded unchanged, and the local
        // result is returned.
        boolean handled = super.onTextContextMenuItem(id);
        if (interceptor != null) {
            interceptor.performContextMenuAction(id);
        }
        return handled;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection local = super.onCreateInputConnection(outAttrs);
        // A new wrapper is made on each call of onCreateInputConnection, around that call's local
        // connection; the true argument marks it mutable, so its target can be replaced.
        return new InputConnectionWrapper(local, true) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                // The local edit runs first, and its result, not anything from the interceptor, is
                // returned to the keyboard.
                boolean done = super.commitText(text, newCursorPosition);
                if (interceptor != null) interceptor.commitText(text, newCursorPosition);
                return done;
            }

            @Override
            public boolean setComposingText(CharSequence text, int newCursorPosition) {
                boolean done = super.setComposingText(text, newCursorPosition);
                if (interceptor != null) interceptor.setComposingText(text, newCursorPosition);
                return done;
            }

            @Override
            public boolean setComposingRegion(int start, int end) {
                boolean done = super.setComposingRegion(start, end);
                if (interceptor != null) interceptor.setComposingRegion(start, end);
                return done;
            }

            @Override
            public boolean finishComposingText() {
                boolean done = super.finishComposingText();
                if (interceptor != null) interceptor.finishComposingText();
                return done;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                boolean done = super.deleteSurroundingText(beforeLength, afterLength);
                if (interceptor != null) interceptor.deleteSurroundingText(beforeLength, afterLength);
                return done;
            }

            @Override
            public boolean setSelection(int start, int end) {
                boolean done = super.setSelection(start, end);
                if (interceptor != null) interceptor.setSelection(start, end);
                return done;
            }

            @Override
            public boolean commitCompletion(CompletionInfo text) {
                boolean done = super.commitCompletion(text);
                if (interceptor != null) interceptor.commitCompletion(text);
                return done;
            }

            @Override
            public boolean performEditorAction(int editorAction) {
                boolean done = super.performEditorAction(editorAction);
                if (interceptor != null) interceptor.performEditorAction(editorAction);
                return done;
            }

            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                boolean done = super.sendKeyEvent(event);
                // The whole KeyEvent is forwarded, not only its code and action.
                if (interceptor != null) interceptor.sendKeyEvent(event);
                return done;
            }

            @Override
            public boolean beginBatchEdit() {
                // Begin and end of a batch are forwarded in the keyboard's order, so the
                // interceptor sees the same nesting as the local field.
                boolean done = super.beginBatchEdit();
                if (interceptor != null) interceptor.beginBatchEdit();
                return done;
            }

            @Override
            public boolean endBatchEdit() {
                boolean done = super.endBatchEdit();
                if (interceptor != null) interceptor.endBatchEdit();
                return done;
            }

            @Override
            public boolean requestCursorUpdates(int cursorUpdateMode) {
                // Only the request is forwarded; any cursor updates in reply come from elsewhere,
                // not through this wrapper.
                boolean done = super.requestCursorUpdates(cursorUpdateMode);
                if (interceptor != null) interceptor.requestCursorUpdates(cursorUpdateMode);
                return done;
            }
        };
    }
}
