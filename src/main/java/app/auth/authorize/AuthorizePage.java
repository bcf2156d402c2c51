/*
 * Holds the state of a web authorization screen: its activity, URL, container, title bar, web view
 * and the loaded and finished flags. Lifecycle, layout and key hooks are empty or return false,
 * and subclasses override the ones they need.
 */
package app.auth.authorize;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.TitleLayout;

public class AuthorizePage {
	public Activity activity;
	public String url;
	public boolean loaded;
	public boolean finished;
	public RelativeLayout container;
	public TitleLayout titleLayout;
	public WebView webView;
	
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
	
	public Activity getActivity() {
		return this.activity;
	}
	
	public void onLayoutChanged(int left, int top, int right, int bottom) {}

	/**
	 * Returns false unless a subclass overrides it; onBackPressed behaves the same way.
	 */
	public boolean handleKeyEvent(int keyCode, KeyEvent event) {
		return false;
	}
	
	public void onResume() {}
	
	public void onPause() {}
	
	public boolean onBackPressed() {
		return false;
	}
	
	public void onDestroy() {}
	
	public RelativeLayout getContainer() {
		return this.container;
	}

	public void onStart() {}

	public void onStop() {}

	public void onRestart() {}
	
	public String getUrl() {
		return this.url;
	}
	
	public TitleLayout getTitleLayout() {
		return this.titleLayout;
	}
	
	public WebView getWebView() {
		return this.webView;
	}
	
	/**
	 * Needs a title layout with at least one child; with zero children the index becomes -1 and
	 * there is no view to hide.
	 */
	public void hideLastTitleChild() {
		int count = getTitleLayout().getChildCount();
		getTitleLayout().getChildAt(count - 1).setVisibility(View.GONE);
	}
	
	public void onPageLoaded() {}
	
	public boolean isLoaded() {
		return this.loaded;
	}
	
	public boolean isFinished() {
		return this.finished;
	}
	
	public void setTitleLayout(TitleLayout titleLayout) {
		this.titleLayout = titleLayout;
	}
	
	public void setWebView(WebView webView) {
		this.webView = webView;
	}
	
	public void setLoaded(boolean loaded) {
		this.loaded = loaded;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setContainer(RelativeLayout layout) {
		this.container = layout;
	}
	
	/**
	 * The finished flag only moves from false to true, because no setter clears it.
	 */
	public void markFinished() {
		this.finished = true;
	}
}
