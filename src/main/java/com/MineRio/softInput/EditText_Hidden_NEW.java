/*
 * Swaps in its own input connection for every keyboard session. When the static NoSuggestion flag
 * is set, it also asks the keyboard not to offer suggestions.
 */
package com.MineRio.softInput;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * The hidden edit text that takes the keyboard's input through CopyOfEditableInputConnectionNEW.
 */
public class EditText_Hidden_NEW extends EditText {

    public EditText_Hidden_NEW(Context context) {
        super(context);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Called for how it fills outAttrs; its returned connection is discarded for the one built
        // below.
        super.onCreateInputConnection(outAttrs);
        if (CopyOfEditableInputConnectionNEW.NoSuggestion) {
            outAttrs.inputType |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        }
        return new CopyOfEditableInputConnectionNEW(this);
    }
}
