/*
 * Shows a goods description, given as an HTML string, in a web view hosted by AgentWeb.
 * newInstance stores the HTML in the arguments. initData builds a VerticalWebView inside mFlP and
 * wraps it in AgentWeb, and initLazyData then loads the HTML once through loadIfNeeded. The
 * lifecycle overrides forward resume, pause and view destruction to AgentWeb, and resetSlide
 * scrolls the page back to its top.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lzy.widget.vertical.VerticalWebView;

import app.base.BaseFragment;
import app.util2.StringUtils;
import app.listener.GoodsDetailsWebViewClient;
import app.listener.GoodsDetailsWebChromeClient;

public class GoodsDetailsFragment extends BaseFragment {

    public static GoodsDetailsFragment newInstance(String html) {
        Bundle args = new Bundle();
        GoodsDetailsFragment fragment = new GoodsDetailsFragment();
        args.putString("constant_key_data", html);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R2.id.fl_p)
    public LinearLayout mFlP;

    /**
     * Null until initData runs, which is why each lifecycle override checks it first.
     */
    public AgentWeb agentWeb;

    /**
     * Holds the HTML text from the arguments, not an address; loadHtml passes it on as page data.
     */
    public String url = null;
    /**
     * Goes false on the first real load, so later lazy-load calls skip reloading.
     */
    public boolean needLoad = true;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_fragment_goods_detaild_info, container, false);
    }

    public VerticalWebView verticalWebView;

    @Override
    public void initData(Bundle savedInstanceState) {
        verticalWebView = new VerticalWebView(mContext);
        // Height 0 with weight 1 makes the web view take all the height left in the vertical
        // LinearLayout mFlP.
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        LinearLayout.LayoutParams weight = (LinearLayout.LayoutParams) layoutParams;
        weight.weight = 1.0f;
        url = getArguments().getString("constant_key_data");
        // Both client fields are already set here, because field initializers run when the
        // fragment is constructed, before initData.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mFlP, weight)//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(webChromeClient)//设置WebChromeClient
                .setWebViewClient(webViewClient)//设置WebViewClient
                .setWebView(verticalWebView)//WebView载体
                .createAgentWeb()//创建AgentWeb
                .ready()//设置 WebSettings。
                .get();
    }

    public WebViewClient webViewClient = new GoodsDetailsWebViewClient(this);

    public WebChromeClient webChromeClient = new GoodsDetailsWebChromeClient(this);

    public void loadIfNeeded() {
        // A null or empty HTML string leaves needLoad true, so a later call can still load once
        // the value is set.
        if (needLoad && StringUtils.isNotEmpty((Object)url)) {
            needLoad = false;
            loadHtml(url);
        }
    }

    public void loadHtml(String url) {
        // The HTML is loaded as data with text/html and UTF-8, with the script prepended so it
        // runs on window load of that same document.
        try {
            // the script makes every image fit the page width
            agentWeb.getUrlLoader().loadDataWithBaseURL("fake://", "<script type='text/javascript'> \n" +
                    "window.onload = function()\n" +
                    "{var $img = document.getElementsByTagName('img');" +
                    "for(var p in  $img){" +
                    "$img[p].style.width = '100%'; $img[p].style.height ='auto'" +
                    "}}" +
                    "</script>" + url, "text/html", "UTF-8", null);
        } catch (Exception e) {

        }
    }


    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (null != agentWeb){
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void initLazyData() {
        super.initLazyData();
        loadIfNeeded();
    }

    /** Back on the first page: the description starts from its top again. */
    public void resetSlide() {
        if (verticalWebView != null) {
            verticalWebView.scrollTo(0, 0);
        }
    }
}
