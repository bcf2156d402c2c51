/*
 * Processes a batch of offline messages. ConversationKeyResolver groups them, and each group is
 * handled in turn. Messages whose msgId already exists in the group user table are skipped.
 * Messages under key "1" are sent one by one to their registered handler. Every other group is
 * converted into one MessageList and posted on EventBus, and it is also persisted through
 * BadgeCountTask when no MessageList subscriber exists yet. Errors in one message are logged and
 * do not stop the rest of the batch.
 */
package app.im.handler;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.solsanix.chat.MyApplication;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.google.gson.Gson;

import app.chat.session.BadgeCountTask;
import app.chat.session.SessionManager;
import app.im.message.MessageList;
import app.util2.ListGrouping;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * 单聊群聊都会用到
 * 组装数据源groupMap（分会话id 聊天数据集合）,按会话发起事件通知
 * <p>
 * 单条消息处理出错时只记录日志，不影响离线列表中其余消息的处理
 */
public class OfflineMessageHandler extends MessageHandler {


    /**
     * Sets the offline flag to 0 before handing the message on, so the target handler copies that
     * value into its own ContentMessage.
     */
    private void dispatch(AppMessage message) {
        message.setOffLineMessage(0);
        //传入当前message的cmd获取当前handler
        MessageCallback callBack = HandlerRegistry.getHandler(message.getCmd());
        if (callBack != null) {
            callBack.onMessage(message);
        } else {
            Timber.e("未找到消息处理handler，msgType=" + message.getCmd());
        }
    }

    /**
     * Picks a converter by command type. 101, 401 and 102 use the relay conversion, with the
     * sender as session. 201 and 202 use the chat conversion, with the group as session. 11 uses
     * the system conversion, where seq falls back to msgId.
     */
    private ContentMessage buildContent(AppMessage message) {
        ContentMessage content;
        if (message.getCmd() == MessageType.CMD_SINGLE_CHAT_101.getType() ||
                message.getCmd() == MessageType.CMD_STRANGER_CHAT_401.getType() ||
                message.getCmd() == MessageType.CMD_SINGLE_SYSTEM_102.getType()) {
            content = ContentMessageConverter.toRelayContent(message);
        } else if (message.getCmd() == MessageType.CMD_GROUP_CHAT_201.getType() ||
                message.getCmd() == MessageType.CMD_GROUP_CHAT_SYSTEM_202.getType()) {
            content = ContentMessageConverter.toChatContent(message);
        } else if (message.getCmd() == MessageType.CMD_SYSTEM_INFORM_11.getType()) {
            content = ContentMessageConverter.toSystemContent(message);
        } else {
            content = ContentMessageConverter.toRelayContent(message);
        }
        return content;
    }

    /**
     * 处理离线消息列表
     */
    @Override
    public void handle(AppMessage message) {
        Timber.i("[长连接]离线消息处理");
        try {
            // Example: a list holding two 101 messages from A and one 107 gives key A with two
            // messages and key "1" with one. The 107 message is dispatched to VideoCallHandler,
            // and A's two messages become one MessageList event.
            Map<String/*消息源*/, List<AppMessage>> groupMap = ListGrouping.groupBy(message.getMsgList(), new ConversationKeyResolver(this));
            for (String _groupNo : groupMap.keySet()) {
                //用于发起event通知的消息集合
                MessageList msgList = new MessageList();
                for (int i = 0; i < groupMap.get(_groupNo).size(); i++) {
                    AppMessage msg = groupMap.get(_groupNo).get(i);
                    Timber.i("消息mis=%s", msg.getMsgId());
                    try {
                        // Deduplication runs only when msgId is non-null, so a message without an
                        // id is always processed.
                        if (msg.getMsgId() != null && UserDatabase.getInstance().getGroupUserDao().findByMsgId(msg.getMsgId()) != null) {
                            Timber.d("[长连接去重][查数据库发现重复存在] 新消息 =%s", new Gson().toJson(msg));
                            continue;
                        } else {
                            // key为"1"的消息交给对应的handler单独处理
                            if (StringUtils.isEqual("1", _groupNo)) {
                                dispatch(msg);
                            } else {
                                // The list is created lazily, so a null list after the loop means
                                // nothing in this group was converted and no event is posted.
                                if (msgList.getMessages() == null) {
                                    msgList.setMessages(new ArrayList<ContentMessage>());
                                }
                                msgList.getMessages().add(buildContent(msg));
                            }
                        }
                    } catch (Exception e) {
                        Timber.e("[长连接]消息处理出错，reason=%s ###message =%s", e.getMessage(), new Gson().toJson(msg));
                        e.printStackTrace();
                    }
                }
                if (!(msgList.getMessages() == null)) {
                    // Before the Conversation tab listens (at login) the page is stored here, as the tab stores it.
                    if (!EventBus.getDefault().hasSubscriberForEvent(MessageList.class)) {
                        // The session load with blockingGet and the badge task both run inside the
                        // callable on Schedulers.single(), off the calling thread. The post below
                        // does not wait for this work.
                        Observable.fromCallable(() -> new BadgeCountTask(new SessionManager(MyApplication.getInstance()).setPersistMode(0), msgList,
                                UserDatabase.getInstance().getConditionActionDao().loadSessions(CommonEntity.getInstance().getUser().getId()).blockingGet()).call())
                                .subscribeOn(Schedulers.single()).subscribe();
                    }
                    EventBus.getDefault().post(msgList);
                }

            }
        } catch (Exception e) {
            // A failure outside the per-message try, such as during grouping, abandons all groups
            // not yet handled.
            Timber.e("[长连接]消息处理出错，reason=%s ###message =%s", e.getMessage(), message);
        }
    }

}
