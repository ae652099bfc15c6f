/*
 * A multi-line text input drawn like lined paper: onDraw rules gray horizontal lines first, then
 * lets EditText draw the text on top of them.
 */
package com.neu.airchina.refund.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zalnolia.talrarix.R;

public class LineReasonView extends EditText {

	private Paint linePaint;
	private int backgroundColor;
	private float linePaddingOffset;

	public LineReasonView(Context context, AttributeSet attrs) {
		super(context, attrs);

		linePaint = new Paint();
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setColor(getResources().getColor(R.color.Color_gray));

	}

	@Override
	public void onDraw(Canvas canvas) {

		canvas.drawColor(backgroundColor);

		int count = getLineCount();
		int height = getHeight();
		int lineheight = getLineHeight();
		// Fills the whole view with lines even when there is little text. With a height of 200 and
		// a line height of 40, countheight is 6, so one typed line still gets six rules.
		int countheight = height / lineheight + 1;

		if (count < countheight) {
			count = countheight;
		}

		int baseline = getCompoundPaddingTop();

		for (int i = 0; i < count; i++) {
			baseline += lineheight;
			float y = baseline + 5;
			canvas.drawLine(0, y, getRight(), y, linePaint);
			canvas.save();
		}

		// linePaddingOffset stays 0 in this class, so the text gets a left padding of 10 and no
		// other padding.
		setPadding((int) linePaddingOffset + 10, 0, 0, 0);

		super.onDraw(canvas);
		canvas.restore();
	}

}
