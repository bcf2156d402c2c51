/*
 * Shows a list of the user's friends and, depending on the list type read from the launch intent
 * (group_ait, friend_ait, friend_share or friend_forward), lets the user pick one to share content
 * with or forward chat messages to. initData reads the type and its payload, binds the adapter to
 * the RecyclerView and starts loading. The list is filled by a FriendListLoader callable on a
 * background thread and delivered to UserListLoadConsumer on the main thread. The share and
 * forward steps open a confirm dialog whose callback is built with this activity and the chosen
 * friend. The static start helpers and putListExtras write the same two extra keys that initData
 * reads.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.mvp.ui.adapter.AitGroupUserAdapter;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.util2.ToastUtils;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.friend.listener.UserListItemClickListener;
import app.friend.listener.UserListLoadConsumer;
import app.friend.listener.FriendListLoader;
import app.friend.listener.UserListShareCallback;
import app.friend.listener.UserListShareSuccessHandler;
import app.friend.listener.UserListForwardCallback;
import app.chat.sync.ChatUtils;
import app.im.client.MessageDispatcher;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserListActivity extends BaseActivity implements LoadingView {

    public static final String REQUEST_RETURN = "requestReturn";

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    /**
     * Runs the loader on RxJava's single shared background thread and hands the result to the
     * consumer on the main thread. The returned Disposable is discarded, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    private void loadUsers() {
        Observable.fromCallable(new FriendListLoader(this))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserListLoadConsumer(this));
    }

    /**
     * Set once in initData from the launch intent. It decides which one of aitData, shareEntity or
     * forwardMessages gets filled.
     */
    public UserListType listType;

    public AitGroupUserAdapter userAdapter;
    /**
     * The adapter is built over this same list instance, so the adapter shows whatever is placed
     * in it.
     */
    public List<FriendEntity> friendList;

    /**
     * Only one of these three payload fields is set, matching listType. The others stay null, and
     * for friend_ait all three stay null.
     */
    public String aitData;
    public ShareEntity shareEntity;
    public List<ContentMessage> forwardMessages;

    public LoadingDialog mLoadingDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_ait_users;
    }

    @Override
    public void startLoad() {
        // The dialog is created lazily on the first startLoad, so a closeLoad before any startLoad
        // does nothing.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeLoad();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Precondition: the intent must carry the type, because switching on a null enum throws
        // NullPointerException.
        listType = (UserListType) getIntent().getSerializableExtra("constant_key_data");
        switch (listType) {
            case group_ait:
                aitData = getIntent().getStringExtra("constant_key_data_2");
                break;
            case friend_share:
                shareEntity = (ShareEntity) getIntent().getParcelableExtra("constant_key_data_2");
                break;
            case friend_forward:
                forwardMessages = getIntent().getParcelableArrayListExtra("constant_key_data_2");
                break;
        }
        // The list and adapter are set up before loadUsers runs, since the loaded results arrive
        // later on the main thread.
        friendList = new ArrayList<>();
        userAdapter = new AitGroupUserAdapter(friendList);

        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        userAdapter.bindToRecyclerView(mRvContent);

        userAdapter.setOnItemClickListener(new UserListItemClickListener(this));

        loadUsers();
    }

    //分享Item
    private void shareItem(int position) {
        // shareEntity is null when no payload was passed, or when the payload was not a
        // ShareEntity, because putListExtras skips it in that case.
        if (shareEntity == null) {
            ToastUtils.show(R.string.dont_get_share_data);
            return;
        }
        FriendEntity entity = userAdapter.getItem(position);
        // Stays empty for any content type other than the three share types, so the dialog then
        // shows no preview text.
        String content = "";
        switch (MessageContentType.getMsgContentType(shareEntity.getContentType())) {
            case SHARE_CONDITION:
                content = getString(R.string.share_condition);
                break;
            case SHARE_VIDEO:
                content = getString(R.string.share_video);
                break;
            case SHARE_COMMODITY:
                content = getString(R.string.share_commodity);
                break;
        }
        SmsCodeDialog.showForwardEditDialogOptional(mActivity, entity.getUserNo(), entity.getShowName(), content,
                null, new UserListShareCallback(this, entity), false);
    }

    /**
     * Each share content type picks its own request label and adds the ids it needs, then the
     * target number and type are added. If the type matches none of the three, memberLabel stays
     * null and no ids are added. The request is tied to the lifecycle, this activity is passed as
     * the LoadingView, and the reply goes to UserListShareSuccessHandler.
     */
    public void sendShareMessage(String objectNo, int objectType) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        String memberLabel = null;
        switch (MessageContentType.getMsgContentType(shareEntity.getContentType())) {
            case SHARE_CONDITION:
                memberLabel = "010409";
                map.put("momentNo", shareEntity.getMomentNo());
                break;
            case SHARE_VIDEO:
                memberLabel = "030410";
                map.put("videoNo", shareEntity.getVideoNo());
                break;
            case SHARE_COMMODITY:
                memberLabel = "040108";
                map.put("shopNo", shareEntity.getShopNo());
                map.put("itemNo", shareEntity.getItemNo());
                break;
        }
        map.put("objectNo", objectNo);
        map.put("objectType", objectType);
        ApiClient.getInstance().request(map, memberLabel, CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new UserListShareSuccessHandler(this));
    }

    //转发Item
    private void forwardItem(int position) {
        FriendEntity entity = userAdapter.getItem(position);
        String content;
        // Precondition: forwardMessages must not be null. With exactly one message its preview is
        // shown; with 0 or with 2 or more messages the generic multi-message text is used.
        if (forwardMessages.size() == 1) {
            content = ChatUtils.getMessagePreview(forwardMessages.get(0));
            CommonUtils.identityText(content);
        } else {
            content = getString(R.string.more_message_forward);
        }

        SmsCodeDialog.showForwardEditDialog(mActivity, entity.getHeadpicImg(), entity.getShowName(), content,
                null, new UserListForwardCallback(this, entity));
    }

    /**
     * Builds a single relay message. Its msgList carries only each original message's id and
     * whether the current user sent it, not the original content. The command is chosen from
     * objectType; if objectType matches none of the three checks, cmd stays unset.
     */
    public void sendForwardMessage(String objectNo, int objectType, String content) {
        AppMessage appMessage = new AppMessage();
        // A fresh random sequence id is made for every send.
        appMessage.setSeq(CommonUtils.randomUuid());
        if (objectType == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            appMessage.setCmd(MessageType.CMD_SINGLE_RELAY_MESSAGE_106.getType());
        } else if (objectType == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
            appMessage.setCmd(MessageType.GROUP_RELAY_MESSAGE_209.getType());
        } else if (objectType == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            appMessage.setCmd(MessageType.CMD_STRANGER_ASYNC_ERROR_404.getType());
        }

        List<AppMessage> msgList = new ArrayList<>();
        for (ContentMessage message : forwardMessages) {
            AppMessage appMessage1 = new AppMessage();
            appMessage1.setMsgId(message.getMsgId());
            // selfSend is true when the original sender's number equals the current user's number.
            appMessage1.setSelfSend(StringUtils.isEqual(message.getFromNo(), CommonEntity.getInstance().getUserNo()));
            msgList.add(appMessage1);
        }

        appMessage.setMsgList(msgList);
        appMessage.setSendDate(System.currentTimeMillis());
        appMessage.setContent(content);
        appMessage.setUserNo(CommonEntity.getInstance().getUserNo());
        appMessage.setObjectNo(objectNo);
        appMessage.setObjectType(objectType);
        MessageDispatcher.getInstance().sendMsg(appMessage);
    }

    /**
     * 数据类型
     */
    public enum UserListType {
        group_ait,
        friend_ait,
        friend_share,
        friend_forward
    }

    /**
     * Starts the list with request code 10. The fragment variant calls
     * Fragment.startActivityForResult, so the result is delivered to that fragment.
     */
    public static <T> void start(Activity sender, UserListType type, T data) {
        Intent intent = new Intent(sender, UserListActivity.class);
        putListExtras(intent, type, data);
        sender.startActivityForResult(intent, 10);
    }

    public static <T> void startFromFragment(Fragment sender, UserListType type, T data) {
        Intent intent = new Intent(sender.getContext(), UserListActivity.class);
        putListExtras(intent, type, data);
        sender.startActivityForResult(intent, 10);
    }

    /**
     * The type is always written. The payload is written only when it is non-null, and it is cast
     * to what each case expects. For group_ait it must be a String, or a ClassCastException is
     * thrown. For friend_share a non-ShareEntity payload is silently skipped. For friend_forward
     * it must be an ArrayList of Parcelables. friend_ait writes no payload.
     */
    public static <T> void putListExtras(Intent intent, UserListType type, T data) {
        intent.putExtra("constant_key_data", type);
        if (data != null) {
            switch (type) {
                case group_ait:
                    intent.putExtra("constant_key_data_2", (String) data);
                    break;
                case friend_share:
                    if (data instanceof ShareEntity) {
                        intent.putExtra("constant_key_data_2", (ShareEntity) data);
                    }
                    break;
                case friend_forward:
                    intent.putParcelableArrayListExtra("constant_key_data_2", (ArrayList<? extends Parcelable>) data);
                    break;
            }
        }
    }


    /**
     * Static pass-throughs for this activity's listeners.
     */
    public static UserListType getListType(UserListActivity activity) {
        return activity.listType;
    }

    public static AitGroupUserAdapter getUserAdapter(UserListActivity activity) {
        return activity.userAdapter;
    }

    public static void shareItem(UserListActivity activity, int position) {
        activity.shareItem(position);
    }

    public static void forwardItem(UserListActivity activity, int position) {
        activity.forwardItem(position);
    }
}
