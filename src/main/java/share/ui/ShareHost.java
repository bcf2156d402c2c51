/*
 * Holds the container, title bar, web view, visibility flag and Activity for a share screen, with
 * plain getters and setters for each. The lifecycle and show/hide methods do nothing here, and
 * handleBack returns false, so by default a back press is not consumed.
 */
package share.ui;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.TitleLayout;

/**
 * 公共的分享UI组件
 */
public class ShareHost {
public RelativeLayout container;
public TitleLayout titleLayout;
public WebView webView;
/**
 * onShow and onHide leave this unchanged; only setVisible sets it.
 */
public boolean visible;
public Activity activity;

public void setActivity(Activity a) {
	activity = a;
}

public RelativeLayout getContainer() {
	return container;
}

public TitleLayout getTitleLayout() {
	return titleLayout;
}

public WebView getWebView() {
	return webView;
}

public boolean isVisible() {
	return visible;
}

public Activity getActivity() {
	return activity;
}

public void onStart() {}

public void onStop() {}

public void onResume() {}

public void onPause() {}

public void onDestroy() {}

public void onShow() {}

public void onHide() {}

public boolean handleBack() {
	return false;
}

public void setTitleLayout(TitleLayout titleLayout) {
	this.titleLayout = titleLayout;
}

public void setWebView(WebView webView) {
	this.webView = webView;
}

public void setVisible(boolean visible) {
	this.visible = visible;
}

public void setContainer(RelativeLayout container) {
	this.container = container;
}
}
