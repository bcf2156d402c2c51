// Stand-in for NiceRatingBar (com.kaelli.niceratingbar): a row of five stars; a tap on a star sets the
// rating to its number and tells the listener.
package com.kaelli.niceratingbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * setRating clamps to 0..5, recolours the stars and notifies the listener on every call; star
 * index i is lit while i < rating, so a rating of 2.5 lights three stars.
 */
public class NiceRatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private float rating;
    private OnRatingChangedListener listener;

    public NiceRatingBar(Context context) {
        this(context, null);
    }

    public NiceRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 1; i <= STAR_COUNT; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(20);
            final int value = i;
            star.setOnClickListener(v -> setRating(value));
            addView(star);
        }
        showRating();
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        this.listener = listener;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STAR_COUNT, rating));
        showRating();
        if (listener != null) listener.onRatingChanged(this.rating);
    }

    public float getRating() {
        return rating;
    }

    private void showRating() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < rating ? Color.rgb(0xFC, 0xCF, 0x3B) : Color.LTGRAY);
        }
    }
}
