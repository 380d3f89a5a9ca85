/*
 * Routes soft-keyboard text edits into an EditText_Hidden_NEW view. The base input connection is
 * built in full-editor mode, and getEditable hands it that view's text, so the commit, composing
 * and delete calls inherited from BaseInputConnection edit that text directly. Each override only
 * delegates to the base class; setComposingText also logs the composing text's length when
 * KeyboardActivity.loggingEnabled is set.
 */
package com.MineRio.softInput;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.inputmethod.BaseInputConnection;

public class CopyOfEditableInputConnectionNEW extends BaseInputConnection {

    private final EditText_Hidden_NEW editText;
    private  MyEditable mEditable;

    /**
     * The base class edits whatever this returns, so keyboard changes land in the target view's
     * own text.
     */
    public Editable getEditable(){ return editText.getText();}

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return super.deleteSurroundingText(beforeLength, afterLength);

    }

    public CopyOfEditableInputConnectionNEW(EditText_Hidden_NEW targetView) {
        // Passing true selects full-editor mode.
        super(targetView, true);
        editText = targetView;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        return super.commitText(text, newCursorPosition);
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        if (KeyboardActivity.loggingEnabled)
            Log.i("setComposingText", "length : "+text.length());

        return super.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean finishComposingText() {
        return super.finishComposingText();
    }

    public static boolean NoSuggestion;


    private class MyEditable extends SpannableStringBuilder {

        MyEditable(CharSequence source){
            super(source);
        }

        @Override
        public SpannableStringBuilder replace(int start, int end, CharSequence text, int textStart, int textEnd)
        {
            return super.replace(start, end, text, textStart, textEnd);
        }


    };



}
