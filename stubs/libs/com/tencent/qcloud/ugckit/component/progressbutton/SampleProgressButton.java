// Stand-in for UGCKit's SampleProgressButton (Tencent UGCKit demo module, never published): a text
// button that shows a download's progress as a filled share of its background. Written from the
// app's callers.
package com.tencent.qcloud.ugckit.component.progressbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class SampleProgressButton extends AppCompatTextView {
    /** State 1: a plain button in the normal colour; state 2: downloading, showing the progress. */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_PROGRESS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int state = STATE_NORMAL;
    private int progress;
    private int normalColor = Color.GRAY;

    public SampleProgressButton(Context context) {
        this(context, null);
    }

    public SampleProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setNormalColor(int color) {
        this.normalColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(normalColor);
        if (state == STATE_PROGRESS) {
            paint.setAlpha(96);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
            paint.setAlpha(255);
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        } else {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
