/*
 * Dispatches taps on controls inside a video page item. It first stores the tapped position in the
 * activity, then switches on the view id. Comments open a dialog fed from the per-video cache,
 * back finishes the activity, and forward builds a share board. The avatar, product and music
 * titles each open their own screen using fields of the tapped item.
 */
package app.video.play.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.VideoItemEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.VideoCommentItemEntity;
import com.solsanix.chat.entity.VideoInfoSaveEntity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.video.FriendVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.MusicVideoHomeActivity;
import com.solsanix.chat.mvp.ui.activity.video.play.ShortVideoActivity;
import com.solsanix.chat.utils.view.dialog.CommentDialogFragment;
import com.umeng.socialize.ShareAction;

import app.util2.StringUtils;

import java.util.ArrayList;

public class VideoChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final ShortVideoActivity activity;

    public VideoChildClickListener(ShortVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position must be stored first, because the comment, like and delete callbacks later
        // read it to find the item they update.
        ShortVideoActivity.setListPosition(activity, position);
        VideoItemEntity item = ShortVideoActivity.getAdapter(activity).getItem(position);
        switch (view.getId()) {
            case R.id.tv_video_comment:
                // Comments cached from an earlier load are preferred; without a cache entry, the
                // activity's current comment list is passed instead.
                VideoInfoSaveEntity saveEntity = ShortVideoActivity.getEntityCache(activity).get(item.getVideoNo());
                CommentDialogFragment commentDialogFragment;
                if (saveEntity != null) {
                    // The cached list is cast to ArrayList, so whatever stored it must have used
                    // that type, or this throws ClassCastException.
                    commentDialogFragment = CommentDialogFragment.newInstance((ArrayList<VideoCommentItemEntity>) saveEntity.getCommentItemEntityList(), item, ShortVideoActivity.getReferCommentNo(activity), ShortVideoActivity.getReferInnerCommentNo(activity));
                } else {
                    commentDialogFragment = CommentDialogFragment.newInstance(ShortVideoActivity.getCommentList(activity), item, ShortVideoActivity.getReferCommentNo(activity), ShortVideoActivity.getReferInnerCommentNo(activity));
                }
                // The dialog reports back through the activity's comment callback and is shown
                // under the video number as its fragment tag.
                commentDialogFragment.setOnCallBackCommentListener(ShortVideoActivity.getCommentCallback(activity));
                commentDialogFragment.show(activity.getSupportFragmentManager(), item.getVideoNo());
                break;
            case R.id.iv_back:
                activity.finish();
                break;
            case R.id.tv_video_like:
                ShortVideoActivity.deleteComment(activity, item.getUserNo(), item.getVideoNo(), null, null, item.isAlreadyLike());
                break;
            case R.id.tv_video_forward:
                // A new share action with the friend button is built on each tap and kept on the
                // activity, so later calls work on this instance.
                ShortVideoActivity.setShareAction(activity, new ShareAction(ShortVideoActivity.getRootActivity(activity))
                        .addButton(activity.getString(R.string.friend), activity.getString(R.string.friend), "video_share_friend", "video_share_friend")
                        .setShareboardclickCallback(new ShareClickListener(this, item)));
                // The delete button is added only when the video belongs to the signed-in user.
                if (StringUtils.isEqual(item.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                    ShortVideoActivity.getShareAction(activity).addButton(activity.getString(com.solsanix.im.R.string.delete), activity.getString(com.solsanix.im.R.string.delete), "video_share_delect", "video_share_delect");
                }
                ShortVideoActivity.getShareAction(activity).open();
                break;
            case R.id.iv_user_icon:
                Intent intentUser = new Intent(ShortVideoActivity.getOwnerActivity(activity), FriendVideoHomeActivity.class);
                intentUser.putExtra("key_data", item.getUserNo());
                // The shared-element transition uses the tapped avatar view and a transition name
                // taken from a string resource.
                Bundle optionsCompat = androidx.core.app.ActivityOptionsCompat.makeSceneTransitionAnimation(ShortVideoActivity.getContextActivity(activity)
                        , view
                        , activity.getString(R.string.tn_user_img_icon)).toBundle();
                activity.startActivity(intentUser, optionsCompat);
                break;
            case R.id.tv_commodity_title:
                // Items whose shopping platform is xiaodian go through the router path, with the
                // item number parsed as an int, which throws NumberFormatException if it is not
                // numeric. Any other platform opens the product detail screen with the raw string.
                if ("xiaodian".equals(item.getShoppingPlatform())) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/goods").withInt("constant_key_data", Integer.valueOf(item.getItemNo())).navigation();
                } else {
                    CommodityDetailsActivity.start2(ShortVideoActivity.getHostActivity(activity), item.getItemNo(), null);
                }
                break;
            case R.id.tv_music_title:
                // Opens the music video screen for this item's background music number.
                Intent intent = new Intent(ShortVideoActivity.getActivity(activity), MusicVideoHomeActivity.class);
                intent.putExtra("key_data", item.getBgmNo());
                activity.startActivity(intent);
                break;
        }
    }
}
