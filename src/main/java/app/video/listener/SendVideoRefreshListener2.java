/*
 * Pages the topic list shown while composing a video: pull-to-refresh and load-more both reload
 * topics for the stored tag, and differ only in the flag passed to setTopicLoadOver first.
 */
package app.video.listener;

import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SendVideoRefreshListener2 implements OnRefreshLoadMoreListener {

    public final SendVideoActivity activity;
    public final String tag;

    public SendVideoRefreshListener2(SendVideoActivity activity, String tag) {
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Load-more passes false and refresh passes true; the flag is set before loadTopics so the
        // load already has it.
        SendVideoActivity.setTopicLoadOver(activity, false);
        SendVideoActivity.loadTopics(activity, tag);
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        SendVideoActivity.setTopicLoadOver(activity, true);
        SendVideoActivity.loadTopics(activity, tag);
    }
}
