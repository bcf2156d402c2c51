/*
 * Keeps an on-screen list of chat sessions in step with instant-messaging events delivered through
 * EventBus. initData must run first: it calls initView, registers for events, builds a
 * SessionManager in persist mode mViewHolderType and binds a ChatListAdapter. That adapter's data
 * list is the state every handler reads and changes. Incoming and sent messages, offline batches,
 * deletions, withdrawals, session updates and network changes each adjust that list, write to the
 * Room database only when mChangeDB is true, then notify the adapter. When mViewHolderType is 0,
 * the handlers also post LanuchBadgeMessage events carrying count changes.
 */
package com.solsanix.chat.mvp.ui.live.views;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ClearMessage;
import com.solsanix.chat.bean.ClearUserDataMessage;
import com.solsanix.chat.bean.DeleteMessage;
import com.solsanix.chat.bean.DeleteSessionMessage;
import com.solsanix.chat.bean.LanuchBadgeMessage;
import com.solsanix.chat.bean.SessionTopMessage;
import com.solsanix.chat.entity.RefreshOrAddSessionEntity;
import com.solsanix.chat.mvp.ui.adapter.ChatListAdapter;
import com.solsanix.chat.utils.WrapContentLinearLayoutManager;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import app.base.BaseFragment;
import app.network.state.NetworkType;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.chat.session.SessionManager;
import app.chat.sync.ChatUtils;
import app.popup.PopupMenuHelper;
import app.im.client.MessageDispatcher;
import app.im.message.ChatOptions;
import app.im.message.MessageList;
import app.im.message.MessageRecord;
import app.im.message.ServerReportMessage;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

/**
 * Subclasses supply the RecyclerView, the item-child listener and the two flags; everything else
 * is wired here.
 */
public abstract class BaseChatListFragment extends BaseFragment {

    public RecyclerView mRvContent;

    public ChatListAdapter mChatListAdapter;

    public View mNetworkHeader;

    public SessionManager mChatListModel;

    public OnChatActionListener mOnChatActionListener;
    /**
     * Passed to SessionManager as its persist mode; value 0 also turns on badge posting and the
     * handling of commands 105 and 204.
     */
    public int mViewHolderType = 0;
    public int mUserRelation = -1;
    /**
     * Gates every database write in the handlers below; when false only the in-memory list
     * changes.
     */
    public boolean mChangeDB = false;

    /**
     * Runs at the very start of initData, before mRvContent is touched, so an override must assign
     * mRvContent (and mOnItemChildClickListener) here or earlier.
     */
    public void initView() {}

    /**
     * Read once in initData, so assigning it after that call has no effect on the adapter.
     */
    public BaseQuickAdapter.OnItemChildClickListener mOnItemChildClickListener;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        // EventBus throws if the same subscriber registers twice, so re-running initData on the
        // same instance needs this guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mChatListModel = new SessionManager(mContext).setPersistMode(mViewHolderType);
        mRvContent.requestFocus();
        // Starts empty; sessions arrive only through the event handlers below, all of which share
        // this list.
        mChatListAdapter = new ChatListAdapter(new ArrayList<>());
        mChatListAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
        mChatListAdapter.setOnItemChildClickListener(mOnItemChildClickListener);
        mRvContent.setLayoutManager(new WrapContentLinearLayoutManager(mActivity));
        mChatListAdapter.bindToRecyclerView(mRvContent);
    }

    /**
     * Skips the request only for sessions read from the database (isDB true) that already have
     * both a name and an image; otherwise it asks the server for session details. From
     * onEventSession isDB is false, so a request is always sent.
     */
    public void checkSessionEntity(SessionEntity session, boolean isDB) {
        if (isDB && !StringUtils.isEmpty(session.getSessionName()) && !StringUtils.isEmpty(session.getSessionImg())) {
            return;
        }

        AppMessage appMessage = new AppMessage();
        // Each request gets a fresh random UUID as its sequence.
        appMessage.setSeq(CommonUtils.randomUuid());
        appMessage.setCmd(MessageType.CMD_SESSION_DETAILS.getType());
        appMessage.setUserNo(CommonEntity.getInstance().getUserNo());
        appMessage.setObjectType(session.getObjectType());
        appMessage.setObjectNo(session.getSessionNo());
        // The session is flagged as having requested details before the message goes out.
        session.setPullDetails(true);
        MessageDispatcher.getInstance().sendMsg(appMessage);
    }

    /**
     * Delivery reports change stored message status, so they are applied only when database writes
     * are enabled.
     */
    @Subscribe
    public void onEventServerReportMessage(ServerReportMessage serverReportMessage) {
        if (mChangeDB) {
            mChatListModel.updateMessageStatus(serverReportMessage).subscribe();
        }
    }

    /**
     * Runs on the posting thread; the list is updated from a batch of offline messages in one
     * pass.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void onEventContentListMessage(MessageList messageList) {
        Timber.d("收到离线集合消息");
        if (messageList != null && messageList.getMessages() != null) {
            mChatListModel.updateSessionsAsync(mChatListAdapter.getData(), messageList).subscribe(new Consumer<Integer>() {
                @Override
                public void accept(Integer integer) throws Exception {
                    // The Integer from updateSessionsAsync is forwarded as the badge value of a
                    // type-2 LanuchBadgeMessage.
                    if (mViewHolderType == 0) {
                        EventBus.getDefault().post(new LanuchBadgeMessage(2, integer));
                    }
                    mChatListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Delivered on the main thread. Chat, system, group-control, stranger and friend-agree
     * commands all go through sendAndReceiveMessage; commands 105 and 204 are stored on the
     * single-thread scheduler, and only when mViewHolderType is 0; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventContentMessage(ContentMessage contentMessage) {
        Timber.d("收到消息 %s", contentMessage.getCmd());
        MessageType type = MessageType.getMessageType(contentMessage.getCmd());
        switch (type) {
            case CMD_SINGLE_CHAT_101:
            case CMD_GROUP_CHAT_201:
            case GROUP_RELAY_MESSAGE_ME_210:
            case CMD_GROUP_AT_208:
            case CMD_SINGLE_RVC_CANCEL_108:
            case CMD_SINGLE_SYSTEM_102:
            case CMD_GROUP_CHAT_SYSTEM_202:
            case CMD_MEMBER_KICK_OUT_205:
            case CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206:
            case CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207:
            case CMD_GROUP_TOP_ALLOW_212:
            case CMD_GROUP_TOP_NO_ALLOW_213:
            case CMD_MORE_SYNCHRONIZED_112:
            case CMD_SYSTEM_INFORM_11:
            case CMD_STRANGER_CHAT_401:
            case CMD_STRANGER_CHAT_SYSTEM_402:
            case CMD_FRIEND_AGREE_111:
                sendAndReceiveMessage(contentMessage);
                break;
            // Turns the matching session into a stranger session (object type of command 401) and
            // saves it, then stores the refusal message whether or not a session matched.
            case CMD_SINGLE_no_friend_105:
                if (mViewHolderType == 0) {
                    Single.create(new SingleOnSubscribe<Object>() {
                        @Override
                        public void subscribe(SingleEmitter<Object> singleEmitter) throws Exception {
                            for (int i = 0; i < mChatListAdapter.getData().size(); i++) {
                                SessionEntity sessionEntityData = mChatListAdapter.getData().get(i);
                                if (StringUtils.isEqual(contentMessage.getSessionNo(), sessionEntityData.getSessionNo())) {
                                    if (sessionEntityData.getObjectType() != MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
                                        sessionEntityData.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
                                        UserDatabase.getInstance().getConditionActionDao().update(sessionEntityData);
                                        // The loop stops only after an update; a matching session
                                        // that already has the stranger type lets the scan
                                        // continue.
                                        break;
                                    }
                                }
                            }

                            //添加被拒绝的消息
                            UserDatabase.getInstance().getGroupUserDao().insert(contentMessage);
                        }
                    }).subscribeOn(Schedulers.single()).subscribe();
                }
                break;
            // Invitations that need confirmation are stored as messages; the list itself is not
            // changed here.
            case CMD_GROUP_INVITE_NEED_CONFIRM_204:
                if (mViewHolderType == 0) {
                    Single.create(new SingleOnSubscribe<Object>() {
                        @Override
                        public void subscribe(SingleEmitter<Object> emitter) throws Exception {
                            UserDatabase.getInstance().getGroupUserDao().insert(contentMessage);
                        }
                    }).subscribeOn(Schedulers.single()).subscribe();
                }
                break;
        }
    }

    /**
     * The menu callback receives only the menu item, so the long-pressed row is remembered here
     * for the delete action.
     */
    public int mLongClickPosition = 0;
    //长点击
    public BaseQuickAdapter.OnItemLongClickListener mOnItemLongClickListener = (adapter, view, position) -> {
        // Each long-press overwrites the position saved by the previous one.
        mLongClickPosition = position;
        SessionEntity sessionEntity = (SessionEntity) adapter.getData().get(position);
        // Builds the session popup anchored on the pressed row and routes its clicks to
        // mOnMenuItemClickListener.
        PopupMenuHelper
                .createSessionMenu(mContext, view, sessionEntity)
                .setOnMenuItemClickListener(this.mOnMenuItemClickListener);
        // Returning true consumes the long click so no normal click follows.
        return true;
    };

    /*** 弹出的menu监听*/
    public PopupMenu.OnMenuItemClickListener mOnMenuItemClickListener = item -> {
        // Only the delete entry is handled: it calls the session-delete handler directly with the
        // remembered row's session number; any other id returns false so the click is not
        // consumed.
        int i = item.getItemId();
        if (i == R.id.delete) {
            SessionEntity sessionEntity = (SessionEntity) mChatListAdapter.getData().get(mLongClickPosition);
            onEventDeleteSessionMessage(new DeleteSessionMessage(sessionEntity.getSessionNo()));
        } else {
            return false;
        }
        return true;
    };

    /**
     * Sent messages and received messages take different SessionManager paths; both redraw the
     * whole list afterwards.
     */
    @SuppressLint("CheckResult")
    public void sendAndReceiveMessage(ContentMessage message) {
        if (message.isSend()) {
            Timber.d("主界面接收发送消息");
            mChatListModel.handleMessageAsync(mChatListAdapter.getData(), message).subscribe(new Consumer<RefreshOrAddSessionEntity>() {
                @Override
                public void accept(RefreshOrAddSessionEntity refreshOrAddSessionEntity) throws Exception {
                    Timber.d("disposeSendNewMessage:%s", refreshOrAddSessionEntity);
                    mChatListAdapter.notifyDataSetChanged();
                }
            });
        } else {
            mChatListModel.deliverMessageAsync(mChatListAdapter.getData(), message).subscribe(new Consumer<RefreshOrAddSessionEntity>() {
                @Override
                public void accept(RefreshOrAddSessionEntity refreshOrAddSessionEntity) throws Exception {
                    Timber.d("disposeReceiveNewMessage:%s", refreshOrAddSessionEntity);
                    // A received message raises the badge only when mViewHolderType is 0 and its
                    // session is not the one currently open for reading, e.g. a message for the
                    // open chat changes no badge.
                    if (mViewHolderType == 0 && !StringUtils.isEqual(message.getSessionNo(), CommonEntity.getInstance().getReadSessionNO())) {
                        EventBus.getDefault().post(new LanuchBadgeMessage(2, refreshOrAddSessionEntity.getBadgeNumber()));
                    }
                    mChatListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Runs on a background thread; SessionManager receives the adapter itself and handles the list
     * refresh for a withdrawn message.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventWithdrawMessage(MessageRecord message) {
        mChatListModel.refreshChatList(message, mChatListAdapter);
    }

    /**
     * The list changes only when the deleted message was the session's last one, i.e. its seq
     * equals the session's lastSeq; deleting an older message leaves the preview alone.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void onEventDeleteMessage(DeleteMessage message) {
        // Search and database update run on the single-thread scheduler, while the row refresh is
        // moved back to the main thread.
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                for (int i = 0; i < mChatListAdapter.getData().size(); i++) {
                    SessionEntity sessionEntityData = mChatListAdapter.getData().get(i);
                    if (StringUtils.isEqual(sessionEntityData.getSessionNo(), message.getSessionNO()) &&
                            StringUtils.isEqual(sessionEntityData.getLastSeq(), message.getSeq())) {
                        // The preview falls back to the message before the deleted one (its seq,
                        // preview text and send time); with no earlier message the preview becomes
                        // an empty string and the time is left as is.
                        if (message.getBeforeContentMessage() != null) {
                            sessionEntityData.setLastSeq(message.getBeforeContentMessage().getSeq());
                            sessionEntityData.setLastMessage(ChatUtils.getMessagePreview(message.getBeforeContentMessage()));
                            sessionEntityData.setLastMessageTime(message.getBeforeContentMessage().getSendDate());
                        } else {
                            sessionEntityData.setLastMessage("");
                        }

                        if (mChangeDB) {
                            //这里更新消息
                            UserDatabase.getInstance().getConditionActionDao().update(sessionEntityData);
                        }
                        return i;
                    }
                }
                return null;
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer != null) {
                    mChatListAdapter.refreshNotifyItemChanged(integer);
                }
            }
        });
    }

    /**
     * Finds the row, deletes the session, its messages and its friend details for the current
     * user, then removes the row on the main thread.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void onEventDeleteSessionMessage(DeleteSessionMessage message) {
        Timber.d("删除会话: %s", message.getSessionNO());
        Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Integer integer = null;
                for (int i = 0; i < mChatListAdapter.getData().size(); i++) {
                    SessionEntity sessionEntityData = mChatListAdapter.getData().get(i);
                    if (StringUtils.isEqual(sessionEntityData.getSessionNo(), message.getSessionNO())) {
                        integer = i;
                        break;
                    }
                }

                // The database rows are deleted by session number even when no row in the list
                // matched.
                if (mChangeDB) {
                    UserDatabase.getInstance().getConditionActionDao().deleteSession(message.getSessionNO(), CommonEntity.getInstance().getUser().getId());
                    UserDatabase.getInstance().getGroupUserDao().deleteMessages(message.getSessionNO(), CommonEntity.getInstance().getUser().getId());
                    UserDatabase.getInstance().getFriendDetailsDao().deleteFriendDetails(CommonEntity.getInstance().getUser().getId(), message.getSessionNO());
                }
                return integer;
            }
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                if (integer != null) {
                    if (mViewHolderType == 0) {
                        // The unread count is read before remove drops the item, and is posted as
                        // a negative badge change; 3 unread posts -3.
                        EventBus.getDefault().post(new LanuchBadgeMessage(2, -mChatListAdapter.getItem(integer).getUnread()));
                    }
                    mChatListAdapter.remove(integer);
                }
            }
        });
    }

    /**
     * Only the first matching session is changed; its preview becomes null and only that row is
     * redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEventClearMessage(ClearMessage message) {
        for (int i = 0; i < mChatListAdapter.getData().size(); i++) {
            SessionEntity sessionEntityData = mChatListAdapter.getData().get(i);
            if (StringUtils.isEqual(sessionEntityData.getSessionNo(), message.getSessionNo())) {
                sessionEntityData.setLastMessage(null);
                mChatListAdapter.refreshNotifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Empties the in-memory list only; no database rows are touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClearUserData(ClearUserDataMessage message) {
        mChatListAdapter.getData().clear();
        mChatListAdapter.notifyDataSetChanged();
    }

    /**
     * A null SessionTopMessage from loadSessionTopMessage means nothing to redraw.
     */
    @Subscribe
    @SuppressLint("CheckResult")
    public void onEventSessionUpdateMessage(ChatOptions chatOptions) {
        Timber.d("收到[会话资料更新]%s", chatOptions);
        mChatListModel.loadSessionTopMessage(mChatListAdapter.getData(), chatOptions)
                .subscribe(new Consumer<SessionTopMessage>() {
                    @Override
                    public void accept(SessionTopMessage sessionTopMessage) throws Exception {
                        Timber.d("会话资料更新成功");
                        if (sessionTopMessage == null) {
                            return;
                        }
                        mChatListAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so the list scan below never runs inside
     * the poster's call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    @SuppressLint("CheckResult")
    public void onEventSession(SessionEntity sessionEntity) {
        Timber.d("收到会话消息");
        if (mChangeDB) {
            // The database insert runs on the single-thread scheduler, and the list update below
            // does not wait for it.
            Observable.just(sessionEntity).subscribeOn(Schedulers.single()).subscribe(new Consumer<SessionEntity>() {
                @Override
                public void accept(SessionEntity sessionEntity) throws Exception {
                    SessionEntity sessionEntityOld = UserDatabase.getInstance().getConditionActionDao().findSession(CommonEntity.getInstance().getUser().getId(), sessionEntity.getSessionNo());
                    // A session already stored for this user is not inserted again.
                    if (sessionEntityOld != null) {
                        Timber.d("会话存在");
                        return;
                    }
                    Long id = UserDatabase.getInstance().getConditionActionDao().insert(sessionEntity);
                    // The generated row id is copied back onto the same object that the list may
                    // also hold.
                    if (id != null)
                        sessionEntity.setId(id);
                }
            });
        }

        boolean isExist = false;
        for (int i = 0; i < mChatListAdapter.getData().size(); i++) {
            SessionEntity sessionEntityData = mChatListAdapter.getData().get(i);
            if (StringUtils.isEqual(sessionEntityData.getSessionNo(), sessionEntity.getSessionNo())) {
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            // A session new to the list always triggers a details request, since isDB is false
            // here.
            checkSessionEntity(sessionEntity, false);
            if (mChatListAdapter.getData().size() == 0) {
                mChatListAdapter.addData(0, sessionEntity);
            } else {
                boolean added = false;
                // New sessions go just after the pinned ones: for [pinned A, pinned B, C] the new
                // session lands at index 2, before C.
                for (int i = 0; i < mChatListAdapter.getData().size(); i++) {
                    SessionEntity sessionEntityData = mChatListAdapter.getData().get(i);
                    if (!sessionEntityData.isGroupTopChat() && !sessionEntityData.isTopChat()) {
                        mChatListAdapter.addData(i, sessionEntity);
                        added = true;
                        break;
                    }
                }
                // When every session is pinned, the new one is appended at the end.
                if (!added) {
                    mChatListAdapter.addData(sessionEntity);
                }
            }
        }
    }

    /**
     * Inflated with the list's parent so layout params resolve, but not attached; the stored
     * reference is what removeHeaderView later needs.
     */
    public View getHeaderView() {
        mNetworkHeader = LayoutInflater.from(mContext).inflate(R.layout.v_head_network_status, (ViewGroup) mRvContent.getParent(), false);
        return mNetworkHeader;
    }

    /**
     * NONE shows the offline header once; WIFI and GPRS remove it; other network types leave it
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventNetworkStatus(NetworkType networkType) {
        switch (networkType) {
            case NONE:
                if (mNetworkHeader == null) {
                    mChatListAdapter.addHeaderView(getHeaderView(), 0);
                    // Scrolls to the top so the newly added header is visible.
                    mRvContent.scrollToPosition(0);
                }
                break;
            case WIFI:
            case GPRS:
                if (mNetworkHeader != null) {
                    mChatListAdapter.removeHeaderView(mNetworkHeader);
                    // Cleared so the next NONE event adds a header again.
                    mNetworkHeader = null;
                }
                break;
        }
    }

    public void setOnChatActionListener(OnChatActionListener onChatActionListener) {
        mOnChatActionListener = onChatActionListener;
    }

    /**
     * Callbacks a host can register through setOnChatActionListener.
     */
    public interface OnChatActionListener {
        void onItemClick(SessionEntity sessionEntity, int position);

        void onBack();

        SessionEntity onCreateAnchorSession();
    }
}
