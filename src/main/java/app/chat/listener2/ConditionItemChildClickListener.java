/*
 * Sends taps on the child views of one moment row in the condition feed to the matching action.
 * The row's FriendCircleBean is read from the fragment's adapter at the tapped position. Avatar
 * and name taps open a profile with a shared-element transition, and the share button builds and
 * opens a share board. The video opens a full-screen player and the comment button opens the
 * details screen. Like and delete go back to the fragment, and a private-message tap maps the
 * moment to a chat session off the main thread. The helpers ShareBoardCallback,
 * FriendCircleToSessionMapper, SessionEventConsumer2 and DeleteCircleCallback get this listener
 * and reach the fragment through its public field.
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
import com.solsanix.chat.R;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.chat.FullVideoActivity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.fragment.ConditionFragment;
import com.umeng.socialize.ShareAction;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import app.dialog.SmsCodeDialog;
import app.util2.StringUtils;

public class ConditionItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Host fragment: every action reads its adapter, activities and helpers through
     * ConditionFragment's static accessors, and the helper classes reach it through this field.
     */
    public final ConditionFragment fragment;

    public ConditionItemChildClickListener(ConditionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The bean comes from the fragment's own adapter rather than the adapter argument, and it
        // is looked up before the switch, so position must index that adapter's data list for
        // every tapped view.
        FriendCircleBean bean = ConditionFragment.getAdapter(fragment).getData().get(position);
        switch (view.getId()) {
            case R.id.img_avatar:
            case R.id.txt_user_name: {

                // Comparing the moment's user number with the logged-in user's picks between the
                // own profile screen and a friend's detail screen; both branches use the same
                // row's avatar view as the shared element.
                if (StringUtils.isEqual(bean.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                    // 自己点击头像
                    Intent intent = new Intent(ConditionFragment.getHostActivity(fragment), UserDetailActivity.class);
                    // The transition pairs the row's avatar view with the tn_user_img_icon
                    // transition name, so the target screen has to use that same name for the
                    // animation to line up.
                    ActivityOptionsCompat compat = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(ConditionFragment.getAvatarActivity(fragment),
                                    ConditionFragment.getAdapter(fragment).getViewByPosition(position, R.id.img_avatar),
                                    fragment.getString(R.string.tn_user_img_icon));
                    Bundle bundle = compat.toBundle();
                    fragment.startActivity(intent, bundle);
                } else {
                    Intent intent = new Intent(ConditionFragment.getDetailContext(fragment), FriendDetailActivity.class);
                    // The target user's number is passed under the key "userNoaaaaa", which
                    // FriendDetailActivity has to read by that exact key.
                    intent.putExtra("userNoaaaaa", bean.getUserNo());
                    ActivityOptionsCompat compat = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(ConditionFragment.getDetailActivity(fragment),
                                    ConditionFragment.getAdapter(fragment).getViewByPosition(position, R.id.img_avatar),
                                    fragment.getString(R.string.tn_user_img_icon));
                    Bundle bundle = compat.toBundle();
                    fragment.startActivity(intent, bundle);
                }

                break;
            }
            case R.id.iv_condition_share:
                // The board gets one extra custom button labelled with the friend string; its
                // click goes to ShareBoardCallback, which holds the bean of this row.
                ShareAction shareAction = new ShareAction(ConditionFragment.getShareActivity(fragment))
                        .addButton(fragment.getString(R.string.friend), fragment.getString(R.string.friend),
                                "video_share_friend", "video_share_friend").setShareboardclickCallback(new ShareBoardCallback(this, bean));
                // The action is stored on the fragment before the fragment's share board is
                // fetched and opened.
                ConditionFragment.setShareAction(fragment, shareAction);
                ConditionFragment.getShareBoard(fragment).open();
                break;
            case R.id.iv_video_image: {
                //播放大图视频
                Intent intent = new Intent(ConditionFragment.getVideoContext(fragment), FullVideoActivity.class);
                // The player receives a FileEntity built only from the moment's video path and
                // thumbnail, passed as a Parcelable under "fullData"; the tapped view itself is
                // the shared element, named tn_start_video.
                FileEntity aliyunVodEntity = new FileEntity();
                aliyunVodEntity.setUrl(bean.getVideoPath());
                aliyunVodEntity.setThumbnailUrl(bean.getVideoAbbrImg());
                intent.putExtra("fullData", (Parcelable) aliyunVodEntity);
                Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(ConditionFragment.getVideoActivity(fragment), view,
                        fragment.getString(R.string.tn_start_video)).toBundle();

                fragment.startActivity(intent, bundle);
                break;
            }
            case R.id.txt_location:
                Timber.d("点击地址");
                break;
            case R.id.tv_img_click_comment: {
                //点击评论
                Timber.d("点击评论");

                // The position is recorded on the fragment before the details screen starts, and
                // the item itself goes to that screen under ConditionDetailsActivity.dataKey.
                ConditionFragment.setClickedPosition(fragment, position);
                Intent intent = new Intent(ConditionFragment.getCommentContext(fragment), ConditionDetailsActivity.class);
                intent.putExtra(ConditionDetailsActivity.dataKey, ConditionFragment.getAdapter(fragment).getItem(position));
                fragment.startActivity(intent);
                break;
            }
            case R.id.tv_img_click_like:

                // Like handling stays in the fragment, which gets both the bean and its row
                // position.
                ConditionFragment.onLikeClick(fragment, bean, position);
                break;
            case R.id.tv_talk_click:
                // The mapper runs blocking database lookups, so it runs on RxJava's single
                // scheduler, and the resulting session comes back on the main thread for
                // SessionEventConsumer2 to post and show.
                Observable.just(bean).map(new FriendCircleToSessionMapper(this))
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SessionEventConsumer2(this));

                //点击了私信
                break;
            case R.id.tv_delete_circle:
                // Nothing is deleted until the dialog is confirmed; DeleteCircleCallback keeps the
                // bean and the position from this tap for that moment.
                SmsCodeDialog.showCancelConfirmDialog(ConditionFragment.getDialogContext(fragment), null, new DeleteCircleCallback(this, bean, position),
                        fragment.getString(R.string.ensure_delete_circle), true);
                break;
        }
    }
}
