// Stand-in for the LiteAV demo beauty module's FilterBean (not served): one colour filter of the
// beauty panel, its name and its lookup image.
package com.tencent.liteav.demo.beauty.bean;

import android.graphics.Bitmap;

public class FilterBean {
    public final String name;
    public final Bitmap bitmap;

    public FilterBean(String name, Bitmap bitmap) {
        this.name = name;
        this.bitmap = bitmap;
    }
}
