package test.wifi.sony.remote.androidauth;

import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;

/**
 * The TV's text field, keys and voice as RemoteActivity drives them. The callers use these names,
 * and several of them carry another action than they say; each such method says what it carries.
 */
public interface TextInputTarget {
    /** Sends a key event (key code, KeyEvent action) to the TV. */
    void setSelectionRange(int keyCode, int action);

    /**
     * Methods without a comment of their own carry the action their name gives. Those with a
     * comment carry what the comment says, whatever the name.
     */
    void beginBatchEdit();

    void commitCompletion(CompletionInfo completion);

    /** Commits text. */
    void setComposingText(CharSequence text, int newCursorPosition);

    void deleteSurroundingText(int beforeLength, int afterLength);

    /** Ends a batch edit. */
    void isInputActive();

    /** Finishes composing. */
    void endBatchEdit();

    int getCursorCapsMode(int reqModes);

    ExtractedText getExtractedText(ExtractedTextRequest request, int flags);

    /** Gives the selected text. */
    CharSequence getTextBeforeCursor(int flags);

    /** Gives the text after the cursor. */
    CharSequence getTextInRange(int length, int flags);

    /** Gives the text before the cursor. */
    CharSequence getTextAfterCursor(int length, int flags);

    void performEditorAction(int editorAction);

    /** Asks the TV to report its cursor and text (InputConnection.requestCursorUpdates). */
    void sendKeyDown(int cursorUpdateMode);

    void setComposingRegion(int start, int end);

    /** Sets the composing text. */
    void commitText(CharSequence text, int newCursorPosition);

    /** Sets the selection. */
    void setComposingTextRange(int start, int end);

    /** Starts voice input. */
    void clearMetaKeyStates();

    /** True while voice input runs. */
    boolean requestCursorUpdates();

    /** Stops voice input. */
    void closeConnection();
}
