/*
 * Inserts a tapped topic into the video text being composed: it reads the topic at the clicked
 * position from the activity's topic adapter, wraps its name and number as a topic-type entity,
 * hands that to the topic text watcher and hides the search list.
 */
package app.video.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.entity.VideoContentItem;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;

import chat.ait.AitOrTopicEntity;

/** 话题点击事件 */
public class SendVideoTopicItemClickListener implements BaseQuickAdapter.OnItemClickListener{

    public final SendVideoActivity activity;

    public SendVideoTopicItemClickListener(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the activity's topic adapter, not the adapter argument, so the
        // position must match that adapter's data.
        TopicItemEntity topic = SendVideoActivity.getTopicAdapter(activity).getItem(position);
        AitOrTopicEntity entity = new AitOrTopicEntity();
        entity.setContent(topic.getTopicName());
        // This type value marks the entity as a topic rather than a mention.
        entity.setType(VideoContentItem.VideoContentType.topic.getValue());
        entity.setRelationNo(topic.getTopicNo());
        SendVideoActivity.getTopicTextWatcher(activity).insertEntity(entity);
        activity.hideSearchList();
    }
}
