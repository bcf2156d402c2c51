// Stand-in for ShareSDK's RegisterView (its web authorisation page's view; Mob's own repository, not
// served): the title bar, a progress line and the web view. a(view) is the progress line, under the
// shrunk name the app calls.
package cn.sharesdk.framework.authorize;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.sharesdk.framework.TitleLayout;

public class RegisterView extends LinearLayout {
    final TitleLayout titleLayout;
    final View progress;
    final WebView webView;

    public RegisterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        titleLayout = new TitleLayout(context);
        progress = new View(context);
        progress.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        progress.setVisibility(GONE);
        webView = new WebView(context);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(progress, new LayoutParams(0, (int) (3 * context.getResources().getDisplayMetrics().density)));
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public static View a(RegisterView view) {
        return view.progress;
    }

    public TitleLayout getTitleLayout() {
        return titleLayout;
    }

    public WebView getWebView() {
        return webView;
    }
}
