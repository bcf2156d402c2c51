/*
 * ImageSpan that draws its drawable as a fixed 15dp square centred on the text's vertical middle.
 * getSize widens the line metrics to fit the icon, and draw moves the canvas by the same centre
 * offset.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import app.util2.AppContext;

public class LikeIconSpan extends ImageSpan {

    public Drawable drawable;

    public int size;


    public LikeIconSpan(Drawable d) {
        super(d);
        this.drawable = d;
        this.size = AppContext.dp2px(15f);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();

        int descent = fmi.descent;
        int ascent = fmi.ascent;

        // Example: ascent -30, descent 10 and a 45px icon give transY = y + 10 - 20 - 22 = y - 32,
        // so the icon's centre sits on the text's centre.
        int transY = y + descent - (descent - ascent) / 2 - (d.getBounds().bottom - d.getBounds().top) / 2;

        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();


    }

    @Override
    public Drawable getDrawable() {
        // The bounds are reset on every call, so the square size wins over any bounds the caller
        // set.
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.descent - fmPaint.ascent;
            int drHeight = rect.bottom - rect.top;
            // centerY is the middle of the glyph box relative to the baseline. Example: ascent -30
            // and descent 10 give -10, and a 45px icon then gets ascent -32 and bottom 12.
            int centerY = fmPaint.ascent + (fontHeight) / 2;

            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        // The advance width equals the icon size, because the bounds start at 0.
        return rect.right;
    }
}
