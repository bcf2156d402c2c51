/*
 * Lists the user's saved groups and lets the user pick one, in a mode chosen by the shareType
 * extra: 0 shows a create-group toolbar button, 1 shares a single ShareEntity, and 2 forwards a
 * list of chat messages. The group list is fetched again on every onResume, and the reply goes to
 * GroupSaveListCallback. A tap on a group goes to GroupSaveItemClickListener. The dialog, share,
 * forward, database and navigation steps are private and are exposed through static wrappers to
 * those listener classes. The two start overloads build the launching intent with the keys that
 * initData reads back.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.SaveGroupEntity;
import com.solsanix.chat.entity.ShareEntity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.adapter.GroupSaveAdapter;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.util2.ToastUtils;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.friend.listener.GroupSaveTypeClickListener;
import app.friend.listener.GroupSaveItemClickListener;
import app.friend.listener.GroupSaveShareCallback;
import app.friend.listener.GroupSaveSuccessCallback;
import app.friend.listener.GroupSaveResultCallback;
import app.friend.listener.SessionQueryObserver;
import app.friend.listener.GroupSaveListCallback;
import app.chat.sync.ChatUtils;
import app.im.client.MessageDispatcher;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implementing LoadingView lets this activity itself be handed to ApiClient.request as the loading
 * view in sendShare.
 */
public class GroupSaveActivity extends BaseActivity implements LoadingView {

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    public GroupSaveAdapter adapter;

    /**
     * 当前分享类型
     */
    public int shareType = 0;

    /**
     * 群组列表
     */
    public List<SaveGroupEntity> saveGroups;

    /**
     * 要转发的消息列表
     */
    public ArrayList<ContentMessage> messages;

    /**
     * 要分享的消息
     */
    public ShareEntity shareEntity;

    /**
     * 加载框
     */
    public LoadingDialog mLoadingDialog;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, the create-group mode. Any value other than 0, 1 or 2 sets up
        // none of the modes and leaves shareEntity and messages null.
        shareType = getIntent().getIntExtra("constant_key_data", 0);
        switch (shareType) {
            case 0:
                mCustomToolBar.setRightText(getString(R.string.create_group), new GroupSaveTypeClickListener(this));
                break;
            case 1:
                // Mode 1 reads a single Parcelable under constant_key_data_2, as stored by the
                // start overload that takes a Parcelable.
                shareEntity = getIntent().getParcelableExtra("constant_key_data_2");
                break;
            case 2:
                // Mode 2 reads an ArrayList under the same key, as stored by the start overload
                // that takes a message list; if that caller passed null, nothing was stored and
                // messages stays null.
                messages = getIntent().getParcelableArrayListExtra("constant_key_data_2");
                break;
        }
        saveGroups = new ArrayList<>();
        adapter = new GroupSaveAdapter(saveGroups);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemClickListener(new GroupSaveItemClickListener(this));
    }

    @Override
    public void onResume() {
        // Groups are reloaded on every resume, not only in initData, so the list is fetched again
        // each time the user returns to this screen.
        super.onResume();
        loadGroups();
    }

    private void loadGroups() {
        Map<String, Object> data = ApiClient.getInstance().createRequestMap();
        // Code 010509 with no extra parameters; a new LoadingDialog is made for each request here,
        // unlike sendShare, which passes this activity.
        ApiClient.getInstance().request(data, "010509", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new GroupSaveListCallback(this).setContext(mActivity).setClass(SaveGroupEntity.class, true));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_save;
    }

    /**
     * The dialog is created on the first call and then reused, so repeated requests share one
     * LoadingDialog.
     */
    @Override
    public void startLoad() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        // The null check covers closeLoad arriving before any startLoad, when no dialog exists
        // yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.closeLoad();
        }
    }


    /**
     * The parameters and transaction code depend on the content type: a moment number with 010409,
     * a video number with 030410, or shop and item numbers with 040108. source and type name the
     * receiving object and are added in every case. The request gets this activity as its
     * LoadingView, and GroupSaveSuccessCallback receives the result.
     */
    private void sendShare(String source, int type) {
        String txnCode = null;
        Map<String, Object> data = ApiClient.getInstance().createRequestMap();
        switch (MessageContentType.getMsgContentType(shareEntity.getContentType())) {
            case SHARE_CONDITION:
                data.put("momentNo", shareEntity.getMomentNo());
                txnCode = "010409";
                break;
            case SHARE_VIDEO:
                data.put("videoNo", shareEntity.getVideoNo());
                txnCode = "030410";
                break;
            case SHARE_COMMODITY:
                data.put("shopNo", shareEntity.getShopNo());
                data.put("itemNo", shareEntity.getItemNo());
                txnCode = "040108";
                break;
        }
        data.put("objectNo", source);
        data.put("objectType", type);
        ApiClient.getInstance().request(data, txnCode, CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new GroupSaveSuccessCallback(this));
    }

    /**
     * 显示分享聊天对话框
     */
    private void showShareDialog(final int position) {
        // Without a share entity, for example in mode 1 with no Parcelable extra, the user gets a
        // toast and no dialog opens.
        if (shareEntity == null) {
            ToastUtils.show(R.string.dont_get_share_data);
            return;
        }
        final SaveGroupEntity entity = adapter.getItem(position);
        // typeStr stays empty for any content type other than the three share types.
        String typeStr = "";
        switch (MessageContentType.getMsgContentType(shareEntity.getContentType())) {
            case SHARE_CONDITION:
                typeStr = getString(R.string.share_condition);
                break;
            case SHARE_VIDEO:
                typeStr = getString(R.string.share_video);
                break;
            case SHARE_COMMODITY:
                typeStr = getString(R.string.share_commodity);
                break;
        }
        // The group number goes where showForwardDialog passes the profile picture, and
        // GroupSaveShareCallback is given the chosen group entity.
        SmsCodeDialog.showForwardEditDialogOptional(
                mActivity,
                entity.getGroupNo(),
                entity.getGroupName(),
                typeStr,
                null,
                new GroupSaveShareCallback(this, entity),
                false);
    }

    /**
     * 显示转发聊天对话框
     */
    private void showForwardDialog(final int position) {
        // The description is a preview of the message when exactly one is forwarded. Otherwise it
        // is a generic multiple-messages text, which includes the case of an empty list.
        final SaveGroupEntity entity = adapter.getItem(position);
        String desc;
        if (messages.size() == 1) {
            desc = ChatUtils.getMessagePreview(messages.get(0));
            CommonUtils.identityText(desc);
        } else {
            desc = getString(R.string.more_message_forward);
        }
        SmsCodeDialog.showForwardEditDialog(
                mActivity,
                entity.getProfilePic(),
                entity.getGroupName(),
                desc,
                null,
                new GroupSaveResultCallback(this, entity));
    }

    /**
     * Looks up the local session for the current user id and this group's number on the io
     * scheduler. The result is delivered on the main thread to SessionQueryObserver, which is
     * given the same entity.
     */
    private void removeSavedGroup(SaveGroupEntity entity) {
        UserDatabase.getInstance().getConditionActionDao()
                .getSingleSession(CommonEntity.getInstance().getUser().getId(), entity.getGroupNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SessionQueryObserver(this, entity));
    }

    /**
     * Builds one relay command for all forwarded messages. The command type follows the receiving
     * object type (single, group or stranger chat); if type matches none of the three, no command
     * is set. Each message is reduced to its id and a flag that is true when its sender number
     * equals the current user's number. The command carries a random UUID as sequence, the current
     * time, desc as content and the target object, and is handed to MessageDispatcher.
     */
    private void sendMessage(String source, int type, String desc) {
        AppMessage appCmd = new AppMessage();
        appCmd.setSeq(CommonUtils.randomUuid());
        if (type == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
            appCmd.setCmd(MessageType.CMD_SINGLE_RELAY_MESSAGE_106.getType());
        } else if (type == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
            appCmd.setCmd(MessageType.GROUP_RELAY_MESSAGE_209.getType());
        } else if (type == MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
            appCmd.setCmd(MessageType.CMD_STRANGER_ASYNC_ERROR_404.getType());
        }
        List<AppMessage> msgList = new ArrayList<>();
        for (ContentMessage contentMessage : messages) {
            AppMessage appMsg = new AppMessage();
            appMsg.setMsgId(contentMessage.getMsgId());
            appMsg.setSelfSend(StringUtils.isEqual(contentMessage.getFromNo(), CommonEntity.getInstance().getUserNo()));
            msgList.add(appMsg);
        }
        appCmd.setMsgList(msgList);
        appCmd.setSendDate(System.currentTimeMillis());
        appCmd.setContent(desc);
        appCmd.setUserNo(CommonEntity.getInstance().getUserNo());
        appCmd.setObjectNo(source);
        appCmd.setObjectType(type);
        MessageDispatcher.getInstance().sendMsg(appCmd);
    }

    /**
     * The session is passed to MessageActivity under the key constant_data.
     */
    private void openChat(SessionEntity session) {
        Intent intent = new Intent(this, MessageActivity.class);
        intent.putExtra("constant_data", session);
        startActivity(intent);
    }

    /**
     * Static wrappers give listener classes in another package access to private fields and
     * methods; setSaveGroups returns the list it assigns.
     */
    public static Activity getHostActivity(GroupSaveActivity result) {
        return result.mActivity;
    }

    public static int getShareType(GroupSaveActivity result) {
        return result.shareType;
    }

    public static GroupSaveAdapter getAdapter(GroupSaveActivity result) {
        return result.adapter;
    }

    public static List getSaveGroups(GroupSaveActivity result) {
        return result.saveGroups;
    }

    public static List setSaveGroups(GroupSaveActivity result, List saveGroups) {
        return result.saveGroups = saveGroups;
    }

    public static void showForwardDialog(GroupSaveActivity result, int position) {
        result.showForwardDialog(position);
    }

    public static void showShareDialog(GroupSaveActivity result, int position) {
        result.showShareDialog(position);
    }

    public static void sendShare(GroupSaveActivity result, String source, int type) {
        result.sendShare(source, type);
    }

    public static void sendMessage(GroupSaveActivity result, String source, int type, String desc) {
        result.sendMessage(source, type, desc);
    }

    public static void openChat(GroupSaveActivity result, SessionEntity session) {
        result.openChat(session);
    }

    public static void removeSavedGroup(GroupSaveActivity result, SaveGroupEntity entity) {
        result.removeSavedGroup(entity);
    }

    /**
     * Request code 25 sends the result back to the caller's onActivityResult. A null msgList adds
     * no second extra, so mode 2 then gets null messages.
     */
    public static void start(Activity activity, int shareType, ArrayList<ContentMessage> msgList) {
        Intent intent = new Intent(activity, GroupSaveActivity.class);
        intent.putExtra("constant_key_data", shareType);
        if (msgList != null) {
            intent.putParcelableArrayListExtra("constant_key_data_2", msgList);
        }
        activity.startActivityForResult(intent, 25);
    }

    /**
     * Like the list overload, but stores a single Parcelable, which initData reads back only when
     * shareType is 1.
     */
    public static void start(Activity activity, int shareType, Parcelable entity) {
        Intent intent = new Intent(activity, GroupSaveActivity.class);
        intent.putExtra("constant_key_data", shareType);
        if (entity != null) {
            intent.putExtra("constant_key_data_2", entity);
        }
        activity.startActivityForResult(intent, 25);
    }
}
