/*
 * Opens the short video player for one video returned with its comments. The player gets a
 * one-item video list, the full comment list, and reference comment numbers picked by the position
 * given at construction. Refresh and load-more are both switched off.
 */
package app.chat.session;

import android.content.Context;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.entity.VideoAndCommentEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import app.network.ResponseObserver;

import java.util.ArrayList;

public class ShortVideoOpenCallback extends ResponseObserver {

    public final Context context;
    public final int position;
    public final ChatPresenter publisher;

    public ShortVideoOpenCallback (ChatPresenter publisher, int position, Context context) {
        this.publisher = publisher;
        this.position = position;
        this.context = context;
    }

    @Override
    public void onHandleSuccess (Object o) {
        BaseEntity baseEntity = (BaseEntity) o;
        // Null data opens nothing.
        if (baseEntity.getData() != null) {
            ArrayList<VideoItemEntity> videoItemEntities = new ArrayList<>();
            // The video list holds exactly the one video from this reply.
            videoItemEntities.add(((VideoAndCommentEntity) baseEntity.getData()).getShortVideoInfo());
            String referCommentNo = null;
            String referInnerCommentNo = null;
            // Position 2 points at the first comment. Position 3 also points at that comment's
            // first reply when it has one. Position 1 and any other value leave both references
            // null. Cases 2 and 3 need a non-empty comment list.
            switch (position) {
                case 1:
                    break;
                case 2:
                    referCommentNo = ((VideoAndCommentEntity)
                            baseEntity.getData()).getCommentList().get(0).getCommentNo();
                    break;
                case 3:
                    VideoCommentItemEntity videoCommentItemEntity = ((VideoAndCommentEntity)
                            baseEntity.getData()).getCommentList().get(0);
                    referCommentNo = videoCommentItemEntity.getCommentNo();
                    if (videoCommentItemEntity.getInnercommentList() != null && videoCommentItemEntity.getInnercommentList().size() > 0) {
                        referInnerCommentNo = videoCommentItemEntity.getInnercommentList().get(0).getInnercommentNo();
                    }
                    break;
                default:
            }
            ShortVideoParamEntity shortVideoParamEntity = new ShortVideoParamEntity();
            shortVideoParamEntity.setVideoItemEntities(videoItemEntities);
            // The cast requires the comment list to be an ArrayList at run time.
            shortVideoParamEntity.setCommentItemEntityArrayList(((ArrayList<VideoCommentItemEntity>)
                    ((VideoAndCommentEntity) baseEntity.getData()).getCommentList()));
            shortVideoParamEntity.setReferCommentNo(referCommentNo);
            shortVideoParamEntity.setReferInnerCommentN(referInnerCommentNo);
            shortVideoParamEntity.setRefreshAble(false);
            shortVideoParamEntity.setLoadMore(false);

            ShortVideoActivity.start(context, shortVideoParamEntity);
        }
    }
}
