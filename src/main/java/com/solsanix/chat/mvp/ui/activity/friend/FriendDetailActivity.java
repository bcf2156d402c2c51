/*
 * Shows one user's profile and lets the viewer chat with, add, delete, block or report them. Data
 * arrives either as a FriendDetailsEntity in the launching intent or as a bare userNo. A userNo
 * triggers a local database read and a server request, whose results go to consumer and callback
 * classes built with this activity. updateViews redraws the header, the blacklist label and the
 * friend-only rows from friendDetails. Those listener and callback classes reach the activity's
 * fields and private methods through the static pass-throughs at the bottom, and an EventBus
 * subscription applies alias changes posted elsewhere for the same userNo.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.request.RequestOptions;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.FriendUpdateMessage;
import com.solsanix.chat.entity.SetDataEntity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.utils.view.CustomUserHeader;
import com.gyf.immersionbar.ImmersionBar;

import app.GlideApp;
import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.image.ImageLoader;
import app.im.message.FriendAgreeEvent;
import app.friend.listener.BackgroundImageTarget;
import app.friend.listener.BlockStatusCallback;
import app.friend.listener.DeleteFriendCallback;
import app.friend.listener.FriendDetailConsumer;
import app.friend.listener.FriendDetailLoadCallback;
import app.friend.listener.FriendDetailRefreshCallback;
import app.friend.listener.FriendVideoClickListener;
import app.friend.listener.SessionOpenConsumer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

/**
 * 文件描述：好友详情页面
 */
public class FriendDetailActivity extends BaseActivity {

    /**
     * Identifier of the displayed user, set in initData from the passed entity or the KEY_USER_NO
     * extra; incoming FriendUpdateMessage events are matched against it, and the add-friend,
     * friend-circle and blacklist actions send it.
     */
    public String userNo;
    /**
     * 好友详细信息
     */
    public FriendDetailsEntity friendDetails;

    /**
     * 当前好友UI状态
     */
    public FriendStatusEnum friendStatus;

    /**
     * Intent extra key for a bare user identifier, read only when no KEY_DETAIL extra is present.
     */
    public static final String KEY_USER_NO = "userNoaaaaa";

    /**
     * Intent extra key for a serialized FriendDetailsEntity; when it is present the screen draws
     * from it directly and starts no database or network load.
     */
    public static final String KEY_DETAIL = "detaillllll";

    /**
     * 自定义的头布局
     */
    @BindView(R.id.cuh_header)
    public CustomUserHeader mCuhHeader;
    /**
     * 设置好友昵称
     */
    @BindView(R.id.stv_set_nick_name)
    public SuperTextView mStvSetNickName;
    /**
     * 解除好友
     */
    @BindView(R.id.stv_delete_friend)
    public SuperTextView mStvDeleteFriend;
    /**
     * 加入黑名单
     */
    @BindView(R.id.stv_add_black_list)
    public SuperTextView mStvAddBlackList;
    /**
     * 投诉
     */
    @BindView(R.id.stv_complain)
    public SuperTextView mStvComplain;
    /**
     * 立即聊天
     */
    @BindView(R.id.tv_enter)
    public TextView mTvEnter;
    /**
     * 朋友圈第一张图片
     */
    @BindView(R.id.iv_cricle_icon_1)
    public ImageView mIvCricleIcon1;
    /**
     * 朋友圈第二张图片
     */
    @BindView(R.id.iv_cricle_icon_2)
    public ImageView mIvCricleIcon2;
    /**
     * 朋友圈第三张图片
     */
    @BindView(R.id.iv_cricle_icon_3)
    public ImageView mIvCricleIcon3;
    /**
     * 进入朋友圈
     */
    @BindView(R.id.ll_friend_circle)
    public LinearLayout mLlFriendCircle;
    /**
     * 添加好友
     */
    @BindView(R.id.tv_add_friend)
    public TextView mTvAddFriend;
    /**
     * 个性签名
     */
    @BindView(R.id.stv_signature)
    public SuperTextView mStvSignature;

    /**
     * Left empty; the status bar is configured with ImmersionBar in initData instead.
     */
    @Override
    public void initStatusBarUtil() {
        // nothing
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returned to the base class as this screen's layout resource.
        return R.layout.activity_friend_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Draws full screen with top_view standing in for the status bar area; the toolbar
        // background is then cleared so the header shows through it.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.colorPrimary)
                .fullScreen(true)
                .init();
        mCustomToolBar.getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));

        // Required for onEventFriendUpdateMessage to receive alias changes.
        registerEventBus();

        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra(KEY_DETAIL);
        // A passed entity is shown at once; otherwise the cached database copy and a server copy
        // are both requested, each handled by its own consumer.
        if (serializable != null) {
            friendDetails = (FriendDetailsEntity) serializable;
            userNo = friendDetails.getUserNo();
            updateViews();
        } else {
            // If this extra is missing too, userNo stays null, both loaders only log and return,
            // and friendDetails stays null, so the guarded click actions do nothing.
            userNo = intent.getStringExtra(KEY_USER_NO);
            loadFromDatabase(userNo);
            fetchFriendDetails(userNo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 好友备注或者其他信息的修改
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFriendUpdateMessage(FriendUpdateMessage event) {
        // Skips events posted by this class itself, matched on the sender's simple class name.
        if (StringUtils.isEqual(event.getPostClass(), FriendDetailActivity.class.getSimpleName())) {
            return;
        }
        // Events for any other user are dropped.
        if (!StringUtils.isEqual(event.getUserNo(), userNo)) {
            return;
        }
        // Only the alias is applied; a null alias means the event carries no alias change, and
        // then no redraw happens.
        boolean isChange = false;
        if (event.getAlias() != null) {
            isChange = true;
            friendDetails.setAlias(event.getAlias());
        }
        if (isChange) {
            updateViews();
        }
    }

    /**
     * 从本地数据库读取数据
     */
    @SuppressLint("CheckResult")
    private void loadFromDatabase(final String userNo) {
        // A null userNo is logged and no query runs.
        if (userNo == null) {
            Timber.d("[请求参数] userno为空");
            return;
        }
        // Reads the cached details keyed by the logged-in user's id and this userNo on the single
        // background scheduler, then delivers the result to FriendDetailConsumer on the main
        // thread.
        Observable.fromCallable(() ->
                UserDatabase.getInstance()
                        .getUserDao()
                        .getDetailsByUserNo(CommonEntity.getInstance().getUser().getId(), userNo))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FriendDetailConsumer(this));
    }

    /**
     * 请求好友详情
     */
    private void fetchFriendDetails(String userNo) {
        if (userNo == null) {
            Timber.d("[请求参数] userno为空");
            return;
        }
        // Request code 010206 with friendNo and the session token; no progress dialog is passed,
        // and bindToLifecycle ends the subscription with the activity.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("friendNo", userNo);
        // FriendDetailLoadCallback gets the userNo and parses the response as FriendDetailsEntity,
        // with errors flagged as ignored.
        ApiClient.getInstance().request(params, "010206", CommonEntity.getInstance().getUser().getToken(), null)
                .compose(bindToLifecycle())
                .subscribe(new FriendDetailLoadCallback(this, userNo)
                        .setContext(mActivity)
                        .setClass(FriendDetailsEntity.class, false)
                        .setIgnoreError(true));
    }

    /**
     * 好友解除的请求
     *
     * @param delUserNo 需要解除好友的userNo
     */
    private void requestDeleteFriend(String delUserNo) {
        if (delUserNo == null) {
            Timber.d("[请求参数] userno为空");
            return;
        }
        // Request code 010209 with delUserNo, shown with a LoadingDialog; DeleteFriendCallback
        // receives the removed id.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("delUserNo", delUserNo);
        ApiClient.getInstance().request(params, "010209", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new DeleteFriendCallback(this, delUserNo).setContext(mActivity));
    }

    @OnClick({R.id.stv_set_nick_name,
            R.id.stv_delete_friend,
            R.id.tv_add_friend,
            R.id.stv_add_black_list,
            R.id.stv_complain, R.id.cuh_header, R.id.tv_enter, R.id.ll_friend_circle})
    public void onViewClicked(View view) {
        // Dispatches by view id; the nickname, delete and blacklist actions break out early until
        // friendDetails has loaded.
        switch (view.getId()) {
            case R.id.ll_friend_circle:
                // The friend-circle screen receives the id under the plain "userNo" key, not
                // KEY_USER_NO.
                Intent intent = new Intent(mActivity, FriendCircleActivity.class);
                intent.putExtra("userNo", userNo);
                startActivity(intent);
                break;
            case R.id.tv_add_friend:
                // The add-friend form is prefilled with the current user's own name and needs only
                // userNo, so it works before details load.
                SetDataEntity setDataEntity = new SetDataEntity(
                        getString(R.string.add_friend),
                        CommonEntity.getInstance().getUser().getName(),
                        getString(R.string.send_verification_code_please_wait),
                        SetDataActivity.SetDataType.add_friend
                );
                setDataEntity.setUserNo(userNo);
                Intent i = new Intent(mActivity, SetDataActivity.class);
                i.putExtra("keyData", setDataEntity);
                mActivity.startActivity(i);
                break;
            case R.id.stv_set_nick_name:
                if (friendDetails == null) {
                    break;
                }
                SetDataEntity setDataEntity1 = new SetDataEntity(
                        getString(R.string.set_alias),
                        friendDetails.getShowName(),
                        getString(R.string.set_user_alias),
                        friendDetails.getUserNo(),
                        SetDataActivity.SetDataType.alias);
                Intent setAliasIntent = new Intent(mActivity, SetDataActivity.class);
                setAliasIntent.putExtra("keyData", setDataEntity1);
                // The alias editor is started for a result, using the ordinal of aliasNoRequest as
                // the request code.
                mActivity.startActivityForResult(setAliasIntent, SetDataActivity.SetDataType.aliasNoRequest.ordinal());
                break;
            case R.id.stv_delete_friend:
                if (friendDetails == null) {
                    break;
                }
                // The confirmation text names the friend; confirming is handled by
                // FriendDetailRefreshCallback, built with this activity.
                SmsCodeDialog.showCancelConfirmDialog(mActivity, null, new FriendDetailRefreshCallback(this),
                        String.format(getString(R.string.ensure_relieve_with_xx_friend_and_delete_history_message), friendDetails.getShowName()), true);
                break;
            case R.id.stv_add_black_list:
                if (friendDetails == null) {
                    break;
                }
                // Confirming sends request 010207 with blockUserNo and delete set to the negation
                // of isBlockStatus; for example, isBlockStatus false sends delete true. The lambda
                // reads friendDetails when the user confirms, not when they click.
                SmsCodeDialog.showCancelConfirmDialog(mActivity, null, () -> {
                            Map<String, Object> params = ApiClient.getInstance().createRequestMap();
                            params.put("blockUserNo", userNo);
                            params.put("delete", !friendDetails.isBlockStatus());
                            ApiClient.getInstance().request(params, "010207", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                                    .compose(bindToLifecycle())
                                    .subscribe(new BlockStatusCallback(this));
                        }, getString(friendDetails.isBlockStatus() ? R.string.ensure_pull_into_black_list : R.string.ensure_pull_out_black_list),
                        true);

                break;
            case R.id.stv_complain:
                // Uses the configured complaint site when the website settings exist and the
                // address is non-empty; otherwise it falls back to a built-in address.
                String url = CommonEntity.getInstance().getWebSiteEntity() == null ||
                        StringUtils.isEmpty((Object) CommonEntity.getInstance().getWebSiteEntity().getComplainWebsite())
                        ? "http://chat.example/app/complaint.html" : CommonEntity.getInstance().getWebSiteEntity().getComplainWebsite();
                MyWebActivity.start(mActivity, url);
                break;
            case R.id.tv_enter:
                // Starts the chat flow through loadFriendDetails.
                loadFriendDetails();
                break;
            default:
                break;
        }
    }

    /************************************** 简化UI的更新 **************************************/

    @SuppressLint("CheckResult")
    private void loadFriendDetails() {
        // Does nothing until details exist.
        if (friendDetails == null) {
            return;
        }
        // Emits the current details on the single background scheduler to SessionOpenConsumer;
        // there is no observeOn, so the consumer runs on that background thread.
        Observable.just(friendDetails)
                .subscribeOn(Schedulers.single())
                .subscribe(new SessionOpenConsumer(this));
    }

    private void updateViews() {
        // Sex 0 selects the female icon and the 她 pronoun below; any other value selects the male
        // icon and 他.
        mCuhHeader.setNameDrawbleRes(friendDetails.getSex() == 0 ? R.drawable.friend_detail_female : R.drawable.friend_detail_male);
        mCuhHeader.getTvName().setText(friendDetails.getShowName());
        mCuhHeader.getTvNickName().setText(String.format("%s%s", getString(R.string.nick_name_is), friendDetails.getNickName()));
        mCuhHeader.getTvId().setText(String.format("ID: %s", friendDetails.getChatId()));

        mCuhHeader.getTvVideoHome().setVisibility(View.VISIBLE);
        mCuhHeader.getTvVideoHome().setText(String.format(
                getString(R.string.xx_video_home),
                friendDetails.getSex() == 0 ? "她" : "他"));
        mCuhHeader.getTvVideoHome().setOnClickListener(new FriendVideoClickListener(this));
        ImageLoader.loadAvatar(mActivity, friendDetails.getHeadpicImg(), mCuhHeader.getCivUserIcon());
        // The same head image is loaded twice: as the avatar, and through Glide with BlurTransformation(25, 3)
        // into BackgroundImageTarget, which falls back to default_avatar on error.
        GlideApp.with(mActivity).load(CommonUtils.getFileUrl(friendDetails.getHeadpicImg()))
                .dontAnimate()
                .error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(new BackgroundImageTarget(this));
        // friendStatus is recomputed from the numeric status on every redraw; only no_friend,
        // friend and single_friend change visibility below.
        friendStatus = FriendStatusEnum.getFriendStatus(friendDetails.getStatus());

        // The blacklist label is reset on every redraw, so a changed block status shows once
        // updateViews runs again.
        if (friendDetails.isBlockStatus()) {
            mStvAddBlackList.setLeftString(getString(R.string.pull_into_black_list));
        } else {
            mStvAddBlackList.setLeftString(getString(R.string.relieve_black_list));
        }

        // 备注信息和朋友信息
        switch (friendStatus) {
            // For non-friends, every friend-only row is hidden and only the add button is shown.
            case no_friend:
                // 当前好友处于非好友状态，删除好友隐藏，显示添加好友
                mStvDeleteFriend.setVisibility(View.GONE);
                mStvSetNickName.setVisibility(View.GONE);
                mLlFriendCircle.setVisibility(View.GONE);
                mStvSignature.setVisibility(View.GONE);
                mTvAddFriend.setVisibility(View.VISIBLE);
                break;
            // friend and single_friend share one branch.
            case friend:
            case single_friend:
                mLlFriendCircle.setVisibility(View.VISIBLE);
                // 当前是好友，可以编辑备注等信息
                mStvDeleteFriend.setVisibility(View.VISIBLE);
                mStvSetNickName.setVisibility(View.VISIBLE);
                mStvSignature.setVisibility(View.VISIBLE);
                // A null signature is shown as an empty string.
                mStvSignature.setRightString(friendDetails.getSignature() == null ? "" : friendDetails.getSignature());
                mTvAddFriend.setVisibility(View.GONE);

                // Thumbnails follow list order and only the first three are used; for example, a
                // five-item list fills icons 1 to 3 and ignores the rest.
                if (friendDetails.getImgList() != null) {
                    for (int index = 0; index < friendDetails.getImgList().size(); index++) {
                        switch (index) {
                            case 0:
                                mIvCricleIcon1.setVisibility(View.VISIBLE);
                                ImageLoader.loadChatImage(mActivity, (String) friendDetails.getImgList().get(index), mIvCricleIcon1);
                                break;
                            case 1:
                                mIvCricleIcon2.setVisibility(View.VISIBLE);
                                ImageLoader.loadChatImage(mActivity, (String) friendDetails.getImgList().get(index), mIvCricleIcon2);
                                break;
                            case 2:
                                mIvCricleIcon3.setVisibility(View.VISIBLE);
                                ImageLoader.loadChatImage(mActivity, (String) friendDetails.getImgList().get(index), mIvCricleIcon3);
                                break;
                            default:
                                break;
                        }

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 传入数据更改
     */
    private void postFriendChanged(FriendDetailsEntity details) {
        // Broadcasts a new FriendAgreeEvent on the default EventBus.
        EventBus.getDefault().post(new FriendAgreeEvent());
    }

    private void startChatActivity(SessionEntity sessionEntity) {
        Intent intent = new Intent(mActivity, MessageActivity.class);
        intent.putExtra("constant_data", sessionEntity);
        // When a MessageActivity is already on ActivityStack, finishAboveClass runs before the new
        // chat starts.
        if (ActivityStack.getInstance().hasActivity(MessageActivity.class)) {
            ActivityStack.getInstance().finishAboveClass(MessageActivity.class, true);
        }
        startActivity(intent);
    }

    /**
     * Static pass-throughs to this activity's fields and private methods, for its listeners and
     * callbacks.
     */
    public static android.app.Activity getHostActivity(FriendDetailActivity activity) {
        return activity.mActivity;
    }

    /**
     * Returns the same mActivity as getHostActivity.
     */
    public static android.app.Activity getContextActivity(FriendDetailActivity activity) {
        return activity.mActivity;
    }

    public static String getUserNo(FriendDetailActivity activity) {
        return activity.userNo;
    }

    public static FriendDetailsEntity getFriendDetails(FriendDetailActivity activity) {
        return activity.friendDetails;
    }

    /**
     * Only replaces the field; call reloadDetails afterwards to redraw.
     */
    public static void setFriendDetails(FriendDetailActivity activity, FriendDetailsEntity details) {
        activity.friendDetails = details;
    }

    /**
     * Redraws everything from friendDetails, so set it non-null first, because updateViews
     * dereferences it throughout.
     */
    public static void reloadDetails(FriendDetailActivity activity) {
        activity.updateViews();
    }

    /**
     * Routes to postFriendChanged, which posts FriendAgreeEvent.
     */
    public static void showDetails(FriendDetailActivity activity, FriendDetailsEntity details) {
        activity.postFriendChanged(details);
    }

    /**
     * Sends the delete request for delUserNo.
     */
    public static void removeFriend(FriendDetailActivity activity, String delUserNo) {
        activity.requestDeleteFriend(delUserNo);
    }

    /**
     * Opens MessageActivity with the given session under "constant_data".
     */
    public static void openChat(FriendDetailActivity activity, SessionEntity sessionEntity) {
        activity.startChatActivity(sessionEntity);
    }
}
