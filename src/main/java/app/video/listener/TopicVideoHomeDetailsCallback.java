/*
 * Handles the topic details response: stores the payload's TopicDetailsEntity on the activity,
 * then asks the activity to bind those details.
 */
package app.video.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.TopicDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.video.TopicVideoHomeActivity;

import app.network.ResponseObserver;

public class TopicVideoHomeDetailsCallback extends ResponseObserver {

    public final TopicVideoHomeActivity activity;

    public TopicVideoHomeDetailsCallback(TopicVideoHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity entity = (BaseEntity) o;

        // Has to come before the bind call, which takes only the activity and no details argument.
        TopicVideoHomeActivity.setTopicDetails(activity, (TopicDetailsEntity) entity.getData());
        TopicVideoHomeActivity.callBindTopicDetails(activity);
    }
}
