/*
 * Starts process-wide state in onCreate: the static instance used by helpers such as
 * ConditionFilterType.getName, the screen size in pixels, AppHolder, the activity stack callbacks
 * and ARouter. The refresh layout defaults are set in a static block, so they are in place before
 * any SmartRefreshLayout is built.
 */
package com.solsanix.chat;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

import com.alibaba.android.arouter.launcher.ARouter;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.main.ClassicsFooterFactory;
import app.main.ClassicsHeaderFactory;
import app.util2.ActivityStack;
import app.util2.AppHolder;

import java.util.Arrays;
import java.util.HashSet;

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
        // Set first, so any code run during the later steps can already call getInstance.
        instance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Read once at start; a later rotation or size change does not update these.
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        AppHolder.init(this);
        ActivityStack.getInstance().registerLifecycleCallbacks();
        // ARouter takes the names of its route tables from its router map once this version has
        // started before: the @Route screens' table (ARouter$$Root$$app) and ARouter's own services.
        String tables = "com.alibaba.android.arouter.routes.ARouter$$";
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Writing the current version name and code together with the list marks this version
            // as started before. ARouter.init below reads these values, so this write must come
            // first.
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", new HashSet<>(Arrays.asList(tables + "Root$$app", tables + "Root$$arouterapi", tables + "Providers$$arouterapi")))
                    .putString("LAST_VERSION_NAME", info.versionName).putInt("LAST_VERSION_CODE", info.versionCode).apply();
        } catch (PackageManager.NameNotFoundException e) {
            // no package: ARouter looks for the tables itself
        }
        ARouter.init(this);
    }
}
