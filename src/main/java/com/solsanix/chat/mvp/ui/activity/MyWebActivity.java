/*
 * Web screen that watches each navigation for a filter address. When a URL contains that address
 * and has both nick and time query parameters, it posts a PidOrUserNickMessage carrying them and a
 * fixed platform label on the default EventBus and closes itself. Otherwise the URL is passed on
 * to normal loading.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.WebSiteEntity;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import com.solsanix.chat.BaseWebActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.PidOrUserNickMessage;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MyWebActivity extends BaseWebActivity {

    public WebSiteEntity webSiteEntity;

    @Override
    public String getStartUrl() {
        // With no URL in the intent, a fixed complaint page is opened instead.
        String url = getIntent().getStringExtra("constant_key_data");
        if (url == null) {
            url = "http://app.example/app/complaint.html";
        }
        return url;
    }

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, MyWebActivity.class);
        intent.putExtra("constant_key_data", url);
        context.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url) {
        Timber.d("doUrlLoading跳转url" + url);
        try {
            // Decoding before matching lets an encoded filter address or encoded parameters still
            // match; if decoding throws, the raw URL is used.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        webSiteEntity = CommonEntity.getInstance().getWebSiteEntity();
        // The filter address comes from the shared site settings; when there are none or the shop
        // filter is empty, a fixed redirect address is used.
        String result = webSiteEntity == null || StringUtils.isEmpty((Object) webSiteEntity.getShopFilterWebsite()) ? "http://www.redirect.example/?code=200" : webSiteEntity.getShopFilterWebsite();
        // This is a substring test, so the filter address may appear anywhere in the URL,
        // including inside another parameter.
        if (url.contains(result)) {
            Map<String, String> params = parseQueryParams(url);
            PidOrUserNickMessage pidOrUserNickMessage = new PidOrUserNickMessage();
            // Both parameters are required; if either is missing, a toast is shown and false is
            // returned, so the URL keeps loading.
            if (params.containsKey("nick") && params.containsKey("time")) {
                pidOrUserNickMessage.setUserPlatform("taobao");
                pidOrUserNickMessage.setExpire(params.get("time"));
                pidOrUserNickMessage.setUserNick(params.get("nick"));
                EventBus.getDefault().post(pidOrUserNickMessage);
                // The message is posted before finish, so subscribers receive it while this screen
                // closes; true reports the URL as handled.
                finish();
                return true;
            } else {
                ToastUtils.show(R.string.auto_no_data);
            }
        }
        return false;
    }
}
