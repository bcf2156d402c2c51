/*
 * Replaces a run of text with the same characters drawn in red outline strokes at 12sp, inside a
 * red rectangle that fills the line's height. It ignores the TextView's paint.
 */
package app.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import app.util2.CommonUtils;

/**
 * Replacement Text with Outlined
 */

public class OutlinedTextSpan extends ReplacementSpan {
    //画笔
    public final Paint paint;
    public int width;
    public Context context;

    public OutlinedTextSpan(Context context) {
        this.context = context;
        this.paint = new Paint();
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setTextSize(CommonUtils.spToPx(this.context, 12f));
        this.paint.setColor(Color.RED);
        this.paint.setAntiAlias(true);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        // Measured with this span's own paint, so the width follows its 12sp size. The font
        // metrics are left unchanged, so the line height comes from the surrounding text.
        width = (int) this.paint.measureText(text, start, end);
        return width;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {

        // Uses the width saved by the last getSize call, so the layout must measure before it
        // draws.
        canvas.drawRect(x, top, x + width, bottom, this.paint);

        canvas.drawText(text, start, end, x, y, this.paint);
    }
}
