/*
 * Turns what the input box emits into outgoing chat messages, chosen by content type. Text goes
 * out at once through sendMessageNow. Files become messages stored in the local database and
 * handed to the download or upload helpers with their seq values. Call types open the call screen,
 * and cards are sent straight through the message dispatcher. Each stored message is posted on the
 * EventBus.
 */
package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.BaseMessage;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.solsanix.chat.bean.MessageInfo;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.google.gson.Gson;

import app.im.client.MessageDispatcher;
import app.chat.sync.ChatUtils;
import app.util2.CommonUtils;
import i.o.a.b.live.EmotionDetector;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SendMessageConsumer implements Consumer<MessageInfo> {

    public final ChatSessionPresenter panel;

    public SendMessageConsumer (ChatSessionPresenter panel) {
        this.panel = panel;
    }

    @Override
    public void accept (MessageInfo messageInfo) throws Exception {
        Timber.d("消息框发送消息 %s", messageInfo);
        // The numeric content type is mapped to an enum; types with no case below are ignored.
        switch (MessageContentType.getMsgContentType(messageInfo.getContentType())) {
            case TEXT: {
                ContentMessage emotionMessage =
                        ChatSessionPresenter. newContentMessage(panel, messageInfo.getContentType(), messageInfo.getContent());
                EmotionDetector emotionDetector =  ChatSessionPresenter.getChatView(panel).getEmotionInputDetector();
                // Each part of the check guards the next call, so a missing detector or view skips
                // the @ handling. With no @ keys, the message stays an ordinary text message.
                if (null != emotionDetector && null != emotionDetector.getEmotionView() && emotionDetector.getEmotionView().getAtKeys().size() > 0) {
                    String memberNo = emotionDetector.getEmotionView().getAtKeysJoined();
                    emotionDetector.getEmotionView().reset();

                    // The mentioned members, joined into one string, become the message's target,
                    // and the command becomes the group @ type.
                    emotionMessage.setToNo(memberNo);
                    emotionMessage.setCmd(MessageType.CMD_GROUP_AT_208.getType());
                    Timber.d("存在@的人");
                }

                BaseMessage contentMessage = panel. sendMessageNow(emotionMessage);
                // The id generated by the insert, when non-null, is copied onto the message so the
                // posted object carries it.
                Long genId = UserDatabase.getInstance().getGroupUserDao().insert(contentMessage);
                if (null != genId) {
                    contentMessage.setId(genId);
                }
                // Status is set to sending after the insert and before posting, so subscribers
                // receive a message marked in flight.
                contentMessage.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
                EventBus.getDefault().post(contentMessage);
            }
            break;
            case IMAGE:
            case VOICE:
            case VIDEO:
            case FILE: {
                // A comma in the path means several files were picked at once, and each becomes
                // its own message. For example, a.jpg,b.jpg gives two messages.
                if (messageInfo.getFilepath().contains(",")) {
                    String[] filePaths = messageInfo.getFilepath().split(",");
                    
                    BaseMessage contentMessage = null;
                    List<String> messageIds = new ArrayList<>();
                    for (String filePath : filePaths) {
                        // 格式传递过来，所以这边需要转JSON格式
                        contentMessage =  ChatSessionPresenter. newContentMessage(panel,
                                messageInfo.getContentType(),
                                new Gson().toJson(new FileEntity(filePath)));
                        
                        // Seq values are collected in path order, so the i-th seq belongs to the
                        // i-th file in the later call.
                        messageIds. add(contentMessage.getSeq());

                        Long genId = UserDatabase.getInstance().getGroupUserDao().insert(contentMessage);
                        if (null != genId) {
                            contentMessage.setId(genId);
                        }
                        contentMessage.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
                        EventBus.getDefault().post(contentMessage);
                    }

                    List<String> filePathList = Arrays.asList(filePaths);
                    // The whole batch is handed on in one call, with the IMAGE type and the same
                    // voice time for every path.
                    ChatSessionPresenter. downloadFiles(panel, 
                            filePathList,
                            MessageContentType.IMAGE.getMsgContentType(),
                            Long.valueOf(messageInfo.getVoiceTime()),
                            messageIds);
                } else {
                    BaseMessage contentMessage = null;
                    // A FILE keeps its local path, a name and, when known, its length. Other
                    // single types keep only duration and path.
                    if (messageInfo.getContentType() == MessageContentType.FILE.getMsgContentType()) {
                        FileEntity saveEntity = new FileEntity();
                        saveEntity.setLocalityPath(messageInfo.getFilepath());
                        // The name is the text after the last slash: docs/report.pdf gives
                        // report.pdf, and a path with no slash is used whole.
                        String[] split = messageInfo.getFilepath().split("/");
                        if (null != split) {
                            saveEntity.setName(split[split.length - 1]);
                        }

                        if (null != messageInfo.getLength()) {
                            saveEntity.setLength(messageInfo.getLength());
                        }

                        contentMessage =  ChatSessionPresenter. newContentMessage(panel,
                                messageInfo.getContentType(),
                                new Gson().toJson(saveEntity));
                    } else {
                        contentMessage =  ChatSessionPresenter. newContentMessage(panel,
                                messageInfo.getContentType(),
                                new Gson().toJson(new FileEntity(Long.valueOf(messageInfo.getVoiceTime()), messageInfo.getFilepath())));
                    }

                    Long genId = UserDatabase.getInstance().getGroupUserDao().insert(contentMessage);
                    if (null != genId) {
                        contentMessage.setId(genId);
                    }

                    contentMessage.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
                    
                    // A video goes through downloadSessionFile with its one seq; other single
                    // types use downloadFiles with one-element lists.
                    if (messageInfo.getContentType() == MessageContentType.VIDEO.getMsgContentType()) {
                        ChatSessionPresenter. downloadSessionFile(panel,
                                messageInfo.getFilepath(),
                                messageInfo.getContentType(),
                                Long.valueOf(messageInfo.getVoiceTime()),
                                contentMessage.getSeq());
                    } else {
                        ChatSessionPresenter. downloadFiles(panel, CommonUtils.singletonList(messageInfo.getFilepath()),
                                messageInfo.getContentType(),
                                Long.valueOf(messageInfo.getVoiceTime()),
                                CommonUtils.singletonList(contentMessage.getSeq()));
                    }
                    // Unlike the batch case, this post comes after the transfer has been started.
                    EventBus.getDefault().post(contentMessage);
                }
            }
            break;
            case RCV_VIDEO:
                // Starts the call screen with a random int, which may be negative, and the
                // session's number, name and image.
                panel. startTrtcActivity(messageInfo.getContentType(), new Random().nextInt(),
                         ChatSessionPresenter.getSession(panel). getSessionNo(),  ChatSessionPresenter.getSession(panel). getSessionName(),  ChatSessionPresenter.getSession(panel). getSessionImg(), true);
                Timber.d("点击实时视频");
                break;
            case RCV_VOICE:
                // The voice call follows the same path as the video call; only the content type
                // differs.
                panel. startTrtcActivity(messageInfo.getContentType(), new Random().nextInt(),
                         ChatSessionPresenter.getSession(panel). getSessionNo(),  ChatSessionPresenter.getSession(panel). getSessionName(),  ChatSessionPresenter.getSession(panel). getSessionImg(), true);
                Timber.d("点击实时语音");
                break;

            case CARD:
                // A card with no friend entity is dropped without any message.
                if (null != messageInfo.getFriendEntity()) {
                    AppMessage appMessage = new AppMessage();
                    appMessage.setSeq(CommonUtils.randomUuid());
                    // Single chats send command 110, and every other session type sends 211, each
                    // with its matching object type.
                    if ( ChatSessionPresenter.getSession(panel). getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType()) {
                        appMessage.setCmd(MessageType.CMD_SINGLE_SEND_CARD_110.getType());
                        appMessage.setObjectType(MessageType.CMD_SINGLE_SEND_CARD_110.getObjectType());
                    } else {
                        appMessage.setCmd(MessageType.CMD_GROUP_SEND_CARD_211.getType());
                        appMessage.setObjectType(MessageType.CMD_GROUP_SEND_CARD_211.getObjectType());
                    }
                    appMessage.setSendDate(System.currentTimeMillis());
                    appMessage.setUserNo( CommonEntity.getInstance().getUserNo());
                    appMessage.setObjectNo( ChatSessionPresenter.getSession(panel). getSessionNo());
                    appMessage.setFriendNo(messageInfo.getFriendEntity(). getUserNo());
                    // The card is sent first, then converted with the same seq into a local
                    // message, saved through the presenter and posted.
                    MessageDispatcher.getInstance().sendMsg(appMessage);


                    ContentMessage contentMessage = ChatUtils.toCardMessage(appMessage, messageInfo.getFriendEntity(),
                             ChatSessionPresenter.getSession(panel). getSessionNo());
                    panel. getPresenter().saveMessage(contentMessage);
                    EventBus.getDefault().post(contentMessage);

                }
                break;
            default:
        }
    }
}
