/*
 * Handles pull-to-refresh on the player list. It marks the activity as refreshing, then reloads
 * through the same choice of loader by video type that the page listener uses for load-more.
 */
package app.video.play.listeners;

import androidx.annotation.NonNull;

import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

public class RefreshListener implements com.scwang.smartrefresh.layout.listener.OnRefreshListener {
    public final ShortVideoActivity activity;

    public RefreshListener(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        ShortVideoActivity.setRefreshing(activity, true);
        // Types 10 and 11 use the background music loader, and 12 and 13 use the topic loader.
        // Type 100 searches with the stored key, and any other value falls back to the nearby
        // loader.
        switch (ShortVideoActivity.getVideoType(activity)) {
            case 10:
            case 11:
                ShortVideoActivity.triggerBgmLoad(activity);
                break;
            case 12:
            case 13:
                ShortVideoActivity.triggerTopicLoad(activity);
                break;
            case 100:
                ShortVideoActivity.loadByKey(activity, ShortVideoActivity.getSearch(activity));
                break;
            default:
                ShortVideoActivity.triggerNearbyLoad(activity);
                break;
        }
    }
}
