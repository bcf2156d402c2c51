/*
 * Dispatches clicks on the moment details screen's controls by view id. Avatar or name opens the
 * own profile or the author's friend profile with a shared avatar transition. Share opens a share
 * board with one friend button for ShareBoardListener, and comment and like go to the activity's
 * input and like request. Talk builds a chat session off the main thread with SessionMapper for
 * SessionSendConsumer, delete confirms through DeleteCircleListener, and the video image opens
 * full-screen playback. The helper classes reach the activity through this listener's field.
 */
package app.chat.condition.callback;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.chat.FullVideoActivity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.umeng.socialize.ShareAction;

import app.dialog.SmsCodeDialog;
import app.util2.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 按钮的点击事件
 */
public class ConditionClickListener implements View.OnClickListener {
    public final ConditionDetailsActivity activity;
    public ConditionClickListener(ConditionDetailsActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_avatar:
            // Avatar and name share one block; the transition always uses the header's avatar
            // view, even when the name was tapped.
            case R.id.txt_user_name: {
                if (StringUtils.isEqual(ConditionDetailsActivity.getCircleBean(activity).getUserNo(), CommonEntity.getInstance().getUserNo())) {
                    activity.startActivity(new Intent(ConditionDetailsActivity.getSelfDetailContext(activity), UserDetailActivity.class),
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    ConditionDetailsActivity.getSelfDetailActivity(activity),
                                    ConditionDetailsActivity.getHeaderView(activity).findViewById(R.id.img_avatar),
                                    activity.getString(R.string.tn_user_img_icon)).toBundle());
                } else {
                    Intent intent = new Intent(ConditionDetailsActivity.getFriendDetailContext(activity), FriendDetailActivity.class);
                    intent.putExtra("userNoaaaaa", ConditionDetailsActivity.getCircleBean(activity).getUserNo());
                    activity.startActivity(intent,
                            ActivityOptionsCompat.makeSceneTransitionAnimation(
                                    ConditionDetailsActivity.getFriendDetailActivity(activity),
                                    ConditionDetailsActivity.getHeaderView(activity).findViewById(R.id.img_avatar),
                                    activity.getString(R.string.tn_user_img_icon)).toBundle());
                }
            }
            break;
            case R.id.iv_condition_share: {
                // The ShareAction is stored on the activity before opening. Its button label is
                // the friend string, which ShareBoardListener compares against to recognise this
                // button.
                ConditionDetailsActivity.setShareAction(activity, new ShareAction(ConditionDetailsActivity.getShareActionActivity(activity)).addButton(activity.getString(R.string.friend)
                        , activity.getString(R.string.friend)
                        , "video_share_friend", "video_share_friend").setShareboardclickCallback(new ShareBoardListener(this)));
                ConditionDetailsActivity.getShareAction(activity).open();
            }
            break;
            case R.id.tv_img_click_comment:
                // A null position opens input for a comment on the moment itself. The hint is
                // cleared so a reply hint set by CommentChildClickListener does not remain.
                ConditionDetailsActivity.showCommentInput(activity, null);
                activity.mEditText.setHint("");
                break;
            case R.id.tv_img_click_like:
                // This passes type 1, no comment number and position 0 for the moment, where
                // comment likes pass 2 and their row position.
                ConditionDetailsActivity.requestLike(activity, ConditionDetailsActivity.getCircleBean(activity).getUserNo(), ConditionDetailsActivity.getCircleBean(activity).getMomentNo(), 1, null, ConditionDetailsActivity.getCircleBean(activity).isAlreadyLike(), 0);
                break;
            case R.id.tv_talk_click: {
                // SessionMapper queries the database, so mapping runs on the single scheduler, and
                // the session is delivered on the main thread, where the dialog is shown.
                Observable.just(ConditionDetailsActivity.getCircleBean(activity))
                        .map(new SessionMapper(this))
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SessionSendConsumer(this));
            }
            break;
            case R.id.tv_delete_circle:
                SmsCodeDialog
                        .showCancelConfirmDialog(ConditionDetailsActivity.getDeleteDialogContext(activity), null, new DeleteCircleListener(this), activity.getString(R.string.ensure_delete_circle), true);
                break;
            case R.id.iv_video_image:
                Intent intent = new Intent(ConditionDetailsActivity.getFullVideoContext(activity), FullVideoActivity.class);
                FileEntity entity = new FileEntity();
                entity.setUrl(ConditionDetailsActivity.getCircleBean(activity).getVideoPath());
                entity.setThumbnailUrl(ConditionDetailsActivity.getCircleBean(activity).getVideoAbbrImg());
                // The cast selects the Parcelable overload of putExtra.
                intent.putExtra("fullData", (Parcelable) entity);
                // This transition uses the tapped video view with the video transition name,
                // unlike the avatar transitions.
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        ConditionDetailsActivity.getFullVideoActivity(activity),
                        v,
                        activity.getString(R.string.tn_start_video)).toBundle();
                activity.startActivity(intent, bundle);
                break;
            default:break;
        }
    }
}
