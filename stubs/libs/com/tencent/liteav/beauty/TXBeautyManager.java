// Stand-in for LiteAVSDK's TXBeautyManager (com.tencent.liteav:LiteAVSDK_Professional): the beauty
// and filter settings of a pusher or call. No frame is processed under Robolectric; the levels set
// are kept, as the SDK would apply them to the next frames.
package com.tencent.liteav.beauty;

import android.graphics.Bitmap;

public class TXBeautyManager {
    public int beautyStyle;
    public float beautyLevel;
    public float whitenessLevel;
    public float ruddyLevel;
    public Bitmap filter;
    public float filterStrength;

    public void setBeautyStyle(int style) {
        beautyStyle = style;
    }

    public void setBeautyLevel(float level) {
        beautyLevel = level;
    }

    public void setWhitenessLevel(float level) {
        whitenessLevel = level;
    }

    public void setRuddyLevel(float level) {
        ruddyLevel = level;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setFilterStrength(float strength) {
        filterStrength = strength;
    }
}
