/*
 * Inserts a tapped topic search result into the post text on SendFriendCircleActivity. It builds
 * an AitOrTopicEntity from the topic's name and number, marks it with the topic content type and
 * hands it to the mention watcher. It then hides the search results.
 */
package app.friend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import chat.ait.AitOrTopicEntity;

public class TopicItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SendFriendCircleActivity activity;

    public TopicItemClickListener(SendFriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the activity's topic adapter at the tapped position, not from the
        // adapter argument.
        TopicItemEntity item = SendFriendCircleActivity.getTopicAdapter(activity).getItem(position);
        AitOrTopicEntity aitOrTopicEntity = new AitOrTopicEntity();
        aitOrTopicEntity.setContent(item.getTopicName());
        aitOrTopicEntity.setType(VideoContentItem.VideoContentType.topic.getValue());
        aitOrTopicEntity.setRelationNo(item.getTopicNo());
        SendFriendCircleActivity.getMentionWatcher(activity).insertEntity(aitOrTopicEntity);
        activity.hideSearchResults();
    }


}
