/*
 * Handles a page of topic search results for SendFriendCircleActivity, with the activity's
 * refreshing flag choosing the mode. On refresh it passes the list and current keyword to
 * addTopicEntries with true, stores the list and replaces the adapter data. On load-more it sends
 * only a non-null page with false and appends it. In both modes a missing payload or empty scroll
 * id ends paging.
 */
package app.friend.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.TopicEntity;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.network.ResponseObserver;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicLoadCallback extends ResponseObserver {

    public final SendFriendCircleActivity activity;

    public TopicLoadCallback(SendFriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object object) {
        BaseEntity e = (BaseEntity) object;
        if (SendFriendCircleActivity.isRefreshingOf(activity)) {
            if (e.getData() == null || ((TopicEntity) e.getData()).getTopicInfos() == null) {
                // A missing payload or topic list still goes through addTopicEntries, with an
                // empty list, so that call runs even when the server sent nothing.
                ArrayList list = new ArrayList<>();
                SendFriendCircleActivity.addTopicEntries(activity, SendFriendCircleActivity.getSearchKeyword(activity), list, true);
                SendFriendCircleActivity.setTopicList(activity, list);
            } else {
                List<TopicItemEntity> topicInfos = ((TopicEntity) e.getData()).getTopicInfos();
                SendFriendCircleActivity.addTopicEntries(activity, SendFriendCircleActivity.getSearchKeyword(activity), topicInfos, true);
                SendFriendCircleActivity.setTopicList(activity, topicInfos);
            }
            // This replaces the adapter contents with the stored list and drops any earlier pages.
            SendFriendCircleActivity.getTopicAdapter(activity).setNewData(SendFriendCircleActivity.getTopicList(activity));
            // The scroll id drives paging: when it or the whole payload is missing,
            // mSrlSearchContent.finishLoadMoreWithNoMoreData() is called.
            if (e.getData() == null || StringUtils.isEmpty(((TopicEntity) e.getData()).getScrollId())) {
                activity.mSrlSearchContent.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A load-more page with no payload or no topic list adds nothing to the adapter.
            if (e.getData() != null && ((TopicEntity) e.getData()).getTopicInfos() != null) {
                BaseQuickAdapter adapter = SendFriendCircleActivity.getTopicAdapter(activity);
                List<TopicItemEntity> topicInfos = ((TopicEntity) e.getData()).getTopicInfos();
                SendFriendCircleActivity.addTopicEntries(activity, SendFriendCircleActivity.getSearchKeyword(activity), topicInfos, false);
                // The page is appended only after addTopicEntries has run on it with false.
                adapter.addData(topicInfos);
            }
            // This is the same end-of-paging check as on refresh. For example, a reply with topics
            // but an empty scroll id appends the topics and then stops further loads.
            if (e.getData() == null || StringUtils.isEmpty(((TopicEntity) e.getData()).getScrollId())) {
                activity.mSrlSearchContent.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
