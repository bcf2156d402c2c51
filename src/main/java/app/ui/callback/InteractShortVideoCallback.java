/*
 * Opens the short video player on a single video returned by the server, together with its comment
 * list and an optional reference to one comment and one inner comment. The response is cast to a
 * BaseEntity of VideoAndCommentEntity and ignored when its data is null. The parts are gathered
 * into a ShortVideoParamEntity and passed to ShortVideoActivity.start with the activity's current
 * activity.
 */
package app.ui.callback;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.entity.VideoAndCommentEntity;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;

import app.network.ResponseObserver;

import java.util.ArrayList;

public class InteractShortVideoCallback extends ResponseObserver {
    public final InteractActivity activity;
    /**
     * Chooses which references get filled. 1 fills none, 2 fills the first comment, and 3 fills
     * the first comment plus its first inner comment when there is one.
     */
    public final int position;

    public InteractShortVideoCallback(InteractActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<VideoAndCommentEntity> shotVideoEntityBaseEntity = (BaseEntity<VideoAndCommentEntity>) data;
        if (shotVideoEntityBaseEntity.getData() != null) {
            // The player takes a list, so the one video is wrapped in a list of one element.
            ArrayList<VideoItemEntity> shortVideoEntityList = new ArrayList<>();
            shortVideoEntityList.add(shotVideoEntityBaseEntity.getData().getShortVideoInfo());

            // Both stay null unless a position case sets them, and they are passed on as null when
            // not set.
            String commentNo = null;
            String interCommentNo = null;
            switch (position) {
                case 1:
                    break;
                case 2:
                    commentNo = shotVideoEntityBaseEntity.getData().getCommentList().get(0).getCommentNo();
                    break;
                case 3:
                    VideoCommentItemEntity shortVideoCommentEntity = shotVideoEntityBaseEntity.getData().getCommentList().get(0);
                    commentNo = shortVideoCommentEntity.getCommentNo();
                    // A null or empty inner list leaves interCommentNo null, while commentNo is
                    // still set.
                    if (shortVideoCommentEntity.getInnercommentList() != null && shortVideoCommentEntity.getInnercommentList().size() > 0) {
                        interCommentNo = shortVideoCommentEntity.getInnercommentList().get(0).getInnercommentNo();
                    }
                    break;
            }
            ShortVideoParamEntity shortVideoParamEntity = new ShortVideoParamEntity();
            shortVideoParamEntity.setVideoItemEntities(shortVideoEntityList);
            // This cast needs the comment list to be an ArrayList at runtime.
            shortVideoParamEntity.setCommentItemEntityArrayList((ArrayList<VideoCommentItemEntity>)shotVideoEntityBaseEntity.getData().getCommentList());
            shortVideoParamEntity.setReferCommentNo(commentNo);
            shortVideoParamEntity.setReferInnerCommentN(interCommentNo);
            // Refresh and load-more are both off, which fits a list that holds only this one
            // video.
            shortVideoParamEntity.setRefreshAble(false);
            shortVideoParamEntity.setLoadMore(false);
            ShortVideoActivity.start(InteractActivity.getCurrentActivity(activity), shortVideoParamEntity);
        }
    }
}
