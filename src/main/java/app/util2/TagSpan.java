/*
 * Replacement span that draws its text inside a rounded, outlined box. getSize reserves the text
 * width plus 5dp. draw strokes a rounded rectangle of that width from the line top down by the
 * font height, then draws the text at 10sp in textColor, centred both ways in the box. draw leaves
 * the paint with the new colour, style, text size and alignment.
 */
package app.util2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class TagSpan extends ReplacementSpan {

    /**
     * Corner radius in pixels, static and so shared by every span.
     */
    public static int radius = 8;
    public int borderColor = 0;
    public int textColor = 0;
    public Context context;

    public TagSpan(Context context, int borderColor, int textColor) {
        this.borderColor = borderColor;
        this.textColor = textColor;
        this.context = context;
    }

    /**
     * 测量在纯文本中显示start,y位置之间的字符所占用的宽度（单位：像素）
     *
     * @param paint 画笔
     * @param text  文本
     * @param start 文本的起始下标
     * @param y     文本的结束下标
     * @return float
     */
    private float measureText(Paint paint, CharSequence text, int start, int y) {
        return paint.measureText(text, start, y);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        //获取字体距baseline和ascent的值，其中bottom为正值，top为负值
        Paint.FontMetrics fm = paint.getFontMetrics();
        //构建一个用于绘制的矩形Rect
        RectF rect = new RectF();
        rect.left = x;
        rect.top = top;
        // Same width as getSize before rounding, measured at the paint's incoming text size.
        rect.right = x + measureText(paint, text, start, end) + CommonUtils.dpToPx(context, 5);
        // The height is the full font height of the incoming paint, taken before the text size is
        // changed to 10sp.
        rect.bottom = top + fm.bottom - fm.top;
        //绘制边框
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(rect, radius, radius, paint);

        //绘制文字
        paint.setColor(textColor);
        paint.setTextSize(CommonUtils.spToPx(context, 10));
        paint.setTextAlign(Paint.Align.CENTER);

        /** 纵坐标基线公式：*/
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Baseline equals the box top plus half the space left beside the text height, minus
        // fmi.top, which is negative. For a box from 0 to 40 with fmi.top -12 and fmi.bottom 4:
        // (40 - 4 - 12) / 2 = 12, then 12 + 12 = 24, so the glyphs span 12 to 28 around the middle
        // at 20.
        float marginTop = rect.top + (rect.bottom - rect.top - fmi.bottom + fmi.top) / 2.0F - fmi.top;
        canvas.drawText(text, start, end, rect.centerX(), marginTop, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Rounds to whole pixels the width that draw uses for the box.
        return Math.round(paint.measureText(text, start, end) + CommonUtils.dpToPx(context, 5));
    }
}
