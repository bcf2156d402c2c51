/*
 * Handles a topic search page on the send video screen. When isOnlyMe is true the result replaces
 * the adapter's list, otherwise it is appended; in both cases a missing payload or empty scroll id
 * ends further loading.
 */
package app.video.listener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.TopicEntity;
import com.nordelor.common.entity.TopicItemEntity;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;

import app.network.ResponseObserver;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SendVideoTopicCallback extends ResponseObserver {

    public final SendVideoActivity activity;

    public SendVideoTopicCallback(SendVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHandleSuccess(Object o) {
        BaseEntity entity = (BaseEntity) o;

        // This branch rebuilds the stored topic list from the response and pushes it whole to the
        // adapter with setNewData.
        if (SendVideoActivity.isOnlyMe(activity)) {
            if (entity.getData() != null && ((TopicEntity)entity.getData()).getTopicInfos() != null){

                String searchKey = SendVideoActivity.getSearchKey(activity);
                List<TopicItemEntity> topicInfos = ((TopicEntity)entity.getData()).getTopicInfos();
                // prepareTopicList gets true here and false in the appending branch below.
                SendVideoActivity.prepareTopicList(activity, searchKey, topicInfos, true);
                SendVideoActivity.setTopicItems(activity, topicInfos);
            } else {
                // Missing data or topics still resets the list to an empty one, so the adapter is
                // cleared rather than left showing old results.
                String searchKey = SendVideoActivity.getSearchKey(activity);
                List<TopicItemEntity> topicInfos = new ArrayList<>();
                SendVideoActivity.prepareTopicList(activity, searchKey, topicInfos, true);
                SendVideoActivity.setTopicItems(activity, topicInfos);
            }
            // Reads back the list that was just stored by either branch above.
            SendVideoActivity.getTopicAdapter(this.activity).setNewData(SendVideoActivity.getTopicItems(this.activity));

            // getData() is checked first, so the cast is skipped on a null payload. A null payload
            // or empty scroll id calls mSrlSearchContent.finishLoadMoreWithNoMoreData().
            if (entity.getData()==null || StringUtils.isEmpty((Object) ((TopicEntity)entity.getData()).getScrollId())){
                this.activity.mSrlSearchContent.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Without topics nothing is added, but the end-of-list check below still runs.
            if(entity.getData() != null && ((TopicEntity)entity.getData()).getTopicInfos() != null){
                BaseQuickAdapter adapter = SendVideoActivity.getTopicAdapter(this.activity);
                String searchKey = SendVideoActivity.getSearchKey(activity);
                List<TopicItemEntity> topicInfos = ((TopicEntity)entity.getData()).getTopicInfos();
                SendVideoActivity.prepareTopicList(activity, searchKey, topicInfos, false);
                // addData appends after the adapter's current items, keeping earlier pages.
                adapter.addData(topicInfos);
            }

            // Applies to appended pages too, so a page that brings topics but an empty scroll id
            // is the last one loaded.
            if (entity.getData()==null || StringUtils.isEmpty((Object) ((TopicEntity)entity.getData()).getScrollId())){
                this.activity.mSrlSearchContent.finishLoadMoreWithNoMoreData();
            }
        }
    }
}
