/*
 * Registers the app's routes with ARouter from the SCREENS table. The root maps each path's group
 * to the single Group class, and Group puts every screen's RouteMeta into the atlas, looking up
 * each class by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * ARouter's route table of the app's @Route screens, in the form its compiler (arouter-compiler) writes:
 * that compiler looks for the old support library's Fragment and stops on this AndroidX build.
 * MyApplication names this table to ARouter.
 */
public class ARouter$$Root$$app implements IRouteRoot {
    /** Each @Route screen: its path and its class. */
    static final String[][] SCREENS = {
            {"/login/welcomeActivity", "com.solsanix.chat.mvp.ui.activity.WelcomeActivity"},
            {"/camera/cameraView", "com.solsanix.chat.mvp.ui.activity.CameraViewActivity"},
            {"/chat/message", "com.solsanix.chat.mvp.ui.activity.MessageActivity"},
            {"/shop/goods", "com.solsanix.shop.activity.GoodsActivity"},
            {"/shop/shopActivity", "com.solsanix.shop.activity.MyShopActivity"},
            {"/shop/addShopWindow", "com.solsanix.shop.activity.AddShopWindowActivity"},
    };

    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // The group is the second path segment: "/login/welcomeActivity" splits into "", "login"
        // and "welcomeActivity", giving login. Repeated groups such as shop are overwritten with
        // the same class.
        for (String[] screen : SCREENS) routes.put(screen[0].split("/")[1], Group.class);
    }

    /** The screens (ARouter loads a group's screens on the group's first use). */
    public static class Group implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // Every group maps to this one class, so loading any group fills in all screens at
            // once.
            for (String[] screen : SCREENS) {
                try {
                    // Class.forName lets a missing class be skipped instead of failing the whole
                    // table.
                    atlas.put(screen[0], RouteMeta.build(RouteType.ACTIVITY, Class.forName(screen[1]), screen[0], screen[0].split("/")[1], null, -1, Integer.MIN_VALUE));
                } catch (ClassNotFoundException e) {
                    // a screen this build leaves out
                }
            }
        }
    }
}
