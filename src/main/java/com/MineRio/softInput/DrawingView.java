/*
 * Paints a white rectangle over the input area. It starts at the smaller (higher) of the edit
 * text's and button's top edges and runs from the left edge to the edit text's right edge,
 * extending downward. The last top and right values are kept between draws so that a downward move
 * can be held back by one draw.
 */
package com.MineRio.softInput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class DrawingView extends View {
	
	
	
	int lastTop = 0, lastRight = 0;
	
	EditText editText;
	Button button;
	
	public DrawingView(Context context) {
		super(context);
	}
	
	
	public void SetEditText(EditText editText)
	{
		this.editText = editText;
	}
	
	public void SetButton(Button button)
	{
		this.button = button;
	}
	
	
	protected void onDraw(Canvas c)
	{
		super.onDraw(c);
		
		Paint p = new Paint();
		p.setColor(Color.WHITE);
		
		int top, right;
		
		if (this.editText != null) {
			if (this.editText.getTop() < button.getTop()) {
				top = this.editText.getTop();
			} else {
				top = button.getTop();
			}
			
			right = this.editText.getRight();
		} else {
			top = 88888;
			right = 88888;
		}

		if (KeyboardActivity.fullScreen) {
			c.drawRect(0, 10, 10, 10, p);
			return;
		}

		if (lastTop != top || lastRight != right) {
			lastRight = right;
			
			// Skip one frame when the input area moved down
			if (lastTop < top) {
				// For example, with lastTop 500 and top 600, lastTop becomes 600 and nothing is
				// painted; the next draw with top still at 600 paints from 600.
				lastTop = top;
				return;
			} else {
				lastTop = top;
			}
		}
		
		c.drawRect(0, top, right, 9999, p);
	
	}


}
