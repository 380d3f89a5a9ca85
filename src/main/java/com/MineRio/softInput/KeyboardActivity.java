/*
 * Builds its layout in code. A DrawingView fills the screen, and a row holding the hidden edit
 * text and an OK button sits over it at the bottom. The click reads the text only when pressed, so
 * the result holds whatever was typed up to then.
 */
package com.MineRio.softInput;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * The game's soft input screen: a hidden edit text takes what the keyboard types, and the button
 * hands the text back as the result, under EXTRA_TEXT.
 */
public class KeyboardActivity extends Activity {

    public static final String EXTRA_TEXT = "text";

    public static boolean loggingEnabled;
    public static boolean fullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final EditText_Hidden_NEW editText = new EditText_Hidden_NEW(this);
        Button button = new Button(this);
        button.setText(android.R.string.ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so an empty field returns an empty string, not
                // null.
                setResult(RESULT_OK, new Intent().putExtra(EXTRA_TEXT, editText.getText().toString()));
                finish();
            }
        });

        DrawingView drawingView = new DrawingView(this);
        drawingView.SetEditText(editText);
        drawingView.SetButton(button);

        LinearLayout inputRow = new LinearLayout(this);
        // A width of 0 with weight 1 gives the edit text all the width the button leaves.
        inputRow.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        inputRow.addView(button);

        FrameLayout root = new FrameLayout(this);
        // Added first, so the FrameLayout draws the input row above it.
        root.addView(drawingView);
        root.addView(inputRow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        // Focus is asked for after the layout is set, so the hidden field is the keyboard's target
        // from the start.
        editText.requestFocus();
    }
}
