/*
 * Drives a chat screen: it owns the message list shown by ChatMessageView, fills it page by page
 * from UserDatabase, merges live messages and delivery reports arriving over EventBus, and turns
 * row clicks into menus, downloads, previews and calls. A ChatPresenter created in the constructor
 * does the storage, upload and request work, and a VoicePlayPresenter plays voice rows.
 * initSession must run after construction: it creates the list and groupUsers and starts the
 * details load, whose callback requests the first page. History pages and live messages share
 * baseSendDate, so time headers fall on the same five-minute slots. onDestroy drops the view and
 * context and unregisters from EventBus.
 */
package app.chat.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityOptionsCompat;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentGsonMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.SearchMessageBundle;
import com.nordelor.common.entity.TRTCEntity;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.ClearMessage;
import com.solsanix.chat.bean.MessageErrorMessage;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.entity.ContentShareCommodityEntity;
import com.solsanix.chat.entity.ContentShareConditionEntity;
import com.solsanix.chat.entity.ContentShareVideoEntity;
import com.solsanix.chat.entity.DealMessageResultEntity;
import com.solsanix.chat.entity.UserCardEntity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.UserDetailActivity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.chat.FullVideoActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendDetailActivity;
import com.solsanix.chat.mvp.ui.activity.shop.CommodityDetailsActivity;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;
import com.solsanix.chat.mvp.ui.live.utils.WordUtil;
import com.solsanix.chat.mvp.ui.trtc.TRTCMainActivity;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.StatusUtil;
import app.network.ApiClient;
import app.base.BasePresenter;
import app.util2.ToastUtils;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.FileUtils;
import app.constants.AppConstants;
import app.dialog.SmsCodeDialog;
import app.dialog.LoadingDialog;
import app.comment.dialog.ActionSheetDialog;
import app.popup.PopupMenuHelper;
import app.chat.sync.ChatUtils;
import app.chat.sync.FileIntentUtils;
import app.im.client.MessageDispatcher;
import app.im.message.ChatOptions;
import app.im.message.MessageList;
import app.im.message.MessageRecord;
import app.im.message.ServerReportMessage;
import app.trtc.listeners.config.SessionConfig;
import i.o.a.b.live.ChatMessageView;
import i.o.a.b.live.MessageListener;
import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatSessionPresenter extends BasePresenter
{
    /**
     * Created lazily by getMessages(). initSession calls that first, and the handlers below index
     * the list without a null check.
     */
    public List<ContentMessage> messages;
    /**
     * The click handlers start activities through it. onDestroy sets it to null.
     */
    public Context context;
    /**
     * -1 means not known yet. All five-minute time slots are measured from this date.
     */
    public long baseSendDate = -1L;
    /**
     * Lower bound for queryMessagesAfter. -1 until a page has been loaded.
     */
    public long newestCursor = -1L;
    /**
     * Upper bound passed to queryMessagesBefore. It is replaced by the earliest loaded date after
     * each page, or by the search bundle's date in initSession.
     */
    public long historyCursor = 3000000000000L;
    /**
     * The screen this presenter drives. Every view update goes through it, and onDestroy sets it
     * to null.
     */
    public ChatMessageView chatView;
    public long lastReadDate = -1L;
    /**
     * Starts as the plain member code and is replaced by the role in the chat details.
     * handleMessageResult applies mute-all-open only when it is 0, and onItemClick compares it
     * with groupUser to pick the menu.
     */
    public int role = ChatDetailsActivity.GroupRole.groupUser.getCode();
    /**
     * Holds the details load, both history loads and the request callbacks. onDestroy disposes it,
     * so their results cannot reach the nulled view.
     */
    public CompositeDisposable disposables = null;
    /**
     * Created in the constructor and registered with the view as a lifecycle listener. It is
     * nulled in onDestroy.
     */
    public ChatPresenter sessionLifecycle;
    /**
     * Created on the first call to getInfoHandler and reused afterwards.
     */
    public MessageListener infoHandler = null;
    /**
     * Created on the first download. Each task's tag holds the adapter position of its row.
     */
    public List<DownloadTask> downloadTasks;
    public SessionEntity session;
    /**
     * Keyed by userNo and filled from the chat details. fillSenderInfo reads it for avatars and
     * names, and refreshSessionUi reads it for the member count.
     */
    public Map<String, FriendEntity> groupUsers;
    public final String[] messageKeys = { "chat_single_message", "chat_group_message" };
    /**
     * loadHistory sets it to whether its last page held fewer than 100 rows. While it is false,
     * handleMessageResult and the own-message branch of onEventContentMessage add nothing to the
     * list.
     */
    public boolean hasMore = true;
    /**
     * Plays voice rows. skipBy moves the position it holds when rows are prepended, and
     * addMessageToHistory passes messages to it.
     */
    public VoicePlayPresenter historyLoader;
    /**
     * Adapter position of the row whose popup menu was opened last. The copy, forward and cancel
     * actions all read it.
     */
    public int selectedPosition = 0;
    /**
     * Adapter position to image Uri for the most recent preview opened by onImageClick.
     */
    public SparseArray<Uri> imageUris;
    /**
     * Read by onImageLongClick to decide whether forwarding is offered.
     */
    public boolean showSendToFriend = false;
    /**
     * LoadingDialog passed with the share-opening requests.
     */
    public LoadingDialog shareCallback;
    public int pendingCount;
    /**
     * Non-null when the screen opened at a searched message. It is read in initSession and after
     * every older page.
     */
    public SearchMessageBundle searchBundle;

    @SuppressLint({ "CheckResult" })
    public ChatSessionPresenter(Context context, ChatMessageView live, SessionEntity sessionEntity)
    {
        this.context = context;
        this.chatView = live;
        this.sessionLifecycle = new ChatPresenter(sessionEntity);
        // The ChatPresenter is tied to the view's lifecycle before anything else uses it.
        live.addLifecycleListener(sessionLifecycle);
        this.historyLoader = new VoicePlayPresenter(context, this, live);

        this.session = sessionEntity;
        // One CompositeDisposable per presenter; onDestroy disposes it.
        this.disposables = new CompositeDisposable();

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Called when a stranger notice (105) arrives, so a call screen with this session's peer is
     * closed.
     */
    private void closeTrtcSession()
    {

        List<Activity> activities = ActivityStack.getInstance().getActivityList();
        // Only the first TRTCMainActivity found in the stack is examined. The loop stops after it
        // whether or not it matched this session.
        for (Activity activity : activities)
        {
            if (!(activity instanceof TRTCMainActivity))
            {
                continue;
            }
            TRTCEntity trtcBundle = ((TRTCMainActivity) activity).getTrtcEntity();
            // The call is matched by its toNo against this session's number.
            if (trtcBundle != null && StringUtils.isEqual(session.getSessionNo(), trtcBundle.getToNo()))
            {
                activity.finish();
            }
            Timber.d("需要关闭该会话");
            break;
        }

    }

    private void updateUnreadBadge()
    {
        // The stored unread count is cleared first. A read-only ChatOptions naming MessageActivity
        // is then posted for other subscribers of session updates.
        this.sessionLifecycle.clearUnread(session.getSessionNo());
        ChatOptions options = new ChatOptions(session.getObjectType(), session.getSessionNo(), MessageActivity.class.getSimpleName());
        options.setReadOnly(true);
        EventBus.getDefault().post(options);
    }

    private void refreshSessionUi()
    {
        // Before the type's own UI, which mutes a system session whatever its flag.
        chatView.onSetMuteALL(session.isMuteAll());
        // At most one type-specific UI is chosen from the object type. Types other than these four
        // leave the type UI as it was.
        if (this.session.getObjectType() == MessageType.CMD_STRANGER_CHAT_401.getObjectType())
        {
            this.chatView.onStrangerSessionUI();
        }
        else if (this.session.getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType())
        {
            this.chatView.onSingleSessionUI();
        }
        else if (this.session.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType())
        {
            this.chatView.onGroupSessionUI();
        }

        else if (this.session.getObjectType() == MessageType.CMD_SYSTEM_INFORM_11.getObjectType())
        {
            this.chatView.onSystemSessionUI();
        }
        // The kick-out and group-nickname flags are applied again on every refresh, so a refresh
        // after a session update shows their new values.
        this.chatView.onSetMessageKickOut(session.isKickOut());
        this.chatView.onSetShowGroupNickName(session.isShowAlias());
        String name = this.session.getSessionName();
        if (this.session.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType())
        {

            if (this.groupUsers != null && this.groupUsers.size() > 0)
            {
                // Group titles show the member count, e.g. "Team(12)", but only once groupUsers is
                // non-empty.
                name = String.format("%s(%d)", new Object[] { name, Integer.valueOf(this.groupUsers.size()) });
            }

        }

        this.chatView.onSetSessionName(name);

    }

    @SuppressLint({ "CheckResult" })
    private void loadSessionInfo()
    {
        // The details are read on the single scheduler and handled on the main thread. The
        // subscription sits in disposables, so onDestroy cancels it before it can reach the nulled
        // view.
        this.disposables.add(this.sessionLifecycle.loadChatDetails(this.session.getSessionNo(), this.session.getObjectType()).observeOn(AndroidSchedulers.mainThread()).subscribe(chatDetails -> {
            // The list is iterated without a null check, so the details must carry a member list,
            // even an empty one.
            Iterator userIterator = chatDetails.getGroupUserList().iterator();

            while (userIterator.hasNext())
            {
                FriendEntity user = (FriendEntity) userIterator.next();
                // Group users are stored by userNo before history loading starts, so
                // fillSenderInfo can look up senders by fromNo.
                this.groupUsers.put(user.getUserNo(), user);
            }
            // loadMoreHistory also serves the first page. It reads backwards from historyCursor,
            // which is either the far-future default or the searched date.
            loadMoreHistory();
            this.role = chatDetails.getRole();
            if (this.session.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType())
            {
                // Only group sessions ask the server for fresh group details (010502).
                requestGroupInfo();
            }
            // Refreshing here lets the title show the member count that was just stored.
            refreshSessionUi();
        }));
    }

    private void requestGroupInfo()
    {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("groupNo", this.session.getSessionNo());
        // GroupInfoCallback parses a ChatDetailsEntity. Its subscription joins disposables, so a
        // reply still in flight is cancelled by onDestroy.
        ApiClient.getInstance().request(params, "010502", CommonEntity.getInstance().getUser().getToken(), null).subscribe((new GroupInfoCallback(this)
                .setClass(ChatDetailsEntity.class, false))
                .addCompositeDisposable(this.disposables));
    }

    public void onAvatarClick(ContentMessage item, View view, int position)
    {

        // The row is read from messages at position; the item parameter is not used.
        ContentMessage message = messages.get(position);
        // The user's own messages open the user's own home page. Any other sender's page is opened
        // by that row's fromNo.
        if (StringUtils.isEqual(message.getFromNo(), CommonEntity.getInstance().getUserNo()))
        {
            this.chatView.onStartMineHome(view);
        }
        else
        {

            // When member contact is forbidden, tapping another member's avatar does nothing.
            if (this.session.isMemberContactForbid())
            {
                return;
            }
            this.chatView.onStartFriendHome(view, messages.get(position).getFromNo());
        }

    }

    public void onVideoClick(ContentMessage contentMessage, View view, int position)
    {
        Intent intent = new Intent(this.context, FullVideoActivity.class);
        // The cast requires the message's FileEntity to be Parcelable, since it travels in the
        // intent under fullData.
        intent.putExtra("fullData", (Parcelable) contentMessage.getFileEntity());
        // A scene bundle is only built when context is an Activity; otherwise the plain start is
        // used.
        if (this.context instanceof Activity)
        {
            // The clicked view and the tn_start_video string form the shared-element pair for the
            // transition.
            Bundle scene = ActivityOptionsCompat
                    .makeSceneTransitionAnimation((Activity) this.context, view, WordUtil.getString(R.string.tn_start_video)).toBundle();
            this.context.startActivity(intent, scene);
        }
        else
        {
            this.context.startActivity(intent);
        }
    }

    public AppMessage buildCancelMessage()
    {
        // Acts on the row stored in selectedPosition by onItemClick.
        ContentMessage contentMessage = messages.get(this.selectedPosition);

        AppMessage message = new AppMessage();
        // The fresh seq identifies the cancel request itself, while msgId names the message being
        // cancelled.
        message.setSeq(CommonUtils.randomUuid());
        message.setContentType(contentMessage.getContentType());
        message.setMsgId(contentMessage.getMsgId());
        message.setFromNo(CommonEntity.getInstance().getUserNo());
        // Single chats address the peer by toNo, and the branch for the object type of 403 does
        // the same. Every other session sends a group cancel that carries groupNo and the original
        // sender in msgUserNo.
        if (this.session.getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType())
        {
            message.setCmd(MessageType.CMD_SINGLE_CANCEL_MSG_103.getType());
            message.setToNo(this.session.getSessionNo());
        }
        else if (this.session.getObjectType() == MessageType.CMD_STRANGER_CHAT_CANCEL_MSG_403.getObjectType())
        {
            message.setCmd(MessageType.CMD_STRANGER_CHAT_CANCEL_MSG_403.getType());
            message.setToNo(this.session.getSessionNo());
        }
        else
        {
            message.setGroupNo(this.session.getSessionNo());
            message.setCmd(MessageType.CMD_GROUP_CANCEL_MSG_203.getType());
            message.setMsgUserNo(contentMessage.getFromNo());
        }
        message.setSendDate(System.currentTimeMillis());
        // Sent at once. The returned message lets the caller use its seq and send date.
        MessageDispatcher.getInstance().sendMsg(message);

        return message;

    }

    /**
     * Loads rows newer than newestCursor, inserts time headers, fills sender info and hands the
     * page to LoadMoreConsumer on the main thread. The subscription joins disposables.
     */
    @SuppressLint({ "CheckResult" })
    public void loadHistory()
    {
        // Runs on Schedulers.single(), one shared thread. The cursor fields written here and in
        // loadMoreHistory are therefore never updated by two loads at once.
        this.disposables.add(Observable.fromCallable(() -> {
            ContentMessage hiden;
            // A negative baseSendDate means it is not known yet. It is filled once from the
            // session's first stored message (a new session has none yet), and every time slot is
            // measured from it.
            if (ChatSessionPresenter.this.baseSendDate < 0L)
            {
                hiden = UserDatabase.getInstance().getGroupUserDao().getFirstMessage(CommonEntity.getInstance().getUser().getId(),
                        ChatSessionPresenter.this.session.getSessionNo());
                if (hiden != null)
                    ChatSessionPresenter.this.baseSendDate = hiden.getSendDate();
            }

            List<ContentMessage> list = UserDatabase.getInstance().getGroupUserDao().queryMessagesAfter(ChatSessionPresenter.this.session.getSessionNo(),
                    CommonEntity.getInstance().getUser().getId(), ChatSessionPresenter.this.newestCursor, 100);
            // Page size is 100, matching the query limit.
            ChatSessionPresenter.this.hasMore = list.size() < 100;
            if (list.size() > 0)
            {

                // The running slot starts at the slot of newestCursor, the newest row already
                // shown. The first new row therefore gets a header only if it falls into a later
                // slot.
                int hiden1 = ChatUtils.fiveMinuteSlotDiff(ChatSessionPresenter.this.newestCursor, ChatSessionPresenter.this.baseSendDate);
                // The cursor moves to the newest row of this page, so the next call continues
                // after it.
                ChatSessionPresenter.this.newestCursor = ((ContentMessage) list.get(list.size() - 1)).getSendDate();
                // Insert a time header whenever a message falls into a later time slot
                for (int i = 0; i < list.size(); ++i)
                {
                    ContentMessage c = (ContentMessage) list.get(i);
                    int time = ChatUtils.fiveMinuteSlotDiff(c.getSendDate(), ChatSessionPresenter.this.baseSendDate);
                    if (time > hiden1)
                    {
                        hiden1 = time;
                        // A header carries the date of the message it heads.
                        ContentMessage time1 = new ContentMessage(c.getSendDate(), MessageType.CMD_TIME.getType());
                        list.add(i, time1);
                        // After list.add(i, header), the current message has moved to i + 1.
                        // Incrementing i keeps the loop on that same message, so it is not
                        // processed twice.
                        ++i;
                    }

                    // c still refers to the message, not the header inserted before it, so sender
                    // info goes onto real messages only.
                    ChatSessionPresenter.this.fillSenderInfo(c);
                }

            }

            return list;
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadMoreConsumer(this)));
    }

    @SuppressLint({ "CheckResult" })
    public void loadMoreHistory()
    {
        this.disposables.add(Observable.fromCallable(() -> {
            ContentMessage hiden;
            // Same lazy base-date fill as in loadHistory, so whichever loader runs first sets it.
            if (this.baseSendDate < 0L)
            {
                hiden = UserDatabase.getInstance().getGroupUserDao().getFirstMessage(CommonEntity.getInstance().getUser().getId(),
                        this.session.getSessionNo());
                if (hiden != null)
                    this.baseSendDate = hiden.getSendDate();

            }
            // Fetches up to 100 rows older than historyCursor.
            List<ContentMessage> list = UserDatabase.getInstance().getGroupUserDao().queryMessagesBefore(this.session.getSessionNo(),
                    CommonEntity.getInstance().getUser().getId(), historyCursor, 100);
            // The page is reversed before headers are inserted. Index 0 afterwards is the row
            // whose date becomes the next historyCursor.
            Collections.reverse(list);
            if (list.size() > 0)
            {
                int hiden1 = 0;
                // Time headers are inserted per five-minute slot counted from the first message
                for (int i = 0; i < list.size(); ++i)
                {

                    ContentMessage c = (ContentMessage) list.get(i);
                    if (i == 0)
                    {
                        // historyCursor moves to this row's date so the next call continues from
                        // here.
                        ContentMessage time1 = new ContentMessage(historyCursor = c.getSendDate(), MessageType.CMD_TIME.getType());
                        list.add(0, time1);
                        // Slot of the first row. For example, with base 1000000 and a send date of
                        // 1650000, the slot is 650000 / 300000 = 2.
                        hiden1 = (int) ((c.getSendDate() - baseSendDate) / (5L * 60L * 1000L));
                        ++i;
                    }
                    else
                    {
                        // Later rows use the same 300000 ms bucket arithmetic. For example, with
                        // base 0 and rows at 100000, 200000 and 700000, the first row gets the
                        // header at index 0 with slot 0, the second stays in slot 0, and the third
                        // reaches slot 2 and gets its own header.
                        int time = (int) ((c.getSendDate() - this.baseSendDate) / (5L * 60L * 1000L));
                        if (hiden1 < time)
                        {
                            ContentMessage time1 = new ContentMessage(c.getSendDate(), MessageType.CMD_TIME.getType());
                            list.add(i, time1);
                            ++i;
                            hiden1 = time;
                        }

                    }

                    fillSenderInfo(c);
                }

            }

            return list;
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
            // Runs on the main thread. An empty page means the top of the stored history was
            // reached.
            if (list.size() > 0)
            {
                int hiden = 0;
                int time = 1;
                // time starts at 1 and drops to 0 whenever the list already held rows before this
                // page.
                if (ChatSessionPresenter.this.messages.size() > 0)
                {
                    time = 0;
                    ContentMessage c = (ContentMessage) list.get(0);
                    ContentMessage m = (ContentMessage) list.get(list.size() - 1);
                    // When the page starts with a header and its last row is within 300000 ms
                    // (five minutes) of it, the current top adapter row (position 0) is removed
                    // before the page is prepended.
                    if (c.getCmd() == MessageType.CMD_TIME.getType() && Math.abs(m.getSendDate() - c.getSendDate()) <= 300000L)
                    {
                        ChatSessionPresenter.this.chatView.onRemoveMessageItem(0);
                        hiden = 1;
                    }

                }

                Timber.d("下拉加载开关%s", new Object[] { Boolean.valueOf(true) });
                // Pull-to-fetch stays enabled after a non-empty page, so the next older page can
                // be requested.
                ChatSessionPresenter.this.chatView.onSetUpFetchEnable(true);
                int m1 = hiden;
                // The page goes in at adapter position 0, above everything already shown.
                ChatSessionPresenter.this.chatView.onAddMessageItems(0, list);
                // Rows were prepended, so adapter positions held by the voice player move down by
                // the page size.
                ChatSessionPresenter.this.historyLoader.skipBy(list.size());
                if (ChatSessionPresenter.this.downloadTasks != null)
                {
                    // Integers attached to pending download tasks are shifted for the same reason:
                    // rows were inserted above them.
                    Iterator taskIterator = ChatSessionPresenter.this.downloadTasks.iterator();

                    while (taskIterator.hasNext())
                    {
                        DownloadTask task = (DownloadTask) taskIterator.next();
                        task.setTag(Integer.valueOf(((Integer) task.getTag()).intValue() + list.size() - (m1 != 0 ? -1 : 0)));
                    }
                }

                // Math.max keeps newestCursor from moving back when older rows arrive after newer
                // ones have loaded.
                ChatSessionPresenter.this.newestCursor = Math.max(ChatSessionPresenter.this.newestCursor, ((ContentMessage) list.get(list.size() - 1)).getSendDate());
                // time stays 1 only when messages was empty before this page. Only the first page
                // scrolls to the bottom.
                if (time != 0)
                {
                    ChatSessionPresenter.this.chatView.onScrollToPosition(ChatSessionPresenter.this.chatView.getAdapter().getItemCount() - 1);
                }
            }
            else
            {
                Timber.d("下拉加载开关%s", new Object[] { Boolean.valueOf(false) });
                // An empty page turns pull-to-fetch off, so no further older pages are requested.
                ChatSessionPresenter.this.chatView.onSetUpFetchEnable(false);
            }

            // In search mode the list starts mid-history, at the searched date, so loading newer
            // pages is enabled.
            if (ChatSessionPresenter.this.searchBundle != null)
            {
                ChatSessionPresenter.this.chatView.onSetEnableLoadMore(true);
            }

            // Cleared on both the empty and non-empty paths.
            ChatSessionPresenter.this.chatView.setUpFetching(false);
        }));
    }

    @Override
    public void onDestroy()
    {
        // The base class is destroyed first, and then the references are dropped.
        super.onDestroy();
        this.context = null;
        this.chatView = null;
        // Stops the @Subscribe handlers, which dereference chatView, from running after it has
        // been nulled above.
        if (EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().unregister(this);
        }

        this.sessionLifecycle = null;
        if (this.disposables != null)
        {
            // Disposing cancels pending loads and request callbacks, so none of them runs against
            // the nulled view.
            this.disposables.dispose();
        }
        this.disposables = null;
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventCleanMessage(ClearMessage clear)
    {
        // Any ClearMessage empties the whole in-memory list, whatever session it names, and then
        // the view is redrawn.
        this.messages.clear();
        this.chatView.onRefreshNotifySeyChanged();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventContentListMessage(MessageList message)
    {
        // Only the first message's session is checked; the whole batch is then treated as
        // belonging to this session.
        if (message.getMessages().size() > 0 && StringUtils.isEqual(((ContentMessage) message.getMessages().get(0)).getSessionNo(), this.session.getSessionNo()))
        {
            DealMessageResultEntity result = new DealMessageResultEntity();
            // List mode makes handleMessageResult insert into messages directly and defer the view
            // refresh to the single notify below.
            result.setContextList(true);
            Iterator messageIterator = message.getMessages().iterator();

            while (messageIterator.hasNext())
            {
                ContentMessage item = (ContentMessage) messageIterator.next();
                // result gathers the kick-out and mute flags across the whole batch. Only their
                // final values reach the view below.
                this.handleMessageResult(item, result);
            }

            if (result.getKillOut() != null)
            {
                this.chatView.onSetMessageKickOut(result.getKillOut());
            }

            if (result.getSetMuteAll() != null)
            {
                this.chatView.onSetMuteALL(result.getSetMuteAll());
            }

            // The scroll check is taken before the data-change notify, so it reflects the list as
            // it was. The view jumps to the last row only when that check was false.
            boolean ignore = this.chatView.onCheckScrollVerticallyAble();
            this.chatView.onRefreshNotifySeyChanged();
            if (!ignore)
            {
                this.chatView.onScrollToPosition(this.chatView.getAdapter().getItemCount() - 1);
            }

        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventContentMessage(ContentMessage message)
    {
        if (StringUtils.isEqual(message.getSessionNo(), this.session.getSessionNo()))
        {
            // Own outgoing messages are appended at the end, and only while hasMore is true.
            // Incoming ones go through ordered insertion.
            if (message.isSend())
            {
                if (!this.hasMore)
                {
                    return;
                }

                // The first message of an empty list becomes the base date for all later time
                // slots and gets its own header.
                if (this.messages.size() <= 0)
                {
                    this.baseSendDate = message.getSendDate();
                    this.chatView.onAddMessageItem(-1, new ContentMessage(this.baseSendDate, MessageType.CMD_TIME.getType()));
                }
                else
                {
                    ContentMessage last = this.messages.get(this.messages.size() - 1);
                    // Same five-minute bucket rule as in handleMessageResult. A header is appended
                    // only when the new message lands in a later slot than the current last row.
                    if ((message.getSendDate() - this.baseSendDate) / (5L * 60L * 1000L) - (last.getSendDate() - this.baseSendDate) / (5L * 60L * 1000L) >= 1L)
                    {
                        ContentMessage time = new ContentMessage(message.getSendDate(), MessageType.CMD_TIME.getType());
                        this.chatView.onAddMessageItem(-1, time);
                    }
                }

                // Sender info is filled before the row is added. The view then scrolls to the new
                // last row so the sent message is visible.
                this.fillSenderInfo(message);
                this.chatView.onAddMessageItem(-1, message);
                this.chatView.onScrollToPosition(this.chatView.getAdapter().getItemCount() - 1);
            }
            else
            {
                DealMessageResultEntity result = new DealMessageResultEntity();
                result.setContextList(false);
                // Incoming messages go through handleMessageResult, which may place a row above
                // the last one when its date is earlier.
                this.handleMessageResult(message, result);
                if (result.getKillOut() != null)
                {
                    this.chatView.onSetMessageKickOut(result.getKillOut());
                }

                if (result.getSetMuteAll() != null)
                {
                    this.chatView.onSetMuteALL(result.getSetMuteAll().booleanValue());
                }

                // Same scroll rule as the batch handler: the view follows only when
                // onCheckScrollVerticallyAble returns false.
                if (!this.chatView.onCheckScrollVerticallyAble())
                {
                    this.chatView.onScrollToPosition(this.chatView.getAdapter().getItemCount() - 1);
                }
            }


        }
    }

    @Subscribe(
            threadMode = ThreadMode.BACKGROUND
    )
    public void onEventMessageInfo(MessageInfo content)
    {
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMessageErrorMessage(MessageErrorMessage e)
    {
        if (StringUtils.isEqual(e.getSessionNo(), this.session.getSessionNo()))
        {
            Timber.d("收到错误消息%s", new Object[] { e });
            int i = this.messages.size() - 1;

            int index1;
            while (true)
            {
                if (i >= 0)
                {
                    ContentMessage contentMessage = this.messages.get(i);
                    // Searches from the newest row for the failed msgId. Rows whose send date is
                    // not earlier than the error's date are skipped.
                    if (!StringUtils.isEqual(contentMessage.getMsgId(), e.getFailMsgId()) || contentMessage.getSendDate() >= e.getSendDate())
                    {
                        --i;
                        continue;
                    }

                    // The matched row is marked failed and takes the error's date, and only that
                    // item is redrawn.
                    contentMessage.setStatusReport(MessageStatusEnum.error.ordinal());
                    contentMessage.setSendDate(e.getSendDate());
                    index1 = i;
                    Timber.d("消息状态更新，下标 %s, mid： %s,", new Object[] { index1, e.getFailMsgId() });
                    break;
                }

                index1 = -1;
                break;
            }

            if (index1 >= 0)
            {
                this.chatView.onRefreshNotifyItemChanged(index1);
            }
            else
            {
                Timber.d("消息更新失败：%s", new Object[] { e.getFailMsgId() });
            }

        }
    }

    @SuppressLint({ "CheckResult" })
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventServerReportMessage(ServerReportMessage report)
    {
        // Not filtered by session: any row in this list with the same seq is updated. The search
        // runs from the newest row.
        int i = this.messages.size() - 1;

        int index1;
        while (true)
        {
            if (i >= 0)
            {
                ContentMessage m = this.messages.get(i);
                if (!StringUtils.isEqual(m.getSeq(), report.getSeq()))
                {
                    --i;
                    continue;
                }

                // isOk picks success or error; no other status is set here.
                MessageStatusEnum sended = report.isOk() ? MessageStatusEnum.success : MessageStatusEnum.error;
                m.setStatusReport(sended.ordinal());
                // A server msgId is copied only when the row has none. A send date of 0 in the
                // report keeps the local date.
                if (m.getMsgId() == null && report.getMsgId() != null)
                {
                    m.setMsgId(report.getMsgId());
                }

                if (report.getSendDate() != 0L)
                {
                    m.setSendDate(report.getSendDate());
                }

                index1 = i;
                Timber.d("消息状态更新，下标 %s, 内容 %s,", new Object[] { index1, report });
                break;
            }

            index1 = -1;
            break;
        }

        if (index1 >= 0)
        {
            this.chatView.onRefreshNotifyItemChanged(index1);
        }
        else
        {
            Timber.d("消息更新失败：%s", new Object[] { report });
        }

    }

    @SuppressLint({ "CheckResult" })
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventSessionUpdateMessage(ChatOptions update)
    {
        // If MessageActivity is listed among the ignored classes, this update is dropped for this
        // panel.
        String[] unAffectClass = update.getIgnoredClasses();
        String[] classes = unAffectClass;
        int length = unAffectClass.length;

        for (int index = 0; index < length; ++index)
        {
            String s = classes[index];
            if (StringUtils.isEqual(MessageActivity.class.getSimpleName(), s))
            {
                return;
            }
        }

        // The UI is redrawn only when ChatUtils.updateSession reports that the session actually
        // changed.
        if (this.session != null && StringUtils.isEqual(update.getName(), this.session.getSessionNo()) && ChatUtils.applySessionUpdate(
                this.session, update))
        {
            this.refreshSessionUi();
        }

    }

    @SuppressLint({ "CheckResult" })
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventWithdrawMessage(MessageRecord message)
    {
        // TOASH records only show their JSON content as a toast, and the list is left unchanged.
        if (message.getContentType() == MessageContentType.TOASH.getMsgContentType())
        {
            ToastUtils.show(message.getContentJson());
        }
        else
        {
            // The task runs on the io scheduler. A null result means no row to refresh.
            Observable.fromCallable(new UpdateMessageTask(this, message)).subscribeOn(Schedulers.io()).observeOn(
                    AndroidSchedulers.mainThread()).subscribe(integer -> {
                if (integer != null)
                {
                    ChatSessionPresenter.this.chatView.onRefreshNotifyItemChanged(integer);
                }
            });
        }
    }


    private ContentMessage newTextMessage(int contentType, String content)
    {
        ContentMessage message = new ContentMessage();
        message.setSeq(CommonUtils.randomUuid());
        // The command comes from the session's object type, so the same call builds messages for
        // any session kind that MessageType maps.
        message.setCmd(MessageType.getCmdForObjectType(this.session.getObjectType()).getType());
        message.setContentType(contentType);
        message.setFromNo(CommonEntity.getInstance().getUserNo());
        message.setToNo(this.session.getSessionNo());
        message.setSessionNo(this.session.getSessionNo());
        // uid ties the row to the signed-in user, the same id the history queries filter on.
        message.setUid(CommonEntity.getInstance().getUser().getId());
        message.setSendDate(System.currentTimeMillis());
        // Starts in the error state. sendTextMessage moves it to sendingOrPushing with a new seq
        // and date when it is dispatched.
        message.setStatusReport(MessageStatusEnum.error.ordinal());
        message.setContent(content);
        // The send flag routes the message into the own-message branch of onEventContentMessage
        // when it is posted.
        message.setSend(true);
        return message;
    }

    private boolean fillSenderInfo(ContentMessage message)
    {
        boolean uflag = false;
        if (null == message)
        {
            return uflag;
        }
        // && binds tighter than ||, so the missing-headpic check applies only to 101 and 201. For
        // 208, 111, 11 and 401 the lookup runs even when a headpic is already set. groupUsers must
        // already exist (initSession creates it), because it is dereferenced without a null check.
        if (message.getHeadpicImg() == null && (MessageType.CMD_SINGLE_CHAT_101.getType() == message.getCmd() ||
                MessageType.CMD_GROUP_CHAT_201.getType() == message.getCmd()) || MessageType.CMD_GROUP_AT_208.getType() == message.getCmd() ||
                MessageType.CMD_FRIEND_AGREE_111.getType() == message.getCmd() || MessageType.CMD_SYSTEM_INFORM_11.getType() == message.getCmd() || MessageType.CMD_STRANGER_CHAT_401.getType() == message.getCmd())
        {
            // A sender missing from groupUsers gets neither field, and the method returns false.
            FriendEntity user = this.groupUsers.get(message.getFromNo());
            if (user != null && user.getHeadpicImg() != null)
            {
                message.setHeadpicImg(user.getHeadpicImg());
                uflag = true;
            }

            // Names are filled only for other people's messages, and only when the message has no
            // name yet. The method returns true if either field was written.
            if (!StringUtils.isEqual(message.getFromNo(), CommonEntity.getInstance().getUserNo()) && user != null &&
                    message.getName() == null)
            {
                message.setName(user.getNickName());
                uflag = true;
            }

        }

        return uflag;
    }

    public List<ContentMessage> getMessages()
    {
        // Always returns a non-null list, which is created on the first call.
        if (this.messages == null)
        {
            this.messages = new ArrayList();
        }

        return this.messages;
    }



    public void onFileClick(ContentMessage contentMessage, View view, int position)
    {
        // Cases are tried in order: a local copy exists, the name resolves outside the file
        // directory, the recorded length is zero or less, or the file is downloaded.
        FileEntity entity = contentMessage.getFileEntity();
        // A local file is opened directly. A null from buildOpenIntent means no intent could be
        // made, and a toast is shown instead.
        if (entity.getLocalityPath() != null && FileUtils.isFileExists(entity.getLocalityPath()))
        {
            Intent intent = FileIntentUtils.buildOpenIntent(entity.getLocalityPath());
            if (intent == null)
            {
                ToastUtils.show(R.string.file_no_exits);
            }
            else
            {
                this.context.startActivity(intent);
            }
        }
        else if (!isInsideDir(AppConstants.getFileDir(), entity.getName()))
        {
            ToastUtils.show(R.string.file_no_exits);
        }
        else if (entity.getLength() != null && entity.getLength() <= 0L)
        {
            String filePath = AppConstants.getFileDir() + "/" + entity.getName();
            Timber.d("文件路劲：%s", new Object[] { filePath });
            boolean fileCreate = FileUtils.createFile(filePath);
            if (fileCreate)
            {
                Intent intent = FileIntentUtils.buildOpenIntent(filePath);
                if (intent == null)
                {
                    ToastUtils.show(WordUtil.getString(R.string.file_no_exits));
                }
                else
                {
                    this.context.startActivity(intent);
                }
            }
            else
            {
                ToastUtils.show(R.string.file_is_0_and_file_create_fail);
            }

        }
        else
        {
            if (this.downloadTasks == null)
            {
                this.downloadTasks = new ArrayList();
            }

            // The target is the file directory under the message's name. setPassIfAlreadyCompleted
            // lets an existing finished download count as done, and progress callbacks arrive at
            // most every 30 ms.
            DownloadTask request = (new DownloadTask.Builder(CommonUtils.getFileUrl(entity.getUrl()), AppConstants.getFileDir(), entity.getName())).setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(true).build();
            // A finished download is opened straight away instead of being fetched again.
            if (StatusUtil.isCompleted(request))
            {
                Intent openIntent = FileIntentUtils.buildOpenIntent(request.getFile().getAbsolutePath());
                if (openIntent == null)
                {
                    ToastUtils.show("文件不存在");
                }
                else
                {
                    this.context.startActivity(openIntent);
                }
            }
            else if (OkDownload.with().downloadDispatcher().findSameTask(request) != null)
            {
                ToastUtils.show("%s文件已经在下载", new Object[] { request.getFilename() });
            }
            else
            {
                this.downloadTasks.add(request);
                // The adapter position is attached to the request. loadMoreHistory shifts it when
                // rows are prepended.
                request.setTag(Integer.valueOf(position));
                // UploadProgressListener receives the message and its position.
                request.enqueue(new UploadProgressListener(this, contentMessage, position));
            }

        }
    }

    private static boolean isInsideDir(String dir, String name)
    {
        if (name == null)
        {
            // A null name counts as inside. An IOException while resolving counts as outside.
            return true;
        }
        // Both paths are made canonical, so ".." parts and links are resolved before the prefix
        // test. The appended separator stops a sibling such as "files2" matching "files". For
        // example, dir /data/files with name "../x" resolves to /data/x and is rejected.
        try
        {
            File base = new File(dir).getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        }
        catch (IOException e)
        {
            return false;
        }
    }

    private ContentMessage sendTextMessage(ContentMessage message)
    {
        // A fresh seq is assigned just before dispatch. This is the value
        // onEventServerReportMessage matches reports against.
        message.setSendDate(System.currentTimeMillis());
        // The row shows as sending until a server report carrying the new seq arrives.
        message.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
        message.setSeq(CommonUtils.randomUuid());
        message.setSend(true);
        MessageDispatcher.getInstance().sendContentMessage(message);
        return message;
    }

    public MessageListener getInfoHandler()
    {
        if (this.infoHandler == null)
        {
            // Created once. Each message is handed to SendMessageConsumer on the same single
            // thread the history loaders use.
            this.infoHandler = message -> Observable.just(message).subscribeOn(Schedulers.single()).subscribe(new SendMessageConsumer(this));
        }

        return this.infoHandler;
    }


    public void onResendClick(final ContentMessage message, View view, final int position)
    {
        if (message.getContentType() == MessageContentType.TEXT.getMsgContentType())
        {
            // The row is removed first. Posting the message afterwards makes onEventContentMessage
            // append it again at the end with its new send date.
            this.chatView.onRemoveMessageItem(position);
            this.sendTextMessage(message);
            // Stored after the new seq and date are set, so the saved row matches what was sent.
            this.sessionLifecycle.saveMessage(message);
            EventBus.getDefault().post(message);
        }
        else if (message.getContentType() == MessageContentType.CARD.getMsgContentType())
        {
            this.chatView.onRemoveMessageItem(position);
            AppMessage
                    appMessage = ChatUtils.toSendCardMessage(message);
            MessageDispatcher.getInstance().sendMsg(appMessage);
            message.setSend(true);
            message.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
            // seq and sendDate are copied from the dispatched AppMessage, so a later server report
            // matched by seq finds this row.
            message.setSeq(appMessage.getSeq());
            message.setSendDate(appMessage.getSendDate());
            // Saved after the copy, so the stored row carries the dispatched seq and date.
            this.sessionLifecycle.saveMessage(message);
            EventBus.getDefault().post(message);
        }
        else
        {
            this.chatView.onRemoveMessageItem(position);
            final FileEntity
                    fileEntity = message.getFileEntity();
            // Without a remote URL the file is sent again from its local path, with the seq passed
            // as text. Otherwise only the message is re-sent.
            if (fileEntity.getUrl() == null)
            {
                message.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
                message.setSendDate(System.currentTimeMillis());
                // downloadSessionFile passes these four values on to ChatPresenter.uploadFile as
                // path, content type, duration and seq. String.valueOf of a null path or seq gives
                // the text "null".
                this.downloadSessionFile(String.valueOf((Object) fileEntity.getLocalityPath()), message.getContentType(), fileEntity.getFileTime(),
                        String.valueOf((Object) message.getSeq()));
            }
            else
            {
                this.sendTextMessage(message);
                this.sessionLifecycle.saveMessage(message);
            }
            EventBus.getDefault().post(message);
        }
    }

    public void initSession()
    {
        // The list must exist before the session loads start writing to it.
        this.getMessages();
        // The kick-out state is shown at once from the stored session, before the details load
        // finishes.
        this.chatView.onSetMessageKickOut(this.session.isKickOut());
        // Opening the session counts as reading it.
        this.updateUnreadBadge();
        this.loadSessionInfo();
        // loadSessionInfo's callback is delivered through AndroidSchedulers.mainThread(), so when
        // initSession runs on the main thread this map is assigned before that callback runs.
        this.groupUsers = new HashMap();
        // A user signature is requested only when none is cached yet.
        if (StringUtils.isEmpty(SessionConfig.userSig))
        {
            this.sessionLifecycle.requestUserSig(this.context);
        }

        this.searchBundle = this.chatView.getSearchMessageBundle();
        if (this.searchBundle != null)
        {
            // The first history page then ends at the searched message's date.
            this.historyCursor = this.searchBundle.getSendDate();
        }
    }

    public void onShareVideoClick(ContentMessage contentMessage, View view, int position)
    {
        // The same bundle class is parsed for both share kinds, and only its relationNo is used.
        ContentShareVideoEntity bundle = contentMessage.getGsonContent(ContentShareVideoEntity.class);
        if (contentMessage.getContentType() == MessageContentType.SHARE_VIDEO.getMsgContentType())
        {
            this.sessionLifecycle.openShareVideo(this.context, 1, 1, bundle.getRelationNo(), shareCallback);
        }
        else if (contentMessage.getContentType() == MessageContentType.SHARE_CONDITION.getMsgContentType())
        {
            this.sessionLifecycle.openShareCondition(this.context, 1, 1, bundle.getRelationNo(), shareCallback);
        }

    }


    public void onCopyClick()
    {
        ContentMessage message = messages.get(this.selectedPosition);
        if (message == null)
        {
            return;
        }
        if (message.getContentType() != MessageContentType.TEXT.getMsgContentType())
        {
            ToastUtils.show("只有文本消息可以复制");
            return;
        }
        if (message.getContent() != null)
        {
            CommonUtils.copyToClipboard(this.context, message.getContent());
        }
    }



    public void onForwardClick()
    {
        // The forward flow receives the position chosen through the popup menu, not a message.
        this.chatView.onStartForwardUser(this.selectedPosition);
    }

    public void onImageClick(ContentMessage contentMessage, View view, int position)
    {
        // images keeps only image rows in list order. index is the clicked image's position within
        // that list, not its adapter position.
        List<Uri> images = new ArrayList();
        if (this.imageUris != null)
        {
            this.imageUris.clear();
        }
        else
        {
            this.imageUris = new SparseArray();
        }

        int index = 0;

        for (int i = 0; i < this.messages.size(); ++i)
        {
            ContentMessage message = this.messages.get(i);
            if (message.getContentType() == MessageContentType.IMAGE.getMsgContentType())
            {
                Uri imageUri;
                // A local path wins over the remote URL, so images still on the device preview
                // from disk.
                if (message.getFileEntity().getLocalityPath() != null)
                {
                    imageUri = FileUtils.toUri(message.getFileEntity().getLocalityPath());
                    images.add(imageUri);
                }
                else
                {
                    imageUri = Uri.parse(CommonUtils.getFileUrl(message.getFileEntity().getUrl()));
                    images.add(imageUri);
                }

                // Identity comparison: the clicked object itself must be in messages. If it is
                // not, index stays 0 and the preview opens at the first image.
                if (message == contentMessage)
                {
                    index = images.size() - 1;
                }

                // Maps each image's adapter position to its Uri. The map is cleared and rebuilt on
                // every click.
                this.imageUris.append(i, imageUri);
            }
        }

        // Forwarding on long-press is offered only for chat images; shared-content previews switch
        // it off.
        this.showSendToFriend = true;
        this.chatView.onShowImageList(images, index);
    }

    public void onShareCommodityClick(ContentMessage contentMessage, View view, int position)
    {
        ContentShareCommodityEntity bundle = contentMessage.getGsonContent(ContentShareCommodityEntity.class);
        CommodityDetailsActivity.start2(this.context, bundle.getRelationNo(), null);
    }

    public void onUserCardClick(ContentMessage contentMessage, View view, int position)
    {
        UserCardEntity contactEntity = contentMessage.getGsonContent(UserCardEntity.class);
        // A card with the user's own number opens the user's own details. Any other card opens the
        // friend page with the number under userNoaaaaa.
        if (StringUtils.isEqual(contactEntity.getUserNo(), CommonEntity.getInstance().getUserNo()))
        {
            this.context.startActivity(new Intent(this.context, UserDetailActivity.class));
        }
        else
        {
            Intent intent = new Intent(this.context, FriendDetailActivity.class);
            intent.putExtra("userNoaaaaa", contactEntity.getUserNo());
            this.context.startActivity(intent);
        }

    }

    public void onConditionShareClick(ContentMessage contentMessage, View view, int position)
    {
        ContentShareConditionEntity bundle = contentMessage.getGsonContent(ContentShareConditionEntity.class);
        this.sessionLifecycle.openShareCondition(this.context, 1, 1, bundle.getRelationNo(), shareCallback);
    }

    public void onShareImageClick(ContentMessage contentMessage, View view, int position)
    {
        if (contentMessage.getContentType() == MessageContentType.SHARE_COMMODITY.getMsgContentType())
        {
            ContentShareCommodityEntity
                    bundle = contentMessage.getGsonContent(ContentShareCommodityEntity.class);
            // A commodity share previews its single abbreviated image and a condition share
            // previews all of its images, both starting at index 0. Without images, nothing opens.
            if (bundle.getAbbrImg() != null)
            {
                List<Uri> images = new ArrayList();
                images.add(Uri.parse(CommonUtils.getFileUrl(bundle.getAbbrImg())));
                showSendToFriend = false;
                this.chatView.onShowImageList(images, 0);
            }
        }
        else if (contentMessage.getContentType() == MessageContentType.SHARE_CONDITION.getMsgContentType())
        {
            ContentShareConditionEntity
                    bundle = contentMessage.getGsonContent(ContentShareConditionEntity.class);
            if (bundle.getAbbrImgList() != null && bundle.getAbbrImgList().size() > 0)
            {
                List<Uri> images = new ArrayList();
                Iterator imageIterator = bundle.getAbbrImgList().iterator();

                while (imageIterator.hasNext())
                {
                    String image = (String) imageIterator.next();
                    images.add(Uri.parse(CommonUtils.getFileUrl(image)));
                }
                showSendToFriend = false;
                this.chatView.onShowImageList(images, 0);
            }
        }

    }

    public void confirmDeleteSession()
    {
        SmsCodeDialog.showCancelConfirmDialog(this.context, null, new ConfirmCallback(this), WordUtil.getString(R.string.ensure_delete), true);
    }

    public void startTrtcActivity(final int contentType, int index, String toNo, String sessionName, String sessionImg, boolean outGoing)
    {
        Intent intent = new Intent(this.context, TRTCMainActivity.class);
        TRTCEntity bundle = new TRTCEntity();
        // index becomes the room id; onVoiceCallClick passes a random int.
        bundle.setRoomid(index);
        bundle.setName(sessionName);
        bundle.setHeadpicImg(sessionImg);
        bundle.setSdkAppId(SessionConfig.sdkAppId);
        // The app id and the signature come from SessionConfig. initSession requests a signature
        // when userSig is empty.
        bundle.setUserSig(SessionConfig.userSig);
        bundle.setUserNo(CommonEntity.getInstance().getUserNo());
        bundle.setInvite(outGoing);
        bundle.setToNo(toNo);
        bundle.setContentType(contentType);

        try
        {
            SharedPreferences p = this.context.getSharedPreferences("per_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = p.edit();
            editor.putString("userId", index + "");
            editor.putString("roomId", CommonEntity.getInstance().getUserNo());
            // commit() writes synchronously. Any failure is ignored, so the call screen still
            // starts.
            editor.commit();
        }
        catch (Exception ignored)
        {
        }

        intent.putExtra("app_scene", 0);
        intent.putExtra("key_data", bundle);
        // The call screen reads the TRTCEntity under key_data, with app_scene 0.
        this.context.startActivity(intent);
    }

    public void onVoiceCallClick(ContentMessage contentMessage, View view, int position)
    {
        // Random.nextInt() covers the whole int range, so the room id can be negative.
        this.startTrtcActivity(contentMessage.getContentType(), (new Random()).nextInt(), this.session.getSessionNo(), this.session.getSessionName(), this.session.getSessionImg(), true);
        Timber.d("点击实时视频");
    }

    private void uploadFiles(List<String> uris, int contentType, Long videoTime, List<String> contents)
    {
        // All uris go in one upload. AddressQueryCallback gets the reply parsed with FileEntity
        // and the list flag set, together with the original uris and contents, and it is cancelled
        // along with disposables.
        ApiClient.getInstance().uploadFiles(uris, null, contentType).subscribe((new AddressQueryCallback(this, contentType, videoTime, contents, uris))
                .setClass(FileEntity.class, true)
                .addCompositeDisposable(this.disposables));
    }

    private void handleMessageResult(ContentMessage message, DealMessageResultEntity result)
    {
        // Every handled message writes the kick-out flag. Any command other than 205 clears it, so
        // in a batch the last message decides the value.
        if (message.getCmd() == MessageType.CMD_MEMBER_KICK_OUT_205.getType())
        {
            result.setKillOut(Boolean.valueOf(true));
            this.session.setKickOut(true);
        }
        else
        {
            result.setKillOut(Boolean.valueOf(false));
            this.session.setKickOut(false);
        }

        if (message.getCmd() == MessageType.CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206.getType())
        {
            // Mute-all-open is applied only while role is 0. Close is applied for every role.
            if (this.role == 0)
            {
                result.setSetMuteAll(Boolean.valueOf(true));
                this.session.setMuteAll(true);
            }
        }
        else if (message.getCmd() == MessageType.CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207.getType())
        {
            result.setSetMuteAll(Boolean.valueOf(false));
            this.session.setMuteAll(false);
        }
        else if (message.getCmd() == MessageType.CMD_SINGLE_no_friend_105.getType())
        {
            // The first stranger notice switches the session and its UI to stranger mode. Every
            // notice also closes a call screen open with this peer.
            if (this.session.getObjectType() != MessageType.CMD_STRANGER_CHAT_401.getObjectType())
            {
                this.session.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
                this.chatView.onStrangerSessionUI();
            }

            this.closeTrtcSession();
        }
        else if (message.getCmd() == MessageType.CMD_FRIEND_AGREE_111.getType())
        {
            // Friend agreement switches to the object type of 111 and the single-chat UI.
            if (this.session.getObjectType() != MessageType.CMD_FRIEND_AGREE_111.getObjectType())
            {
                this.session.setObjectType(MessageType.CMD_FRIEND_AGREE_111.getObjectType());
                this.chatView.onSingleSessionUI();
            }
        }
        else if ((message.getCmd() == MessageType.CMD_SINGLE_SYSTEM_102.getType() || message.getCmd() == MessageType.CMD_GROUP_CHAT_SYSTEM_202.getType() || message.getCmd() == MessageType.CMD_STRANGER_CHAT_SYSTEM_402.getType()) && message.getContentType() ==
                MessageContentType.GSON.getMsgContentType())
        {
            // System messages in JSON form may name a failMsgId. The newest row with that msgId,
            // searching down from the end, is marked failed and takes the notice's date.
            ContentGsonMessage gsonMessage = (ContentGsonMessage) message.getGsonContent(ContentGsonMessage.class);
            if (gsonMessage.getFailMsgId() != null)
            {
                for (int itemMessage = this.messages.size() - 1; itemMessage > 0; --itemMessage)
                {
                    ContentMessage sendDeleteMessage = this.messages.get(itemMessage);
                    if (sendDeleteMessage != null && StringUtils.isEqual(sendDeleteMessage.getMsgId(), gsonMessage.getFailMsgId()))
                    {
                        sendDeleteMessage.setStatusReport(MessageStatusEnum.error.ordinal());
                        sendDeleteMessage.setSendDate(message.getSendDate());
                        // In list mode the whole adapter is refreshed once by the caller, so
                        // per-item refreshes happen only for single messages.
                        if (!result.isContextList())
                        {
                            this.chatView.onRefreshNotifyItemChanged(itemMessage);
                        }
                        break;
                    }
                }
            }
        }

        boolean addTimeItem = true;
        // A toast message is shown and then handled like any other row below.
        if (message.getContentType() == MessageContentType.TOASH.getMsgContentType())
        {
            ToastUtils.show(message.getContent());
        }

        // With hasMore false the message is not inserted at all; only the session flags and the
        // toast above have taken effect.
        if (!this.hasMore)
        {
            return;
        }

        if (this.messages.size() <= 0)
        {
            // The first message of an empty list sets the slot base and keeps addTimeItem true, so
            // it gets a header.
            this.baseSendDate = message.getSendDate();
        }
        else
        {
            ContentMessage lastMessage = this.messages.get(this.messages.size() - 1);
            // Slots are five-minute buckets counted from baseSendDate (300000 ms). For example,
            // with base 0, a last row at 250000 (slot 0) and a new message at 610000 (slot 2), the
            // difference is 2, so a header is added.
            if ((message.getSendDate() - this.baseSendDate) / (5L * 60L * 1000L) - (lastMessage.getSendDate() - this.baseSendDate) / (5L * 60L * 1000L) < 1L)
            {
                addTimeItem = false;
            }
        }

        this.fillSenderInfo(message);
        // Find the insert position, ordered by send date and then by message id
        int insertIndex;
        ContentMessage previousMessage;
        // The search walks back from the end. For rows dated 100, 200 and 300, a message dated 250
        // stops at insertIndex 2, between 200 and 300, and one dated 400 stops at 3, the end.
        for (insertIndex = this.messages.size(); insertIndex > 0; --insertIndex)
        {
            previousMessage = this.messages.get(insertIndex - 1);
            if (message.getSendDate() > previousMessage.getSendDate())
            {
                break;
            }

            // On equal dates both msgIds are parsed with Long.valueOf. The message stops below a
            // row with a smaller id and keeps moving up past rows with an equal or larger one.
            if (message.getSendDate() == previousMessage.getSendDate())
            {
                // A time header (no msgId) heads the rows below it, so the message goes under it.
                if (previousMessage.getMsgId() == null || Long.valueOf(message.getMsgId()) > Long.valueOf(previousMessage.getMsgId()))
                {
                    break;
                }

                continue;
            }
        }

        // List mode changes only the data, and the caller redraws once. Single mode inserts
        // through the view, so each row is animated in.
        if (result.isContextList())
        {
            this.messages.add(insertIndex, message);
            if (addTimeItem)
            {
                ContentMessage timeItem = new ContentMessage(message.getSendDate(), MessageType.CMD_TIME.getType());
                // Inserting the header at the same index pushes the message down one slot, so the
                // header ends up directly above it.
                this.messages.add(insertIndex, timeItem);
            }
        }
        else
        {
            this.chatView.onAddMessageItem(insertIndex, message);
            if (addTimeItem)
            {
                ContentMessage timeItem = new ContentMessage(message.getSendDate(), MessageType.CMD_TIME.getType());
                // Same ordering through the view: the header added second at insertIndex sits
                // above the message added first.
                this.chatView.onAddMessageItem(insertIndex, timeItem);
            }
        }

    }

    public void onMessageAction(final ContentMessage message, final View view, final int position)
    {
        switch (MessageType.getMessageType(message.getCmd()))
        {
        case CMD_GROUP_CANCEL_MSG_203:
        case CMD_SINGLE_CANCEL_MSG_103:
            // Cancelled messages that still carry ext put that text back into the input box.
            if (message.getExt() != null)
            {
                // Cancelled messages that carry ext put that text back into the input box.
                String ext = message.getExt();
                CommonUtils.identityString(ext);
                this.chatView.setInputText(ext);
            }
            break;
        case CMD_GROUP_INVITE_NEED_CONFIRM_204:
            ContentGsonMessage gsonMessage = (ContentGsonMessage) message.getGsonContent(ContentGsonMessage.class);
            // Group invitations needing confirmation open the invite screen with the relationNo
            // from the message's JSON.
            this.chatView.onStartGroupInvite(gsonMessage.getRelationNo());
            break;
        case CMD_SINGLE_no_friend_105:
            ContentGsonMessage gsonMessage1 = (ContentGsonMessage) message.getGsonContent(ContentGsonMessage.class);
            // RelationCallback receives the parsed JSON message for the add-friend prompt.
            SmsCodeDialog.showCancelConfirmDialog(this.context, null, new RelationCallback(this, gsonMessage1), this.context.getString(R.string.ensure_add_other_as_a_friend), true);
            break;
        default:
            break;
        }

    }

    public void onImageLongClick(ImageView view, Uri uri, int position)
    {
        if (this.showSendToFriend)
        {
            // Offers one send-to-friend action, and ForwardDialogListener gets the pressed image's
            // Uri.
            ActionSheetDialog.show(this.context, true, null, new String[] { this.context.getString(R.string.send_to_friend) }, new ForwardDialogListener(this, uri));
        }

    }

    public ContentMessage sendMessageNow(ContentMessage message)
    {
        // Sends the message as it is. Unlike sendTextMessage, no seq, date or status is changed.
        MessageDispatcher.getInstance().sendContentMessage(message);
        return message;
    }

    public boolean onItemClick(MessageAdapter adapter, View view, int position)
    {
        // The row is read from the adapter's data, so position is an adapter position.
        ContentMessage contentMessage = (ContentMessage) adapter.getData().get(position);
        if (adapter.getSelectionState().isSelectMode())
        {
            // In select mode, rows in the error state cannot be selected, but the click is still
            // consumed.
            if (contentMessage.getStatusReport() == MessageStatusEnum.error.ordinal())
            {
                return true;
            }
            else
            {
                SparseBooleanArray selectedPositionArray = adapter.getSelectionState().getSelectedItems();
                // Toggles the flag; positions missing from the array count as unselected.
                if (selectedPositionArray.get(position, false))
                {
                    selectedPositionArray.put(position, false);
                }
                else
                {
                    selectedPositionArray.put(position, true);
                }

                adapter.refreshNotifyItemChanged(position);
                return true;
            }
        }
        else
        {
            switch (view.getId())
            {
            case R.id.iv_image:
            case R.id.iv_video_image:
            case R.id.tv_message:
            case R.id.voice_image:
            case R.id.voice_receiver_image:
                // Only these content views open a message menu. Clicks on any other view return
                // false so the caller can handle them.
                this.selectedPosition = position;
                if (this.session.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType())
                {
                    // Any role other than groupUser gets the menu variant with the extra flag set
                    // to true.
                    if (this.role != ChatDetailsActivity.GroupRole.groupUser.getCode())
                    {
                        PopupMenuHelper.createFullChatMenu(this.context, view, contentMessage, this.session.getObjectType(),
                                true).setOnMenuItemClickListener(this.chatView.getOnMenuItemClickListener());
                    }
                    else
                    {
                        PopupMenuHelper.createFullChatMenu(this.context, view, contentMessage, this.session.getObjectType(),
                                false).setOnMenuItemClickListener(this.chatView.getOnMenuItemClickListener());
                    }
                }
                else
                {
                    // Non-group sessions get the plain chat menu whatever the role.
                    PopupMenuHelper.createChatMenu(this.context, view, contentMessage, this.session.getObjectType()).setOnMenuItemClickListener(this.chatView.getOnMenuItemClickListener());
                }

                return true;
            default:
                return false;
            }
        }
    }

    public boolean selectItem(MessageAdapter adapter, ContentMessage message, int position)
    {
        // Same selection rule as onItemClick. Returns false outside select mode so the caller can
        // handle the click.
        if (adapter.getSelectionState().isSelectMode())
        {
            if (message.getStatusReport() == MessageStatusEnum.error.ordinal())
            {
                return true;
            }
            else
            {
                SparseBooleanArray selectedPositionArray = adapter.getSelectionState().getSelectedItems();
                if (selectedPositionArray.get(position, false))
                {
                    selectedPositionArray.put(position, false);
                }
                else
                {
                    selectedPositionArray.put(position, true);
                }

                adapter.refreshNotifyItemChanged(position);
                return true;
            }
        }
        else
        {
            return false;
        }
    }

    public ChatPresenter getPresenter()
    {
        return this.sessionLifecycle;
    }

    /**
     * Static bridges that let the helper classes in this package reach the presenter's members.
     * Each one only forwards to the instance.
     */
    public static void refreshSession(ChatSessionPresenter panel){
        panel.refreshSessionUi();
    }
    public static List getDownloadTasks(ChatSessionPresenter chatPanel){
        return chatPanel.downloadTasks;
    }
    public static Map getGroupUsers(ChatSessionPresenter chatPanel){
        return chatPanel.groupUsers;
    }
    public static SessionEntity getSession(ChatSessionPresenter chatPanel){
        return chatPanel.session;
    }
    public static ChatPresenter getSessionLifecycle(ChatSessionPresenter chatPanel){
        return chatPanel.sessionLifecycle;
    }
    public static int access4(ChatSessionPresenter chatPanel){
        return chatPanel.selectedPosition;
    }
    public static ChatMessageView getChatView(ChatSessionPresenter chatPanel){
        return chatPanel.chatView;
    }

    public static Context getContext(ChatSessionPresenter chatPanel)
    {
        return chatPanel.context;
    }

    public static boolean isHasMore(ChatSessionPresenter chatPanel)
    {
        return chatPanel.hasMore;
    }

    public static SparseArray getImageUris(ChatSessionPresenter chatPanel)
    {
        return chatPanel.imageUris;
    }


    public SessionEntity getSession()
    {
        return this.session;
    }


    public void addMessageToHistory(ContentMessage message, int position)
    {
        if (this.historyLoader != null)
        {
            // Hands the message and its position to the voice presenter. When historyLoader is
            // null, nothing happens.
            this.historyLoader.playVoiceMessage(message, position);
        }

    }


    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    @SuppressLint({ "CheckResult" })
    public void onEventSessionUpdateMessage(UserUpdateMessage update)
    {
        // A user update with both an avatar and a name triggers a full redraw, while the rows'
        // stored avatar and name fields are left as they are.
        if (update.getHeadpicImg() != null && update.getName() != null)
        {
            this.chatView.onRefreshNotifySeyChanged();
        }

    }

    public static void downloadFiles(ChatSessionPresenter chatPanel, List uris, int contentType, Long videoTime, List contents)
    {
        chatPanel.uploadFiles(uris, contentType, videoTime, contents);

    }
    public static void downloadSessionFile(ChatSessionPresenter chatPanel,String mid, int sendDate,
                                   Long fileLength, String remoteUrl){
        // Forwards to the private downloadSessionFile, which starts ChatPresenter.uploadFile.
        chatPanel.downloadSessionFile(mid,sendDate,fileLength,remoteUrl);
    }
    public static ContentMessage newContentMessage(ChatSessionPresenter chatPanel,int contentType, String content)
    {
        return chatPanel.newTextMessage(contentType, content);
    }
    public static boolean fillMessageSender(ChatSessionPresenter chatPanel,ContentMessage msg)
    {
        return chatPanel.fillSenderInfo(msg);
    }
    public static void updateSessionMembers(ChatSessionPresenter chatPanel,SessionEntity session, ChatDetailsEntity chatDetailsEntity)
    {
        chatPanel.updateSessionMembers( session, chatDetailsEntity);
    }
    @SuppressLint({ "CheckResult" })
    private void updateSessionMembers(SessionEntity session, ChatDetailsEntity chatDetailsEntity)
    {
        // Members are synced only when the details include a user list.
        if (chatDetailsEntity.getGroupUserList() != null)
        {

            // ChatUtils.updateSessionAsync does the update, and RefreshConsumer handles its result
            // on the main thread.
            ChatUtils.updateSessionAsync(session,chatDetailsEntity).observeOn(AndroidSchedulers.mainThread()).subscribe(new
                                                                                                      RefreshConsumer(this));
        }

    }
    private void downloadSessionFile(String mid, int sendDate,
                                     Long fileLength, String remoteUrl){
        // The four values pass straight to uploadFile as path, content type, duration and seq.
        // SessionRefreshListener gets them too and serves as the publish listener.
        this.sessionLifecycle.uploadFile(mid, sendDate, fileLength, remoteUrl,new SessionRefreshListener(this,mid,sendDate,fileLength,remoteUrl));
    }

}
