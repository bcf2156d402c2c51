/*
 * Routes taps on child views of a feed row to the right action, choosing the behaviour by the
 * row's item type. The row is read from the fragment's own adapter at the tapped position. Every
 * handler acts through the fragment passed to the constructor: it launches activities from the
 * fragment's host activity, calls the fragment's static call* helpers, or opens confirm dialogs
 * whose listeners receive this instance. Rows of type 4 send video and comment taps to
 * ShortVideoActivity, and all other rows use FullVideoActivity and ConditionDetailsActivity
 * instead.
 */
package app.chat.listener2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.entity.ShortVideoParamEntity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.chat.FullVideoActivity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.mvp.ui.fragment.ConditionAndVideoFragment;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.dialog.SmsCodeDialog;
import app.util2.StringUtils;
import timber.log.Timber;

public class ConditionAndVideoChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Fragment that owns the list; its adapter, not the adapter argument of onItemChildClick,
     * supplies the tapped row.
     */
    public final ConditionAndVideoFragment conditionAndVideoFragment;

    public ConditionAndVideoChildClickListener(ConditionAndVideoFragment conditionAndVideoFragment) {
        this.conditionAndVideoFragment = conditionAndVideoFragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast assumes every item in the fragment's adapter is a ConditionAndVideoEntity. The
        // adapter parameter is not read, so this listener relies on being attached to that same
        // adapter for positions to line up.
        ConditionAndVideoEntity entity = (ConditionAndVideoEntity) conditionAndVideoFragment.getAdapter().getData().get(position);
        // Records the tapped position on the fragment before any branch runs, so a tap on an id
        // with no case (for example txt_location on a type 4 row) still updates it.
        conditionAndVideoFragment.setPageCount(position);
        // Type 4 selects the short-video handling; any other value, including unknown ones, falls
        // to the else branch.
        if (entity.getItemType() == 4) {
            switch (view.getId()) {
                case R.id.img_avatar:
                case R.id.txt_user_name:
                    // Tapping the avatar or name on the signed-in user's own row opens
                    // UserDetailActivity, and on another user's row opens FriendVideoHomeActivity
                    // with that user's number under key_data. Both use the row's img_avatar view
                    // as the shared element, matched by the tn_user_img_icon transition name.
                    if (StringUtils.isEqual(entity.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                        conditionAndVideoFragment.startActivity(new Intent(conditionAndVideoFragment.getHostActivity(), UserDetailActivity.class),
                                ActivityOptionsCompat.makeSceneTransitionAnimation(conditionAndVideoFragment.getHostActivity(), conditionAndVideoFragment.getAdapter().getViewByPosition(position, R.id.img_avatar), conditionAndVideoFragment.getString(R.string.tn_user_img_icon)).toBundle());
                    } else {
                        Intent foucseOnIntent = new Intent(conditionAndVideoFragment.getHostActivity(), FriendVideoHomeActivity.class);
                        foucseOnIntent.putExtra("key_data", entity.getUserNo());
                        conditionAndVideoFragment.startActivity(foucseOnIntent,
                                ActivityOptionsCompat.makeSceneTransitionAnimation(conditionAndVideoFragment.getHostActivity(), conditionAndVideoFragment.getAdapter().getViewByPosition(position, R.id.img_avatar), conditionAndVideoFragment.getString(R.string.tn_user_img_icon)).toBundle());
                    }
                    break;
                case R.id.tv_img_click_like:
                    // Passes the row's user and video numbers, two nulls and true to the fragment
                    // helper; nothing is changed locally.
                    ConditionAndVideoFragment.callDeleteVideoComment(conditionAndVideoFragment, entity.getUserNo(), entity.getVideoNo(), null, null, true);
                    break;
                case R.id.iv_video_image:
                    ShortVideoParamEntity paramEntity = new ShortVideoParamEntity();
                    // The row is copied into a VideoItemEntity by serialising it to JSON and
                    // parsing it back, so only fields whose JSON names match between the two
                    // classes carry over.
                    String json = new Gson().toJson(entity);
                    VideoItemEntity item = new Gson().fromJson(json, VideoItemEntity.class);
                    ArrayList<VideoItemEntity> single = new ArrayList<>();
                    single.add(item);
                    paramEntity.setVideoItemEntities(single);
                    // The player gets a one-item list starting at index 0, with refresh and
                    // load-more turned off, so it shows this video only.
                    paramEntity.setIndex(0);
                    paramEntity.setRefreshAble(false);
                    paramEntity.setLoadMore(false);
                    ShortVideoActivity.start(conditionAndVideoFragment.getHostActivity(), paramEntity);

                    break;
                case R.id.tv_talk_click:
                    // Both branches hand the whole row to the same fragment helper for the talk
                    // button.
                    ConditionAndVideoFragment.callProcessEntityAsync(conditionAndVideoFragment, entity);
                    break;
                case R.id.tv_img_click_comment:
                case R.id.ll_circle_content:
                    Timber.d("点击评论");
                    // On a type 4 row, comment taps build the same one-item player request as the
                    // video tap rather than opening a details screen.
                    ShortVideoParamEntity commentEntity = new ShortVideoParamEntity();
                    String commentsJson = new Gson().toJson(entity);
                    VideoItemEntity commentItem = new Gson().fromJson(commentsJson, VideoItemEntity.class);
                    ArrayList<VideoItemEntity> singleList = new ArrayList<>();
                    singleList.add(commentItem);
                    commentEntity.setVideoItemEntities(singleList);
                    commentEntity.setIndex(0);
                    commentEntity.setRefreshAble(false);
                    commentEntity.setLoadMore(false);
                    ShortVideoActivity.start(conditionAndVideoFragment.getHostActivity(), commentEntity);
                    break;
                case R.id.tv_delete_circle:
                    // Deletion runs only after the user confirms. DeleteVideoConfirmListener
                    // receives only this listener, while the delete tap on other row types also
                    // passes the row and its position.
                    SmsCodeDialog.showCancelConfirmDialog(conditionAndVideoFragment.getHostActivity(), null, new DeleteVideoConfirmListener(this), conditionAndVideoFragment.getString(R.string.ensure_delete_circle), true);
                    break;
            }
        } else {
            switch (view.getId()) {
                case R.id.img_avatar:
                case R.id.txt_user_name:
                    if (StringUtils.isEqual(entity.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                        conditionAndVideoFragment.startActivity(new Intent(conditionAndVideoFragment.getHostActivity(), UserDetailActivity.class),
                                ActivityOptionsCompat.makeSceneTransitionAnimation(conditionAndVideoFragment.getHostActivity(), conditionAndVideoFragment.getAdapter().getViewByPosition(position, R.id.img_avatar), conditionAndVideoFragment.getString(R.string.tn_user_img_icon)).toBundle());
                    } else {
                        // Unlike type 4 rows, another user's profile opens FriendDetailActivity,
                        // with the user number under the userNoaaaaa key that
                        // NearbyPeopleItemClickListener also uses.
                        Intent foucseOnIntent = new Intent(conditionAndVideoFragment.getHostActivity(), FriendDetailActivity.class);
                        foucseOnIntent.putExtra("userNoaaaaa", entity.getUserNo());
                        conditionAndVideoFragment.startActivity(foucseOnIntent,
                                ActivityOptionsCompat.makeSceneTransitionAnimation(conditionAndVideoFragment.getHostActivity(), conditionAndVideoFragment.getAdapter().getViewByPosition(position, R.id.img_avatar), conditionAndVideoFragment.getString(R.string.tn_user_img_icon)).toBundle());
                    }
                    break;
                case R.id.tv_img_click_like:
                    // The like toggle receives the position as well as the row, unlike the like
                    // tap on type 4 rows.
                    ConditionAndVideoFragment.callToggleLike(conditionAndVideoFragment, entity, position);
                    break;
                case R.id.iv_video_image:
                    // Plays the row's video full screen. A FileEntity carries the video path as
                    // its URL and getVideoAbbrImg() as its thumbnail URL, and is passed as a
                    // Parcelable under fullData. The tapped view itself is the shared element,
                    // named tn_start_video.
                    Intent playIntent = new Intent(conditionAndVideoFragment.getHostActivity(), FullVideoActivity.class);
                    FileEntity data = new FileEntity();
                    data.setUrl(entity.getVideoPath());
                    data.setThumbnailUrl(entity.getVideoAbbrImg());
                    playIntent.putExtra("fullData", (Parcelable) data);
                    Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(conditionAndVideoFragment.getHostActivity(), view, conditionAndVideoFragment.getString(R.string.tn_start_video)).toBundle();
                    conditionAndVideoFragment.startActivity(playIntent, bundle);
                    break;
                case R.id.tv_talk_click:
                    ConditionAndVideoFragment.callProcessEntityAsync(conditionAndVideoFragment, entity);
                    break;
                case R.id.tv_img_click_comment:
                case R.id.ll_circle_content:
                    Timber.d("点击评论");
                    // Opens the details screen with the adapter's item at this position under
                    // ConditionDetailsActivity.dataKey, which is the same object already read into
                    // entity.
                    Intent intent = new Intent(conditionAndVideoFragment.getHostActivity(), ConditionDetailsActivity.class);
                    intent.putExtra(ConditionDetailsActivity.dataKey, conditionAndVideoFragment.getAdapter().getItem(position));
                    conditionAndVideoFragment.startActivity(intent);
                    break;
                case R.id.tv_delete_circle:
                    // Here the confirm listener receives the row and its position along with this
                    // listener.
                    SmsCodeDialog.showCancelConfirmDialog(conditionAndVideoFragment.getHostActivity(), null, new DeleteCircleConfirmListener(this, entity, position), conditionAndVideoFragment.getString(R.string.ensure_delete_circle), true);
                    break;
                // Location taps only log; no navigation happens.
                case R.id.txt_location:
                    Timber.d("点击地址");
                    break;
            }
        }
    }
}
