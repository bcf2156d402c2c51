/*
 * Subclasses the JzvdStd video player, passing context and attributes straight to its
 * constructors.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

public class MyjzvdStd extends JzvdStd {
    public MyjzvdStd(Context context) {
        super(context);
    }

    public MyjzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
