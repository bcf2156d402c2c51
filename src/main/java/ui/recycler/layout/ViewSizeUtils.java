/*
 * Forces a RecyclerView child to a new width at once, keeping its last measured height.
 */
package ui.recycler.layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class ViewSizeUtils {
    public static void resizeWidth(@NonNull View view, int width) {
        // The view's layout params must be RecyclerView.LayoutParams or this cast throws.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        layoutParams.width = width;
        // Example: width 300 measures the view exactly 300 wide and as tall as its last measure;
        // requestLayout then lays it out again.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), View.MeasureSpec.EXACTLY));
        view.requestLayout();
    }
}
