/*
 * Draws a horizontal two-thumb range picker over values 18 to 40 and reports the chosen range to a
 * listener as rounded integers. onMeasure fits the track into the measured width, inset by half a
 * thumb on each side, and derives the pixels-per-value scale. onTouchEvent moves the thumb X
 * positions, then notifyRangeChanged converts them back to values through valueToPixel.
 * setSelectedRange only stores values and sets pendingUpdate, so the thumb positions are computed
 * in the next onDraw, after measurement has set scale. Both thumbs use one drawable decoded in the
 * constructors, and its size also drives measurement.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solsanix.chat.R;

import timber.log.Timber;

public class RangeSeekBar extends View {

    public Paint paint;
    public int trackWidth = 400;
    public int barY;
    public int trackStart; // 线段起始坐标（左边缘）
    public int trackEnd;   // 线段结束坐标（右边缘）
    public Context context;

    // 自定义属性
    public float minValue;      // 最小值
    public float maxValue;      // 最大值
    public float selectedMin;   // 选中的最小值
    public float selectedMax;   // 选中的最大值
    public float lineWidth = 5; // 线段宽度
    public float minRange = 25;  // 最小范围限制
    public int activeColorRes = R.color.gray_FCCF3B; // 激活颜色
    public int inactiveColorRes = R.color.gray_f3f3f3; // 非激活颜色
    public int defaultColor = 0xFF247AB7; // 默认颜色
    public int indicatorOffset = 10; // 指示器偏移量
    // 拖动状态
    public boolean leftDragging = false; // 左滑块正在拖动
    public boolean rightDragging = false; // 右滑块正在拖动

    // 边距设置
    public int paddingStart = 0;      // 左边距
    public int paddingEnd = 0;        // 右边距
    public int verticalPadding = 50;   // 垂直内边距
    public int bottomMargin = 10;      // 底部边距


    // 圆圈尺寸
    public int thumbWidth;      // 圆的直径
    public int thumbHeight;      // 圆的直径

    public int leftThumbX;      // 左圆圈中心X坐标
    public int rightThumbX;     // 右圆圈中心X坐标
    public int tipY;// 滑块提示文字Y坐标
    /**
     * With a 560 px track over the 18..40 span this is 560/22, about 25.45 pixels per unit.
     */
    public float scale;         // 像素与值比例

    public OnRangeChangedListener rangeChangedListener;

    // 拖动监听接口
    public interface OnRangeChangedListener {
        /**
         * Values arrive rounded with Math.round, so 28.6 is reported as 29; only touch handling
         * calls this, not setSelectedRange.
         */
        void onRangeChanged(int minValue, int maxValue);
    }


    public Paint activePaint;
    public Paint inactivePaint;
    public Paint defaultPaint;

    public Bitmap leftThumbBitmap;
    public Bitmap rightThumbBitmap;

    /**
     * The thumb size taken here is read by measureWidth and measureHeight, so this must run before
     * the first measure pass. The positions set here are provisional: onMeasure overwrites the
     * thumb X values and onDraw recomputes barY and tipY.
     */
    private void initDimensions() {
        // 计算基础尺寸
        leftThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.filter_age_btn);
        rightThumbBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.filter_age_btn);
        thumbWidth = rightThumbBitmap.getWidth();
        thumbHeight = rightThumbBitmap.getHeight();

        // 初始化圆位置（左、右）
        leftThumbX = trackStart;        // 左圆圈起点
        rightThumbX = trackEnd;

        // 线段位置与滑块提示位置
        barY =getHeight() - bottomMargin - leftThumbBitmap.getHeight() / 2;

        tipY = barY + leftThumbBitmap.getHeight() / 2 + 10;

    }

    private void initPaints() {
        // 激活部分画笔
        activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setStrokeWidth(lineWidth);
        activePaint.setColor(context.getResources().getColor(activeColorRes));

        // 非激活部分画笔
        inactivePaint = new Paint();
        inactivePaint.setAntiAlias(true);
        inactivePaint.setStrokeWidth(lineWidth);
        inactivePaint.setColor(context.getResources().getColor(inactiveColorRes));

        defaultPaint = new Paint();
    }

    /**
     * Stores the values under the thumbs, so selectedMin and selectedMax follow a drag; e.g.
     * leftThumbX 300 with trackStart 20 and scale 25.45 gives (300-20)/25.45+18 = 29.0.
     */
    private void notifyRangeChanged() {
        // 将像素值转换为实际数值
        selectedMin = valueToPixel((float) leftThumbX);
        selectedMax = valueToPixel((float) rightThumbX);
        if (rangeChangedListener != null) {
            rangeChangedListener.onRangeChanged(
                    Math.round(selectedMin),
                    Math.round(selectedMax)
            );
        }
    }

    /**
     * Each constructor sets the same defaults: a 400 px track from paddingStart, the range 18..40
     * fully selected, and no pending update; onMeasure later replaces the track geometry.
     */
    public RangeSeekBar(Context context) {
        super(context);
        trackStart = paddingStart;
        trackEnd =trackStart+ trackWidth;
        minValue = 18;
        maxValue = 40;
        selectedMin = minValue;
        selectedMax = maxValue;
        pendingUpdate = false; // 默认不立即更新
        this.context = context;
        initDimensions();
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackStart = paddingStart;
        trackEnd =trackStart+ trackWidth;
        minValue = 18;
        maxValue = 40;
        selectedMin = minValue;
        selectedMax = maxValue;
        pendingUpdate = false; // 默认不立即更新
        this.context = context;
        initDimensions();
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackStart = paddingStart;
        trackEnd =trackStart+ trackWidth;

        minValue = 18;
        maxValue = 40;
        selectedMin = minValue;
        selectedMax = maxValue;
        pendingUpdate = false; // 默认不立即更新
        this.context = context;
        initDimensions();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        thumbWidth = rightThumbBitmap.getWidth();
        thumbHeight = rightThumbBitmap.getHeight();

        // Applies a range given to setSelectedRange now that scale is known; the thumbWidth/2
        // offset equals trackStart, so value 25 with scale 25.45 and a 40 px thumb lands at
        // (int)(7*25.45)+20 = 198.
        if (pendingUpdate) {
            Timber.d("线宽度%s",trackWidth);
            pendingUpdate = false; // 重置标记

            leftThumbX = (int) ((selectedMin - minValue) * scale) + thumbWidth / 2;
            rightThumbX = (int) ((selectedMax - minValue) * scale) + thumbWidth / 2;

            Timber.d("初始位置:%s,%s",leftThumbX,rightThumbX);
        }

        // Keeps the thumb's bottom edge bottomMargin pixels above the view's bottom, using the
        // real height available at draw time.
        barY =getHeight() - bottomMargin - leftThumbBitmap.getHeight() / 2;

        tipY = barY - thumbHeight / 2 - indicatorOffset;


        // 绘制激活部分（左滑块到右滑块）
        Paint activePaint = new Paint();
        activePaint.setAntiAlias(true);
        activePaint.setStrokeWidth(lineWidth);
        activePaint.setColor(context.getResources().getColor(activeColorRes));
        // The stretch between the thumbs is drawn first in the active color, then the same Paint
        // is recolored for the outer stretches out to the track ends.
        canvas.drawLine(leftThumbX, barY, rightThumbX, barY, activePaint);

        // 绘制非激活部分（滑块两侧）
        activePaint.setColor(context.getResources().getColor(inactiveColorRes));
        canvas.drawLine(trackStart, barY, leftThumbX, barY, activePaint);
        canvas.drawLine(rightThumbX, barY, trackEnd, barY, activePaint);
        canvas.drawLine(rightThumbX, barY, trackEnd, barY, activePaint);

        // Each thumb bitmap is centered on its X position and on the bar, hence the half-size
        // offsets.
        Paint paint =new Paint();
        // 绘制左圆圈
        canvas.drawBitmap(leftThumbBitmap, leftThumbX-thumbWidth/2, barY -thumbHeight/2, paint);

        // 绘制右圆圈
        canvas.drawBitmap(leftThumbBitmap, rightThumbX-thumbWidth/2, barY -thumbHeight/2, paint);

    }

    /**
     * Lays the track inside the measured width so a thumb centered at either end still fits: width
     * 600 with a 40 px thumb gives trackStart 20, trackEnd 580, trackWidth 560 and scale 560/22 ≈
     * 25.45. Each measure pass also moves both thumbs back to the track ends.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);

        // 根据最终测量的宽度计算实际需要的尺寸
        trackWidth = getMeasuredWidth()-thumbWidth;
        trackEnd=trackWidth+(thumbWidth/2);
        trackStart =thumbWidth/2;
        leftThumbX=trackStart;
        rightThumbX=trackEnd;
        // trackWidth is an int but the span is a float, so scale keeps its fractional part.
        scale = trackWidth / (maxValue - minValue);
    }

    /**
     * EXACTLY takes the parent's size; otherwise the wanted height is the thumb height plus
     * verticalPadding, capped under AT_MOST, e.g. a 60 px thumb with AT_MOST 80 gives min(110, 80)
     * = 80.
     */
    private int measureHeight(int heightSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(heightSpec);
        int specSize = MeasureSpec.getSize(heightSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // 计算需要的高度：圆圈直径 + 垂直内边距
            int requiredHeight = thumbHeight  + verticalPadding;

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(requiredHeight, specSize);
            } else {
                result = requiredHeight;
            }
        }

        return result;
    }

    /**
     * Same rule as measureHeight, but the wanted width is two thumb widths plus paddingStart and
     * paddingEnd, e.g. 80 px for a 40 px thumb under UNSPECIFIED.
     */
    private int measureWidth(int widthSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthSpec);
        int specSize = MeasureSpec.getSize(widthSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // 计算需要的宽度：两个圆圈 + 边距
            int requiredWidth = paddingStart + paddingEnd + 2 * thumbWidth  ;

            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(requiredWidth, specSize);
            } else {
                result = requiredWidth;
            }
        }

        return result;
    }

        /**
         * Returning true keeps the gesture coming to this view; the early false on an ACTION_DOWN
         * away from the bar lets the touch go to views behind it, and no further events of that
         * gesture arrive here.
         */
        @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 检查Y坐标是否在滑块范围内
                if (Math.abs(event.getY() - barY) > thumbHeight / 2) {
                    return false;
                }

                // 检查是否点击了左圈
                if (Math.abs(x - leftThumbX) < thumbWidth / 2) {
                    leftDragging = true;
                }

                // 检查是否点击了右圈
                if (Math.abs(x - rightThumbX) < thumbWidth / 2) {
                    rightDragging = true;
                }

                // 点击时直接定位
                if (x >= trackStart && x <= leftThumbX - thumbWidth / 2) {
                    leftThumbX = (int) x;
                    notifyRangeChanged();
                    postInvalidate();
                }
                if (x <= trackEnd && x >= rightThumbX + thumbWidth / 2) {
                    rightThumbX = (int) x;
                    notifyRangeChanged();
                    postInvalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // 左圈移动
                if (leftDragging && x >= trackStart && x < rightThumbX - thumbWidth) {
                    leftThumbX = (int) x;
                    notifyRangeChanged();
                    postInvalidate();
                }

                // 右圈移动
                if (rightDragging && x > leftThumbX + thumbWidth && x < trackEnd) {
                    rightThumbX = (int) x;
                    notifyRangeChanged();
                    postInvalidate();
                }
                break;

            // Lifting the finger ends any drag, so the next gesture must hit a thumb again before
            // moves take effect.
            case MotionEvent.ACTION_UP:
                // 统一重置拖动状态
                leftDragging = false;
                rightDragging = false;
                break;
        }
        return true;
    }




    // 设置监听器
    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.rangeChangedListener = listener;
    }

    // 像素坐标转换为实际值
    private float valueToPixel(float x) {
        return (x - trackStart) / scale + minValue;
    }

    /**
     * Set by setSelectedRange and cleared by the next onDraw once it has turned the stored values
     * into thumb positions.
     */
    public boolean pendingUpdate; // 标记是否需要等待尺寸初始化后更新

    // 设置选中范围
    public void setSelectedRange(float min, float max) {
        // 边界检查
        if (min < minValue) {
            min = minValue;
        }
        if (max > maxValue) {
            max = maxValue;
        }

        selectedMin = min;
        selectedMax = max;
        pendingUpdate = true;
        // postInvalidate may be called from any thread and schedules the redraw that applies
        // pendingUpdate.
        postInvalidate();
    }

}
