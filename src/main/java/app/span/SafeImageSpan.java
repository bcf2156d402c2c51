/*
 * ImageSpan that catches every exception while measuring or drawing. A failed draw draws nothing,
 * and a failed measurement reports a width of 20px.
 */
package app.span;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 图片垂直居中绘制，绘制出错时不抛出异常的ImageSpan
 */
public class SafeImageSpan extends ImageSpan {

    public SafeImageSpan(Drawable d) {
        super(d);
    }


    public SafeImageSpan(Context context, Bitmap b) {
        super(context, b);
    }

    public SafeImageSpan(Context context, Bitmap b, int verticalAlignment) {
        super(context, b, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                     int top, int y, int bottom, Paint paint) {
        // An empty catch means drawing errors, such as a missing drawable, leave the span blank.
        try {
            Drawable d = getDrawable();
            canvas.save();
            // 计算居中
            int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
            // Moves the canvas down by half of the spare line height. Example: top 0, bottom 60
            // and a 40px-tall drawable give 10.
            canvas.translate(x, transY);
            d.draw(canvas);
            canvas.restore();
        } catch (Exception t) {
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
                       int start, int end,
                       Paint.FontMetricsInt fm) {
        try {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;
                // The descent and ascent are shifted up by a quarter of the font height. Example:
                // a 40px drawable and 60px font give ascent -35 and descent 5, so the line stays
                // 40px tall.
                int centerY = drHeight / 2 - fontHeight / 4;
                fm.ascent = -(drHeight / 2 + fontHeight / 4);
                fm.top = fm.ascent;
                fm.bottom = centerY;
                fm.descent = centerY;
            }
            return rect.right;
        } catch (Exception t) {
            // Fallback width used when measuring throws.
            return 20;
        }
    }

}
