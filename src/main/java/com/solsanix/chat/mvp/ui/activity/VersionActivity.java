/*
 * Shows the app's version code and version name, each read through AppUtil, plus a fixed apk_type
 * label, as three lines in one text view.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;

import app.chat.sync.AppUtil;

/**
 * 版本号信息界面
 */
public class VersionActivity extends BaseActivity {

    @BindView(R.id.tv_version)
    public TextView mTvVersion;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Builds three newline-separated lines; the apk_type line is a constant joined with
        // _release, not read from the build.
        StringBuffer buffer = new StringBuffer();
        buffer.append("VersionCode: ");
        buffer.append(AppUtil.getVersionCode(this));
        buffer.append(" ");
        buffer.append("\n");
        buffer.append("VersionName:");
        buffer.append(AppUtil.getVersionName(this));
        buffer.append("\n");
        buffer.append("apk_type:");
        buffer.append("native_20210723" + "_" + "release");
        mTvVersion.setText(buffer.toString());
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout whose tv_version is bound to mTvVersion before initData runs.
        return R.layout.activity_version;
    }
}
