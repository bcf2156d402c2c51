// Stand-in for StepView (com.baoyachi.stepview): steps laid out one under the other, the titles of a
// history given newest first: the first is the current step, the rest are done.
package com.baoyachi.stepview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.baoyachi.stepview.bean.StepBean;

import java.util.List;

/**
 * Stacks steps through StepLayout. setStepViewTexts makes the first text the current step and each
 * later one completed, so no step is ever undo and every line takes the completed colour.
 * setLinePaddingProportion only invalidates, since the line is trimmed at draw time.
 */
public class VerticalStepView extends StepLayout {
    public VerticalStepView(Context context) {
        this(context, null);
    }

    public VerticalStepView(Context context, AttributeSet attrs) {
        super(context, attrs, VERTICAL);
    }

    public VerticalStepView setStepViewTexts(List<String> texts) {
        steps.clear();
        if (texts != null) {
            for (String text : texts) {
                steps.add(new StepBean(text, steps.isEmpty() ? StepBean.STEP_CURRENT : StepBean.STEP_COMPLETED));
            }
        }
        rebuild();
        return this;
    }

    public VerticalStepView setTextSize(int textSize) {
        this.textSize = textSize;
        rebuild();
        return this;
    }

    /** Share of the space between two icons that the line covers. */
    public VerticalStepView setLinePaddingProportion(float linePaddingProportion) {
        linePadding = linePaddingProportion;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompletedLineColor(int color) {
        completedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorUnCompletedLineColor(int color) {
        unCompletedLineColor = color;
        invalidate();
        return this;
    }

    public VerticalStepView setStepViewComplectedTextColor(int color) {
        completedTextColor = color;
        rebuild();
        return this;
    }

    public VerticalStepView setStepViewUnComplectedTextColor(int color) {
        unCompletedTextColor = color;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorCompleteIcon(Drawable icon) {
        completeIcon = icon;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorDefaultIcon(Drawable icon) {
        defaultIcon = icon;
        rebuild();
        return this;
    }

    public VerticalStepView setStepsViewIndicatorAttentionIcon(Drawable icon) {
        attentionIcon = icon;
        rebuild();
        return this;
    }
}
