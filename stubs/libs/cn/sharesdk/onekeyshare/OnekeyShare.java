// Stand-in for ShareSDK's OnekeyShare (its one-call share, Mob's own repository, not served). show()
// shares the params on the named platform, or, with no platform named, on each platform the app
// has; the outcome goes to the callback as the platform reports it.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import java.util.HashMap;

import share.core.ActionListener2;
import share.core.ShareApi;
import share.core.ShareSdk;

public class OnekeyShare {
    private final HashMap<String, Object> params = new HashMap<>();
    private String platform;
    private ActionListener2 callback;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(ActionListener2 callback) {
        this.callback = callback;
    }

    /**
     * Context goes unused and no menu opens; ShareSDK's OnekeyShare shows a platform grid when no
     * platform is set.
     */
    public void show(Context context) {
        ShareApi[] targets = platform == null ? ShareSdk.getPlatforms() : new ShareApi[]{ShareSdk.getPlatform(platform)};
        for (ShareApi target : targets) {
            if (target == null) continue;
            if (callback != null) target.setListener(callback);
            target.setParams(new ShareApi.ShareParams(params));
        }
    }
}
