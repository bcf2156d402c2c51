// Stand-in for StepView (com.baoyachi.stepview): what the horizontal and vertical step views share,
// one cell per step (state icon and title) with a line joining the icons, coloured by whether the
// step is done.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyachi.stepview.bean.StepBean;

import java.util.ArrayList;
import java.util.List;

/**
 * rebuild makes one cell per step, an icon then a title, and picks the icon and the title colour
 * from the step's state; it keeps icons in the same order and count as steps. dispatchDraw runs
 * before the children draw. It joins each pair of neighbouring icon centres with a line coloured
 * by the later step, trimmed at each end by (1 - linePadding) / 2 of the span: with linePadding
 * 0.5 and centres at 0 and 100, the line runs from 25 to 75.
 */
abstract class StepLayout extends LinearLayout {
    final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final List<ImageView> icons = new ArrayList<>();
    final List<StepBean> steps = new ArrayList<>();
    int textSize = 14;
    float linePadding = 1f;
    int completedLineColor = Color.WHITE;
    int unCompletedLineColor = Color.GRAY;
    int completedTextColor = Color.BLACK;
    int unCompletedTextColor = Color.GRAY;
    Drawable completeIcon;
    Drawable defaultIcon;
    Drawable attentionIcon;

    StepLayout(Context context, AttributeSet attrs, int orientation) {
        super(context, attrs);
        setOrientation(orientation);
        setWillNotDraw(false);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Lays the steps out again with the current settings. */
    void rebuild() {
        removeAllViews();
        icons.clear();
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        for (StepBean step : steps) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(getOrientation() == HORIZONTAL ? VERTICAL : HORIZONTAL);
            cell.setGravity(getOrientation() == HORIZONTAL ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(step.getState() == StepBean.STEP_COMPLETED ? completeIcon
                    : step.getState() == StepBean.STEP_CURRENT ? attentionIcon : defaultIcon);
            cell.addView(icon, new LayoutParams(size, size));
            icons.add(icon);
            TextView title = new TextView(getContext());
            title.setText(step.getName());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            title.setTextColor(step.getState() == StepBean.STEP_UNDO ? unCompletedTextColor : completedTextColor);
            title.setPadding(size / 3, size / 3, size / 3, size / 3);
            cell.addView(title);
            addView(cell, getOrientation() == HORIZONTAL
                    ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1)
                    : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        for (int i = 0; i + 1 < icons.size(); i++) {
            float[] from = center(icons.get(i)), to = center(icons.get(i + 1));
            linePaint.setColor(steps.get(i + 1).getState() == StepBean.STEP_UNDO ? unCompletedLineColor : completedLineColor);
            float gapX = (to[0] - from[0]) * (1 - linePadding) / 2, gapY = (to[1] - from[1]) * (1 - linePadding) / 2;
            canvas.drawLine(from[0] + gapX, from[1] + gapY, to[0] - gapX, to[1] - gapY, linePaint);
        }
        super.dispatchDraw(canvas);
    }

    private float[] center(View icon) {
        View cell = (View) icon.getParent();
        return new float[]{cell.getLeft() + icon.getLeft() + icon.getWidth() / 2f, cell.getTop() + icon.getTop() + icon.getHeight() / 2f};
    }
}
