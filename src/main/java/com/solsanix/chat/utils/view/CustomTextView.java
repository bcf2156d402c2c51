/*
 * TextView that paints its own text: onDraw splits the whole string into lines by measured width,
 * breaking at any character, and draws them from top to bottom in place of the normal TextView
 * drawing.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class CustomTextView extends AppCompatTextView {

	public CustomTextView(Context context) {
		super(context);
	}
	public CustomTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}
	public CustomTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Greedy character wrap: a line grows while it fits, and when one more character makes it
	 * wider than displayWidth the line ends before that character. For example, if three
	 * characters fit, abcdef gives abc and def. Each line keeps at least one character even when
	 * that character alone is too wide.
	 */
	private String[] splitTextToLines(String text, Paint paint, float displayWidth) {
		final int length = text.length();
		float textLength = paint.measureText(text);
		if (textLength <= displayWidth) {
			return new String[] { text };
		}
		int lineIndex = 0;

		// The array has one slot per character, the most lines possible. Unused slots are trimmed
		// before returning.
		String[] lines = new String[length];
		for (int lastIndex = 0, textIndex = 1; lastIndex < length; textIndex++) {
			if (textIndex - 1 > lastIndex && paint.measureText(text, lastIndex, textIndex) > displayWidth) {
				lines[lineIndex++] = (String) text.subSequence(lastIndex, textIndex - 1);
				lastIndex = textIndex - 1;
			}
			if (textIndex == length) {
				lines[lineIndex] = (String) text.subSequence(lastIndex, textIndex);
				break;
			}
		}
		// lineIndex points at the last filled slot, hence the +1.
		return Arrays.copyOf(lines, lineIndex + 1);
	}

	@Override
	public void onDraw(Canvas canvas) {
		TextPaint paint = getPaint();
		paint.setColor(getCurrentTextColor());
		Paint.FontMetrics fontMetrics = paint.getFontMetrics();
		float lineHeight = (fontMetrics.descent - fontMetrics.ascent);
		// The first baseline sits one line height down; each next one adds the line height plus
		// the font's leading.
		float yPos = lineHeight;
		// 10 px of the view width is kept free on the right.
		String[] lines = splitTextToLines(getText().toString(), paint, getWidth()- 10);
		System.out.printf("line indexs: %s\n", Arrays.toString(lines));
		for (String line : lines) {
			canvas.drawText(line, 0, yPos, paint);
			yPos += lineHeight + fontMetrics.leading;
		}
	}
}
