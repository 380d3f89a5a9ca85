/*
 * Drives the soft input screen under Robolectric. It covers typing through the hidden edit text's
 * input connection, the button that returns the typed text as the result, the logging and
 * no-suggestion switches, and the rectangle DrawingView paints. JUnit builds fresh fields for each
 * test, and the static switches are reset after each one.
 */
package com.MineRio.softInput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputType;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The soft input screen. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardActivityTest {

    private final KeyboardActivity activity = Robolectric.setupActivity(KeyboardActivity.class);
    /**
     * The content view's first child holds the input row as its second child; the row's first
     * child is the edit text and its second the button clicked to finish.
     */
    private final ViewGroup inputRow = (ViewGroup) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content))
            .getChildAt(0)).getChildAt(1);
    private final EditText_Hidden_NEW editText = (EditText_Hidden_NEW) inputRow.getChildAt(0);

    /**
     * These switches are static, so a test that turns them on would otherwise leak into the tests
     * after it.
     */
    @After
    public void switchOff() {
        KeyboardActivity.loggingEnabled = false;
        KeyboardActivity.fullScreen = false;
        CopyOfEditableInputConnectionNEW.NoSuggestion = false;
    }

    @Test
    public void typedTextGoesBackAsTheResult() {
        InputConnection connection = editText.onCreateInputConnection(new EditorInfo());
        connection.commitText("abc", 1);
        assertEquals("abc", editText.getText().toString());
        // Composing text counts once finished, giving abcde; deleting one character before the
        // cursor then leaves abcd.
        connection.setComposingText("de", 1);
        connection.finishComposingText();
        assertEquals("abcde", editText.getText().toString());
        connection.deleteSurroundingText(1, 0);
        assertEquals("abcd", editText.getText().toString());

        inputRow.getChildAt(1).performClick();
        assertEquals("abcd", shadowOf(activity).getResultIntent().getStringExtra(KeyboardActivity.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesLogAndTurnOffSuggestions() {
        editText.onCreateInputConnection(new EditorInfo()).setComposingText("xy", 1);
        // With logging off nothing is logged under this tag; with it on, composing xyz logs its
        // length.
        assertTrue(ShadowLog.getLogsForTag("setComposingText").isEmpty());
        KeyboardActivity.loggingEnabled = true;
        CopyOfEditableInputConnectionNEW.NoSuggestion = true;
        EditorInfo info = new EditorInfo();
        editText.onCreateInputConnection(info).setComposingText("xyz", 1);
        assertEquals("length : 3", ShadowLog.getLogsForTag("setComposingText").get(0).msg);
        // NoSuggestion sets the no-suggestions flag on the EditorInfo passed to
        // onCreateInputConnection.
        assertTrue((info.inputType & InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS) != 0);
    }

    @Test
    public void drawingViewPaintsFromTheHigherTop() {
        DrawingView view = new DrawingView(activity);
        EditText input = new EditText(activity);
        Button button = new Button(activity);
        view.SetEditText(input);
        view.SetButton(button);
        input.layout(0, 50, 200, 100);
        button.layout(200, 40, 300, 100);
        // The first draw paints nothing; the second starts at the higher of the two tops, the
        // button's 40 over the input's 50, and a later input top of 20 wins in turn.
        assertEquals("", draw(view));
        assertEquals("0,40,200,9999", draw(view));
        input.layout(0, 20, 200, 100);
        assertEquals("0,20,200,9999", draw(view));
        KeyboardActivity.fullScreen = true;
        // In full screen the rectangle no longer follows the views' bounds.
        assertEquals("0,10,10,10", draw(view));
    }

    private static String draw(DrawingView view) {
        final StringBuilder painted = new StringBuilder();
        // A Canvas whose drawRect records its bounds cut to ints, so the assertions can compare
        // plain strings.
        view.onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                painted.append((int) left + "," + (int) top + "," + (int) right + "," + (int) bottom);
            }
        });
        return painted.toString();
    }
}
