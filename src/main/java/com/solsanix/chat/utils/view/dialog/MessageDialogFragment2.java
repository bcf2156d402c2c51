/*
 * Shows a stranger chat session in a bottom sheet: a header with the peer's avatar, age and name,
 * a message list, and an emoji-capable input bar. newInstance stores the SessionEntity in the
 * arguments. onViewCreated reads it, registers with EventBus, builds the adapter, input controller
 * and presenter, then loads the session's members and, after that, the stored history. Live
 * messages, send reports, error reports and withdrawals arrive as EventBus events on the main
 * thread and are merged into the same adapter; a time header is inserted whenever a message falls
 * into a later five-minute bucket counted from baseTime. onDestroyView undoes the registration,
 * the subscriptions and the view bindings.
 */
package com.solsanix.chat.utils.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelor.common.custom.NoScrollViewPager;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentGsonMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.MessageErrorMessage;
import com.solsanix.chat.circle.FriendCircleBean;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;
import com.solsanix.chat.mvp.ui.fragment.ChatEmotionFragment;
import com.solsanix.chat.utils.view.MyInputView;
import com.solsanix.chat.utils.view.StateButton;
import com.solsanix.th_im_lib.bean.MessageType;

import app.im.client.MessageDispatcher;
import app.im.message.MessageRecord;
import app.im.message.ServerReportMessage;
import i.o.a.b.live.MessageListener;
import app.chat.session.ChatPresenter;
import app.comment.dialog.MessageSendListener;
import app.chat.input.ChatInputView;
import app.chat.input.EmojiInputHelper;
import app.base.BaseFragment;
import app.dialog.BottomSheetFragment;
import app.dialog.FragmentTabAdapter;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.image.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 陌生人聊天界面
 */
public class MessageDialogFragment2 extends BottomSheetFragment {
    /**
     * Butter Knife fills these public view fields in onCreateView via ButterKnife.bind. They are
     * null before that and again after onDestroyView unbinds.
     */
    @BindView(R.id.v_stranger_user_icon)
    public ImageView mVStrangerUserIcon;
    @BindView(R.id.tv_stranger_user_age)
    public TextView mTvStrangerUserAge;
    @BindView(R.id.tv_stranger_user_name)
    public TextView mTvStrangerUserName;
    @BindView(R.id.ll_dialog_stanger_chat)
    public LinearLayout mLlDialogStangerChat;
    @BindView(R.id.rv_stranger_message_content)
    public RecyclerView mRvStrangerMessageContent;
    @BindView(R.id.edit_text)
    public TextEditTextView mEditText;
    @BindView(R.id.emotion_button)
    public ImageView mEmotionButton;
    @BindView(R.id.emotion_send)
    public StateButton mEmotionSend;
    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewpager;
    @BindView(R.id.emotion_layout)
    public RelativeLayout mEmotionLayout;
    @BindView(R.id.ll_input_content)
    public LinearLayout mLlInputContent;
    @BindView(R.id.miv_my_input_view)
    public MyInputView mMivMyInputView;
    /**
     * Handle returned by ButterKnife.bind, released in onDestroyView.
     */
    public Unbinder unbinder;
    public MessageAdapter adapter;
    /**
     * Backing list handed to the adapter in onViewCreated. The report and error handlers search it
     * from the end and pass the index they find to the adapter as a position.
     */
    public List<ContentMessage> messages;
    public Context context;
    public SessionEntity session;
    public ChatInputView inputController;
    public ChatEmotionFragment emotionFragment;
    /**
     * Bundle key under which newInstance stores the SessionEntity and onViewCreated reads it back.
     */
    public static final String KEY_DATA = "key_data";
    public FragmentTabAdapter pagerAdapter;
    // 存储群聊的人员信息
    public Map<String, FriendEntity> friendEntities = new ArrayMap<>();
    /**
     * Anchor for the five-minute time buckets. The value -1 means unset, until loadHistory finds
     * the earliest stored message or the first live message arrives in an empty list. Example:
     * with baseTime 0, a message at 12 min is bucket 2 and one at 4 min is bucket 0.
     */
    public long baseTime = -1L;
    public long earliestTime = -1L;
    /**
     * Upper send-date bound passed to findRecent. After each non-empty batch, loadHistory replaces
     * it with the send date of the batch's first message, so the next request starts from there.
     */
    public long cursorTime = 3000000000000L;
    public ChatPresenter presenter;
    public long lastFetchedDate = -1L;
    public List<BaseFragment> fragments = new ArrayList<>();
    public FriendCircleBean friendCircle;
    /**
     * Send callback passed to the input controller; it is constructed with this fragment.
     */
    public MessageListener inputCallback = new MessageSendListener(this);
    /**
     * When false, live content messages for this session are not added to the list, though
     * failed-send marking, toasts and the other event handlers still run.
     */
    public boolean listening = true;
    /**
     * Holds the session-details and history subscriptions, so onDestroyView can cancel them before
     * the views go away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * onViewCreated reads KEY_DATA from the arguments without a null check, so an instance created
     * without these arguments fails there.
     */
    public static MessageDialogFragment2 newInstance(SessionEntity entity) {
        Bundle args = new Bundle();
        MessageDialogFragment2 fragment = new MessageDialogFragment2();
        args.putSerializable(KEY_DATA, entity);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Keeps the host context for image loading, the layout manager and the adapter, all of which
     * are created after attachment.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Sets a 30 dp peek height before inflating. The view fields exist only after bind returns.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setPeekHeight(CommonUtils.dpToPx(getContext(), 30.0F));
        View view = inflater.inflate(R.layout.v_dialog_stanger_chat, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Disposing pending loads and unregistering from EventBus stop callbacks that would otherwise
     * reach views that unbind has nulled.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        unbinder.unbind();
        inputController = null;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives every ContentMessage posted on EventBus but acts only on those of this session.
     * Incoming messages may first update state (stranger type switch, failed-send marking, toast)
     * and are then placed by send date; outgoing ones are appended at the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventContentMessage(ContentMessage message) {
        if (StringUtils.isEqual(message.getSessionNo(), session.getSessionNo())) {
            if (!message.isSend()) {
                if (message.getCmd() == MessageType.CMD_SINGLE_no_friend_105.getType()) {
                    // Once the peer is no longer a friend, the session takes the object type of
                    // CMD_STRANGER_CHAT_401. buildMessage then uses this type to pick the cmd of
                    // later outgoing messages.
                    if (session.getObjectType() != MessageType.CMD_STRANGER_CHAT_401.getObjectType()) {
                        session.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
                    }
                } else if ((message.getCmd() == MessageType.CMD_SINGLE_SYSTEM_102.getType()
                        || message.getCmd() == MessageType.CMD_GROUP_CHAT_SYSTEM_202.getType()
                        || message.getCmd() == MessageType.CMD_STRANGER_CHAT_SYSTEM_402.getType())
                        && message.getContentType() == MessageContentType.GSON.getMsgContentType()) {
                    // A system message in GSON form can carry the id of a failed message.
                    // Searching from the end of the adapter data, the matching entry is marked
                    // error, takes this message's send date, and is redrawn.
                    ContentGsonMessage gsonMessage = message.getGsonContent(ContentGsonMessage.class);
                    if (gsonMessage.getFailMsgId() != null) {
                        for (int i = adapter.getData().size() - 1; i > 0; i--) {
                            ContentMessage message1 = adapter.getItem(i);
                            if (message1 != null && StringUtils.isEqual(message1.getMsgId(), gsonMessage.getFailMsgId())) {
                                message1.setStatusReport(MessageStatusEnum.error.ordinal());
                                message1.setSendDate(message.getSendDate());
                                adapter.refreshNotifyItemChanged(i);
                                Timber.d("异步返回失败，刷新数据 %s", message1.getMsgId());
                                break;
                            }
                        }
                    }
                }
                if (message.getContentType() == MessageContentType.TOASH.getMsgContentType()) {
                    ToastUtils.show(message.getContent());
                }
                if (listening) {//保证正在浏览聊天信息
                    // An empty list makes this message the bucket anchor and always gets a header.
                    // Otherwise a header is needed when the new message's bucket is at least one
                    // above the last item's. Example: baseTime 0, last item at 4 min (bucket 0),
                    // new message at 12 min (bucket 2); 2 - 0 >= 1, so a header is added.
                    boolean needAddTime = false;
                    if (adapter.getData().size() <= 0) {
                        baseTime = message.getSendDate();
                        needAddTime = true;
                    } else {
                        ContentMessage last = adapter.getData().get(adapter.getData().size() - 1);
                        long timeDelta = (message.getSendDate() - baseTime) / (5 * 60 * 1000L);
                        long lastMsgDelta = (last.getSendDate() - baseTime) / (5 * 60 * 1000L);
                        if (timeDelta - lastMsgDelta >= 1) {
                            needAddTime = true;
                        }
                    }

                    fillSenderInfo(message);
                    // Walks back from the end to find the index that keeps the list ordered by
                    // send date, breaking ties by numeric msgId. Example: items at 10, 20 and 30
                    // and a new message at 25. The 30 is not earlier, so position drops to 2; the
                    // 20 is earlier, so the loop stops and the message goes between 20 and 30.
                    int position = adapter.getData().size();
                    for (int i = adapter.getData().size(); i > 0; i--) {
                        ContentMessage message1 = adapter.getData().get(i - 1);
                        if (message.getSendDate() > message1.getSendDate()) {
                            break;
                        }
                        if (message.getSendDate() == message1.getSendDate()) {
                            if (Long.parseLong(message.getMsgId()) > Long.parseLong(message1.getMsgId())) {
                                break;
                            }
                        }
                        position--;
                    }
                    // canScrollVertically(1) is true while there is more content below. The view
                    // is therefore scrolled to the end only when it was already at the bottom
                    // before the insert.
                    boolean isReachEnd = mRvStrangerMessageContent.canScrollVertically(1);
                    adapter.addData(position, message);
                    if (needAddTime) {
                        // Inserted at the same index after the message, the header ends up
                        // directly above it.
                        adapter.addData(position, new ContentMessage(message.getSendDate(), MessageType.CMD_TIME.getType()));
                    }
                    if (!isReachEnd) {
                        mRvStrangerMessageContent.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            } else {
                // Outgoing messages are always appended. A time header comes first when the list
                // is empty or the bucket rule from the incoming branch calls for one, and the list
                // always scrolls to the end.
                if (listening) {
                    if (adapter.getData().size() <= 0) {
                        baseTime = message.getSendDate();
                        adapter.addData(new ContentMessage(baseTime, MessageType.CMD_TIME.getType()));
                    } else {
                        ContentMessage last = adapter.getData().get(adapter.getData().size() - 1);
                        long timeDelta = (message.getSendDate() - baseTime) / (5 * 60 * 1000L);
                        long lastMsgDelta = (last.getSendDate() - baseTime) / (5 * 60 * 1000L);
                        if (timeDelta - lastMsgDelta >= 1) {
                            adapter.addData(new ContentMessage(message.getSendDate(), MessageType.CMD_TIME.getType()));
                        }
                    }
                    fillSenderInfo(message);
                    adapter.addData(message);
                    mRvStrangerMessageContent.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        }
    }

    /**
     * Marks a failed outgoing message by msgId, searching from the newest entry, but only when the
     * stored send date is earlier than the report's. If no entry qualifies, the report is logged
     * as an update failure and nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageErrorMessage(MessageErrorMessage errorMessage) {
        if (StringUtils.isEqual(errorMessage.getSessionNo(), session.getSessionNo())) {
            Timber.d("收到错误消息%s", errorMessage);
            int pos = -1;
            for (int i = messages.size() - 1; i >= 0; i--) {
                ContentMessage message = messages.get(i);
                if (StringUtils.isEqual(message.getMsgId(), errorMessage.getFailMsgId())) {
                    if (message.getSendDate() < errorMessage.getSendDate()) {
                        pos = i;
                        message.setStatusReport(MessageStatusEnum.error.ordinal());
                        message.setSendDate(errorMessage.getSendDate());
                        Timber.d("消息状态更新，下标 %s, mid： %s,", pos, errorMessage.getFailMsgId());
                        break;
                    }
                }
            }
            if (pos >= 0) {
                adapter.refreshNotifyItemChanged(pos);
            } else {
                Timber.d("消息更新失败：%s", errorMessage.getFailMsgId());
            }
        }
    }

    /**
     * Matches the server report to a local message by seq, the random id that buildMessage
     * assigns, so a sent message without a msgId can still be found. Status becomes success or
     * error from isOk, a missing msgId is filled in, and a non-zero send date replaces the local
     * one.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventServerReportMessage(ServerReportMessage message) {
        int pos = -1;
        for (int i = messages.size() - 1; i >= 0; i--) {
            ContentMessage message1 = messages.get(i);
            if (StringUtils.isEqual(message1.getSeq(), message.getSeq())) {
                message1.setStatusReport((message.isOk() ? MessageStatusEnum.success : MessageStatusEnum.error).ordinal());
                if (message1.getMsgId() == null && message.getMsgId() != null) {
                    message1.setMsgId(message.getMsgId());
                }
                if (message.getSendDate() != 0) {
                    message1.setSendDate(message.getSendDate());
                }
                pos = i;
                Timber.d("消息状态更新，下标 %s, 内容 %s,", pos, message);
                break;
            }
        }
        if (pos >= 0) {
            adapter.refreshNotifyItemChanged(pos);
        } else {
            Timber.d("消息更新失败：%s", message);
        }
    }

    /**
     * Delegates the withdrawal to the presenter, which gets both the adapter and the backing list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventWithdrawMessage(MessageRecord message) {
        presenter.withdrawMessage(adapter, messages, message);
    }

    /**
     * Setup order: EventBus registration and the emoji pager come first, then the session from the
     * arguments, which the presenter, header views, adapter and input controller all need. History
     * loads only after the session details have filled friendEntities, so the first batch can
     * carry sender avatars and names.
     */
    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        emotionFragment = new ChatEmotionFragment();
        fragments.add(emotionFragment);
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments);
        mViewpager.setAdapter(pagerAdapter);
        mViewpager.setCurrentItem(0);
        session = (SessionEntity) getArguments().getSerializable(KEY_DATA);
        CommonEntity.getInstance().setReadSessionNO(session.getSessionNo());
        presenter = new ChatPresenter(session);

        ImageLoader.loadAvatar(context, session.getSessionImg(), mVStrangerUserIcon);
        mTvStrangerUserAge.setText(CommonUtils.padNumber(session.getAge()));
        // The age badge background is chosen by sex: 0 selects one drawable, and any other value
        // selects the other.
        mTvStrangerUserAge.setBackground(getResources().getDrawable(
                session.getSex() == 0 ? R.drawable.person_info_age_femail : R.drawable.person_info_age_mail));
        mTvStrangerUserName.setText(session.getSessionNickName());

        messages = new ArrayList<>();
        adapter = new MessageAdapter(messages, CommonEntity.getInstance().getUserNo(), context);

        mRvStrangerMessageContent.setLayoutManager(new LinearLayoutManager(context));
        adapter.bindToRecyclerView(mRvStrangerMessageContent);
        // Reaching the top triggers loading of older history. The fetching flag set here is
        // cleared at the end of loadHistory's result handler.
        adapter.setUpFetchListener(() -> { adapter.setUpFetching(true); loadHistory(); });
        // Wires the emoji panel, pager, edit text and buttons into one input controller that
        // reports sends through inputCallback.
        inputController = ChatInputView.create(getActivity())
                .setEmotionLayout(mEmotionLayout)
                .setViewPager(mViewpager)
                .setListener(inputCallback)
                .setRecyclerView(mRvStrangerMessageContent)
                .setEditText(mEditText, null)
                .setEmotionButton(mEmotionButton)
                .setSendButton(mEmotionSend)
                .setMyInputView(mMivMyInputView)
                .setAdapter(adapter)
                .enable()
                .build();
        EmojiInputHelper.getInstance(context).setEditText(mEditText);
        // The subscription goes into disposables, so it is cancelled if the view is destroyed
        // first.
        disposables.add(presenter.loadSessionDetails(session.getSessionNo(), session.getObjectType()).subscribe(entity -> {
            for (FriendEntity friend : entity.getGroupUserList()) {
                friendEntities.put(friend.getUserNo(), friend);
            }
            loadHistory();
        }));
    }

    /**
     * Hands the message to the dispatcher and returns the same instance.
     */
    public ContentMessage storeMessage(ContentMessage message) {
        MessageDispatcher.getInstance().sendContentMessage(message);
        return message;
    }

    /**
     * For the command types tested, sets an avatar and, for messages from other users, a nickname
     * from friendEntities, looked up by sender number. It returns whether anything was set.
     * Without a matching entry, the message is left unchanged.
     */
    private boolean fillSenderInfo(ContentMessage contentMessage) {
        boolean changed = false;
        if (contentMessage == null) {
            return false;
        }
        if (contentMessage.getHeadpicImg() == null
                && (MessageType.CMD_SINGLE_CHAT_101.getType() == contentMessage.getCmd()
                || MessageType.CMD_GROUP_CHAT_201.getType() == contentMessage.getCmd())
                || MessageType.CMD_GROUP_AT_208.getType() == contentMessage.getCmd()
                || MessageType.CMD_FRIEND_AGREE_111.getType() == contentMessage.getCmd()
                || MessageType.CMD_SYSTEM_INFORM_11.getType() == contentMessage.getCmd()
                || MessageType.CMD_STRANGER_CHAT_401.getType() == contentMessage.getCmd()) {
            FriendEntity entity = friendEntities.get(contentMessage.getFromNo());
            if (entity != null && entity.getHeadpicImg() != null) {
                contentMessage.setHeadpicImg(entity.getHeadpicImg());
                changed = true;
            }
            if (!StringUtils.isEqual(contentMessage.getFromNo(), CommonEntity.getInstance().getUserNo()) && entity != null && contentMessage.getName() == null) {
                contentMessage.setName(entity.getNickName());
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Reads up to 100 stored messages bounded by cursorTime on a single background thread and
     * inserts time headers. The batch is then prepended to the adapter on the main thread.
     */
    @SuppressLint("CheckResult")
    private void loadHistory() {
        disposables.add(Observable.fromCallable(() -> {
            // Runs while baseTime is unset and anchors the buckets to the session's earliest
            // stored message. If none exists, baseTime stays -1.
            if (baseTime < 0) {
                ContentMessage earliest = UserDatabase.getInstance().getGroupUserDao().findEarliest(CommonEntity.getInstance().getUser().getId(), session.getSessionNo());
                if (earliest != null) {
                    baseTime = earliest.getSendDate();
                }
            }
            List<ContentMessage> messages = UserDatabase.getInstance().getGroupUserDao().findRecent(session.getSessionNo(), CommonEntity.getInstance().getUser().getId(), cursorTime, 100);
            // The query result is reversed before header insertion, which walks the list front to
            // back.
            Collections.reverse(messages);
            if (messages.size() > 0) {
                int cc = 0;
                for (int i = 0; i < messages.size(); i++) {
                    ContentMessage message = messages.get(i);

                    // The first message moves cursorTime for the next page and always gets a
                    // header at index 0. i is advanced past the inserted header, so it points at
                    // this message again.
                    if (i == 0) {
                        cursorTime = message.getSendDate();
                        ContentMessage messageTime = new ContentMessage(cursorTime, MessageType.CMD_TIME.getType());
                        messages.add(0, messageTime);
                        cc = (int) ((message.getSendDate() - baseTime) / (5 * 60 * 1000L));
                        i++;
                        Timber.d("content = %s ,cc =%s ,sendDate =%s", message.getContent(), cc, message.getSendDate());
                    } else {
                        // Later messages get a header only when their bucket is above the last
                        // headed one. Example: baseTime 0, first message at 1 min (bucket 0), next
                        // at 3 min (bucket 0, no header), then one at 7 min (bucket 1). A header
                        // is inserted before the last one, and cc becomes 1.
                        int cc1 = (int) ((message.getSendDate() - baseTime) / (5 * 60 * 1000L));
                        Timber.d("content = %s ,cc =%s ,sendDate =%s", message.getContent(), cc1, message.getSendDate());
                        if (cc < cc1) {
                            ContentMessage messageTime = new ContentMessage(message.getSendDate(), MessageType.CMD_TIME.getType());
                            messages.add(i, messageTime);
                            cc = cc1;
                            i++;
                        }
                    }
                    // Uses the local message reference, so the index shift caused by inserted
                    // headers does not affect which message is filled.
                    fillSenderInfo(message);
                }
            }
            return messages;
        }).subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messages -> {
                    if (messages.size() > 0) {
                        boolean scrollToEnd = false;
                        // When older history is prepended above existing items, the existing
                        // list's leading time header is removed if it lies within five minutes of
                        // the batch's last item. This avoids two headers close together.
                        if (adapter.getData().size() > 0) {
                            ContentMessage lastTime = messages.get(messages.size() - 1);
                            ContentMessage firstTime = adapter.getData().get(0);
                            if (firstTime.getCmd() == MessageType.CMD_TIME.getType()
                                    && Math.abs(lastTime.getSendDate() - firstTime.getSendDate()) <= 5 * 60 * 1000L) {
                                adapter.remove(0);
                            }
                        } else {
                            // Only a batch loaded into an empty list scrolls to the end.
                            scrollToEnd = true;
                        }
                        adapter.setUpFetchEnable(true);
                        adapter.addData(0, messages);
                        lastFetchedDate = adapter.getData().get(adapter.getData().size() - 1).getSendDate();
                        if (scrollToEnd) {
                            mRvStrangerMessageContent.scrollToPosition(adapter.getData().size() - 1);
                        }
                    } else {
                        // An empty batch turns pulling at the top off, so no further older-history
                        // requests are triggered.
                        adapter.setUpFetchEnable(false);
                    }
                    adapter.setUpFetching(false);
                }));
    }

    /**
     * Static entry point to the private buildMessage for code that holds a fragment reference.
     */
    public static ContentMessage createMessage(MessageDialogFragment2 fragment, int contentType, String content) {
        return fragment.buildMessage(contentType, content);
    }

    /**
     * Builds an outgoing message addressed to the session, with a fresh random seq that
     * onEventServerReportMessage later matches. It starts in the error state until a server report
     * for its seq sets another status. The cmd comes from the session's object type, so it follows
     * any switch to the stranger type.
     */
    private ContentMessage buildMessage(int contentType, String content) {
        ContentMessage message = new ContentMessage();
        String seq = CommonUtils.randomUuid();
        message.setSeq(seq);
        message.setCmd(MessageType.getCmdForObjectType(session.getObjectType()).getType());
        message.setContentType(contentType);
        message.setFromNo(CommonEntity.getInstance().getUserNo());
        message.setToNo(session.getSessionNo());
        message.setSessionNo(session.getSessionNo());
        message.setUid(CommonEntity.getInstance().getUser().getId());
        message.setSendDate(System.currentTimeMillis());
        message.setStatusReport(MessageStatusEnum.error.ordinal());
        message.setContent(content);
        message.setSend(true);
        return message;
    }
}
