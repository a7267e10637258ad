package test.wifi.sony.remote.androidauth;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

/**
 * The TV's text field, keys and voice as RemoteActivity drives them.
 */
public interface TextInputTarget {
    /** Sends a key event (key code, KeyEvent action) to the TV. */
    void sendKeyEvent(int keyCode, int action);

    /**
     * Starts a group of edits that endBatchEdit closes; each call needs its matching endBatchEdit.
     */
    void beginBatchEdit();

    /**
     * Commits one of the completions the input method offered.
     */
    void commitCompletion(CompletionInfo completion);

    /** Commits text. */
    void commitText(CharSequence text, int newCursorPosition);

    /**
     * Deletes beforeLength characters before the cursor and afterLength after it, as
     * InputConnection.deleteSurroundingText counts them.
     */
    void deleteSurroundingText(int beforeLength, int afterLength);

    /** Ends a batch edit. */
    void endBatchEdit();

    /** Finishes composing. */
    void finishComposingText();

    /**
     * Gives the caps mode at the cursor, limited to the flags asked for in reqModes.
     */
    int getCursorCapsMode(int reqModes);

    /**
     * Gives the field's text as InputConnection.getExtractedText does for the request.
     */
    ExtractedText getExtractedText(ExtractedTextRequest request, int flags);

    /** Gives the selected text. */
    CharSequence getSelectedText(int flags);

    /** Gives the text after the cursor. */
    CharSequence getTextAfterCursor(int length, int flags);

    /** Gives the text before the cursor. */
    CharSequence getTextBeforeCursor(int length, int flags);

    /**
     * Sends an editor action such as an EditorInfo IME_ACTION_ value.
     */
    void performEditorAction(int editorAction);

    /** Asks the TV to report its cursor and text (InputConnection.requestCursorUpdates). */
    void requestCursorUpdates(int cursorUpdateMode);

    /**
     * Marks the characters from start to end as the composing text.
     */
    void setComposingRegion(int start, int end);

    /** Sets the composing text. */
    void setComposingText(CharSequence text, int newCursorPosition);

    /** Sets the selection. */
    void setSelection(int start, int end);

    /** Starts voice input. */
    void startVoiceInput();

    /** True while voice input runs. */
    boolean isVoiceInputActive();

    /** Stops voice input. */
    void stopVoiceInput();
}
