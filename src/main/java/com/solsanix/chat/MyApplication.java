package com.solsanix.chat;

import android.app.Application;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.main.ClassicsFooterFactory;
import app.main.ClassicsHeaderFactory;
import app.util2.ActivityStack;
import app.util2.AppHolder;

/**
 * The application: holds the process-wide instance and the screen size, tracks the activity stack
 * and sets the refresh layouts' default header and footer. Everything that needs the privacy
 * consent starts later, in AppInitializer (WelcomeActivity).
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static int screenWidth;
    public static int screenHeight;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new ClassicsHeaderFactory());
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new ClassicsFooterFactory());
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        AppHolder.init(this);
        ActivityStack.getInstance().registerLifecycleCallbacks();
        ARouter.init(this);
    }
}
