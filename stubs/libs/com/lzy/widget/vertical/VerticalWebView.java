// Stand-in for VerticalWebView (com.lzy.widget.vertical): a web view made to sit as the lower page
// of a vertical slide layout; here a plain WebView.
package com.lzy.widget.vertical;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class VerticalWebView extends WebView {
    public VerticalWebView(Context context) {
        super(context);
    }

    public VerticalWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
