// Stand-in for BGABadgeView (cn.bingoogolapple.badgeview): an image view that draws a red badge
// (a text or a plain dot) in its top right corner.
package cn.bingoogolapple.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Badge colour, size and text size are fixed in this stub and it ignores any badge XML attributes,
 * whereas the library's BGABadgeImageView lets both set them.
 */
public class BGABadgeImageView extends AppCompatImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mShowBadge;
    private String mBadgeText;

    public BGABadgeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void showTextBadge(String badgeText) {
        mShowBadge = true;
        mBadgeText = badgeText;
        invalidate();
    }

    public void showCirclePointBadge() {
        showTextBadge(null);
    }

    public void hiddenBadge() {
        mShowBadge = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mShowBadge) return;
        float density = getResources().getDisplayMetrics().density;
        boolean dot = mBadgeText == null || mBadgeText.isEmpty();
        float height = dot ? 8 * density : mPaint.getTextSize() + 4 * density;
        float width = dot ? height : Math.max(height, mPaint.measureText(mBadgeText) + 6 * density);
        RectF box = new RectF(getWidth() - width, 0, getWidth(), height);
        mPaint.setColor(Color.rgb(0xE8, 0x40, 0x26));
        canvas.drawRoundRect(box, height / 2, height / 2, mPaint);
        if (dot) return;
        mPaint.setColor(Color.WHITE);
        canvas.drawText(mBadgeText, box.centerX(), box.centerY() - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
