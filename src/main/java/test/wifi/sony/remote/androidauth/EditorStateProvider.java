/*
 * Supplies the current editor's extracted text and EditorInfo on demand.
 */
package test.wifi.sony.remote.androidauth;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;

public interface EditorStateProvider {
    ExtractedText getExtractedText();
    EditorInfo getEditorInfo();
}
