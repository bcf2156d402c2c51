// Stand-in for com.polites.android.GestureImageView (a jar not served by any registry):
// the image viewer page only shows a drawable and listens for clicks, which ImageView does.
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;

public class GestureImageView extends androidx.appcompat.widget.AppCompatImageView {
    public GestureImageView(Context context) {
        super(context);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
