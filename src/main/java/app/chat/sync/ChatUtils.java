/*
 * Static helpers for a chat client. They format times for message lists, build outgoing protocol
 * messages (card, push-channel config) and local ContentMessage records, turn message content into
 * preview text, and raise throttled sound, vibration and per-session system notifications. Session
 * settings travel both ways through the same ChatOptions fields: applySessionChanges copies server
 * details into a SessionEntity and records each changed value in an option field, and
 * applySessionUpdate writes option fields back onto an entity. Session work (saveSession,
 * updateSessionAsync, loadSessionAsync) runs on RxJava's shared Schedulers.single(), so those
 * tasks execute one at a time in submission order. Most helpers read the logged-in user and
 * connection state from the CommonEntity singleton.
 */
package app.chat.sync;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ContentGsonMessage;
import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.GroupUserDetailsEntity;
import com.nordelor.common.entity.PushEntity;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.nordelor.common.enums.SessionStatusEnum;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.NoticationMessagea;
import com.solsanix.chat.entity.UserCardEntity;
import com.solsanix.chat.mvp.ui.activity.MainActivity;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.bean.MessageType;
import com.google.gson.Gson;

import app.util2.CommonUtils;
import app.util2.SpUtil;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.chat.input.SoundPlayer;
import app.chat.input.VibratorHelper;
import app.im.message.ChatOptions;
import app.im.client.MessageDispatcher;
import app.push.PushConfig;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;

public class ChatUtils {
    /**
     * Package name passed to Intent.setPackage in openMarket, so the market link is handled only
     * by that store app.
     */
    public static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";
    /**
     * Time of the last sound or vibration fired by refreshIfDue. It starts at class-load time, so
     * calls within two seconds of first use do nothing.
     */
    public static long lastActionTime = System.currentTimeMillis();


    /**
     * 格式化时间
     *
     * @param date   时间
     * @param format 格式
     */
    public static String formatDate(Date date, String format) {
        // Returned when the pattern is invalid or formatting throws, for example on a null date,
        // so callers get an empty string instead of an exception.
        String result = "";
        try {
            // A new instance per call avoids sharing a SimpleDateFormat, which is not thread-safe,
            // between threads.
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            sdf.setTimeZone(TimeZone.getDefault());//时区
            return sdf.format(date);
        } catch (Exception ex) {
            return result;
        }
    }

    /**
     * 清空userData 数据
     */
    public static void clearUserData() {
        // Runs on the caller's thread and clears each DAO's table in turn.
        UserDatabase.getInstance().getConditionActionDao().clear();
        UserDatabase.getInstance().getGroupUserDao().clear();
        UserDatabase.getInstance().getUserDao().clear();
        UserDatabase.getInstance().getFriendDetailsDao().clear();
        UserDatabase.getInstance().getMessageDao().clear();
    }


    /**
     * 同步个人信息
     */
    @SuppressLint("CheckResult")
    public static void syncUser() {
        // Captures the current user at call time and hands it to UserInsertConsumer on a fresh
        // thread; the Disposable is discarded, hence the CheckResult suppression.
        Observable.just(CommonEntity.getInstance().getUser())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new UserInsertConsumer());
    }

    /**
     * 获取格式化时间
     *
     * @param context  用于读取文字资源
     * @param showHour 是否包含小时
     */
    public static String formatTimeAuto(Context context, Date date, boolean showHour) {
        // Stays empty if anything below throws; the error is only printed to stderr.
        String result = "";
        try {
            // Calendar fields of now and of the given date are both read in the default time zone
            // and compared field by field.
            Calendar calCurrent = new GregorianCalendar();
            calCurrent.setTime(new Date());
            int yearCurrent = calCurrent.get(Calendar.YEAR);
            //月份：0=一月~11=十二月，获取显示月份时记得+1
            int monthCurrent = calCurrent.get(Calendar.MONTH) + 1;
            int dayCurrent = calCurrent.get(Calendar.DATE);

            Calendar cal = new GregorianCalendar();
            cal.setTime(date);
            int year = cal.get(Calendar.YEAR);
            //月份：0=一月~11=十二月，获取显示月份时记得+1
            int month = cal.get(Calendar.MONTH) + 1;
            int day = cal.get(Calendar.DATE);

            // The suffix is used only for the yesterday, weekday and full-date results; the today
            // branch prints HH:mm on its own regardless of showHour.
            String strTime = showHour ? " " + formatDate(date, "HH:mm") : "";
            if (yearCurrent == year) {
                //与当前时间相差的毫秒数
                long intervalMill = (calCurrent.getTimeInMillis() - cal.getTimeInMillis());
                // Today: a date 45000 ms old shows the "now" string, and one 90000 ms old shows
                // its HH:mm.
                if (monthCurrent == month && dayCurrent == day) {
                    //今天
                    result = (intervalMill < 60000) ? context.getString(R.string.now) : formatDate(date, "HH:mm");
                } else {
                    //昨天
                    Calendar calTemp = new GregorianCalendar();
                    // calTemp is now minus one day; its month and day are matched against the
                    // date's month and day below.
                    calTemp.add(Calendar.DATE, -1);
                    Calendar calTemp2 = new GregorianCalendar();
                    calTemp2.add(Calendar.DATE, -2);
                    //是否是昨天
                    if (month == (calTemp.get(Calendar.MONTH) + 1) && day == calTemp.get(Calendar.DATE))
                        result = context.getString(R.string.yesterday) + strTime;
                    else {
                        // Whole hours, truncated: 50 h 59 min gives 50, which is under 168 (seven
                        // days), so the weekday name is used.
                        long hour = intervalMill / (1000 * 60 * 60);
                        if (hour < 168) {
                            String[] weekDays = {context.getString(R.string.sunday), context.getString(R.string.monday), context.getString(R.string.tuesday), context.getString(R.string.wednesday), context.getString(R.string.thursday), context.getString(R.string.friday), context.getString(R.string.saturday)};
                            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting one
                            // indexes weekDays, which starts with Sunday.
                            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK) - 1;
                            result = weekDays[dayOfWeek] + strTime;
                        } else {
                            // Same year but a week or more old: the full date, with month and day
                            // not zero-padded.
                            String dateStr = formatDate(date, "yyyy/M/d");
                            result = dateStr + strTime;
                        }
                    }
                }
            } else {
                // Any date in another year shows the full date, even one only a day earlier across
                // the year boundary, because the yesterday check sits inside the same-year branch.
                String dateStr = formatDate(date, "yyyy/M/d");
                result = dateStr + strTime;
            }
            return result;
        } catch (Exception e) {
            System.err.println("【DEBUG-getTimeStringAutoShort】计算出错：" + e.getMessage() + " 【NO】");
        }
        return result;
    }

    /**
     * 发送名片消息
     *
     * @param message 名片信息
     */
    public static AppMessage toSendCardMessage(ContentMessage message) {
        // Builds the outgoing card command for the session that the given chat message belongs to.
        // It sets command, sequence, sender, target and card owner, and no content body.
        AppMessage jsonMessage = new AppMessage();
        jsonMessage.setSeq(CommonUtils.randomUuid());
        // Only single-chat command 101 maps to single card command 110; every other command maps
        // to group card command 211.
        if (message.getCmd() == MessageType.CMD_SINGLE_CHAT_101.getType()) {
            jsonMessage.setCmd(MessageType.CMD_SINGLE_SEND_CARD_110.getType());
            jsonMessage.setObjectType(MessageType.CMD_SINGLE_SEND_CARD_110.getObjectType());
        } else {
            jsonMessage.setCmd(MessageType.CMD_GROUP_SEND_CARD_211.getType());
            jsonMessage.setObjectType(MessageType.CMD_GROUP_SEND_CARD_211.getObjectType());
        }

        jsonMessage.setSendDate(System.currentTimeMillis());
        jsonMessage.setUserNo(CommonEntity.getInstance().getUserNo());
        jsonMessage.setObjectNo(message.getSessionNo());

        // The card owner's user number comes from parsing the message content as a UserCardEntity.
        UserCardEntity cardEntity = message.getGsonContent(UserCardEntity.class);
        jsonMessage.setFriendNo(cardEntity.getUserNo());
        return jsonMessage;
    }

    /**
     * 在单线程中执行会话更新任务
     *
     * @param session 数据库当前会话
     * @param details 会话详情
     */
    public static Observable<Boolean> updateSessionAsync(SessionEntity session, ChatDetailsEntity details) {
        // GroupMemberSyncTask is the Callable. Nothing runs until the returned Observable is
        // subscribed; it then runs on the shared single-thread scheduler, queued behind any
        // pending saveSession or loadSessionAsync work.
        final GroupMemberSyncTask syncIntent = new GroupMemberSyncTask(session, details);
        return Observable.fromCallable(syncIntent)
                .subscribeOn(Schedulers.single());
    }

    /**
     * 上报推送通道id
     */
    public static void reportPushChannel(Context context, String pushClientId) {
        // Reporting requires a completed sign-in handshake on the long connection. Before that,
        // the call only logs and returns, so it has to be repeated after the handshake.
        if (CommonEntity.getInstance().getNettyStatus() != NettyConnectStatusEnum.connect_sign_success.ordinal()) {
            timber.log.Timber.d("长连接暂未握手成功");
            return;
        }
        // A null argument falls back to the id held by PushConfig; if that id is empty too, the
        // report stops below.
        pushClientId = pushClientId == null ? PushConfig.getPushClientId() : pushClientId;
        String pushName = PushConfig.getPushName();
        PushEntity params = CommonEntity.getInstance().getPushEntity();
        if (StringUtils.isEmpty(pushClientId)) {
            timber.log.Timber.w("推送渠道id为空:%s", pushClientId);
            return;
        } else {
            //当正确参数 如果已经发送则不需要继续发送
            if (params != null) {
                // Skips the send when the stored entity is already marked sent (status true) for
                // the same client id and push name.
                if (params.isStatus()
                        && StringUtils.isEqual(pushClientId, params.getClientId())
                        && StringUtils.isEqual(params.getPushName(), pushName)) {
                    timber.log.Timber.d("已经发送过通道配置,不需要继续发送");
                    return;
                }
            }
        }
        // First report: send the config, then record it with status false in CommonEntity and in
        // SharedPreferences under key "push" as JSON.
        if (params == null) {
            buildApnsConfigMessage(pushClientId, pushName);

            params = new PushEntity(pushName, pushClientId, false);
            timber.log.Timber.d("push参数:%s", params);
            CommonEntity.getInstance().setPushEntity(params);
            SpUtil.put(context, "push", new Gson().toJson(params));
        } else {
            CommonEntity.getInstance().setPushEntity(params);
            timber.log.Timber.d("push参数:%s", params);
            // Stored but not yet marked sent: resend and update id and name on the in-memory
            // entity; the preferences copy is not rewritten in this branch.
            if (!params.isStatus()) {
                buildApnsConfigMessage(pushClientId, pushName);
                params.setClientId(pushClientId);
                params.setPushName(pushName);
            } else {
                //发送后如果id变化则需要重新发送
                boolean sendFlag = !StringUtils.isEqual(pushClientId, params.getClientId());
                if (sendFlag) {
                    buildApnsConfigMessage(pushClientId, pushName);
                    params.setStatus(false);
                    params.setPushName(pushName);
                    params.setClientId(pushClientId);
                    SpUtil.put(context, "push", new Gson().toJson(params));
                }
            }
        }
    }


    /**
     * 消息类型转换为会话状态
     */
    public static int toSessionStatus(int type) {
        // Commands 205 (kicked out), 206 (mute all on) and 207 (mute all off) map to
        // SessionStatusEnum ordinals; any other command gives -1.
        MessageType messageType = MessageType.getMessageType(type);
        switch (messageType) {
            case CMD_MEMBER_KICK_OUT_205://被踢
                return SessionStatusEnum.kill_out.ordinal();
            case CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206://全群禁言
                return SessionStatusEnum.no_talk.ordinal();
            case CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207://取消禁言
                return SessionStatusEnum.common.ordinal();
            default:
                return -1;
        }
    }

    /**
     * 消息预览文字
     */
    public static String getMessagePreview(ContentMessage contentMessage) {
        //消息内容
        String bodyStr = "";
        // Resource strings are read through the application context, so no Activity is needed.
        Context context = MyApplication.getInstance().getApplicationContext();
        // Media, card and share types become fixed localized labels, GSON content is parsed and
        // its msg field used, and any other type, such as plain text, shows the raw content.
        MessageContentType contentType = MessageContentType.getMsgContentType(contentMessage.getContentType());
        switch (contentType) {
            case CARD:
                bodyStr = context.getString(R.string._name_card_);
                break;
            case RCV_VOICE:
                bodyStr = context.getString(R.string._voice_chat_);
                break;
            case RCV_VIDEO:
                bodyStr = context.getString(R.string._video_chat_);
                break;
            case FILE:
                bodyStr = context.getString(R.string._file_);
                break;
            case IMAGE:
                bodyStr = context.getString(R.string._photo_);
                break;
            case VIDEO:
                bodyStr = context.getString(R.string._video_);
                break;
            case VOICE:
                bodyStr = context.getString(R.string._voice_);
                break;
            case GSON:
                ContentGsonMessage gsonMessage = contentMessage.getGsonContent(ContentGsonMessage.class);
                bodyStr = gsonMessage.getMsg();
                break;
            case SHARE_CONDITION:
                bodyStr = context.getString(R.string.share_condition);
                break;
            case SHARE_COMMODITY:
                bodyStr = context.getString(R.string.share_commodity);
                break;
            case SHARE_VIDEO:
                bodyStr = context.getString(R.string.share_video);
                break;
            default:
                bodyStr = contentMessage.getContent();
                break;
        }
        //群消息前加上发送者名称
        MessageType messageType = MessageType.getMessageType(contentMessage.getCmd());
        // Group-related commands get the sender name prefixed: sender N with an image becomes "N:"
        // followed by the photo label. A null name, or any other command such as single chat,
        // keeps the bare body.
        switch (messageType) {
            case CMD_MEMBER_KICK_OUT_205://被踢
            case CMD_GROUP_MEMBER_MUTE_ALL_OPEN_206://全群禁言
            case CMD_GROUP_MEMBER_MUTE_ALL_CLOSE_207://取消禁言
            case CMD_GROUP_CHAT_201://群聊
            case CMD_GROUP_CHAT_SYSTEM_202://群系统
            case CMD_GROUP_CANCEL_MSG_203:
            case CMD_GROUP_INVITE_NEED_CONFIRM_204://群邀请需确认
            case CMD_GROUP_AT_208://群@人交互
            case GROUP_RELAY_MESSAGE_209:
            case GROUP_RELAY_MESSAGE_ME_210:
            case CMD_GROUP_SEND_CARD_211:
            case CMD_GROUP_TOP_ALLOW_212:
            case CMD_GROUP_TOP_NO_ALLOW_213:
                if (contentMessage.getName() != null) {
                    bodyStr = String.format("%s:%s", contentMessage.getName(), bodyStr);
                }
                break;
        }
        return bodyStr;
    }


    /**
     * 距上次超过2秒才触发震动和提示音
     */
    public static void refreshIfDue(boolean playSound, boolean vibrator) {
        // The timestamp moves only when an action fires. With lastActionTime 10000, a call at
        // 12000 (difference 2000) is skipped, while one at 12001 fires and sets lastActionTime to
        // 12001.
        long current = System.currentTimeMillis();
        if (current - lastActionTime <= 2000) {
            return;
        }
        lastActionTime = current;

        // Even with both flags false, the call uses up the two-second window, because
        // lastActionTime was already updated above.
        if (vibrator) VibratorHelper.getInstance().vibrate();
        if (playSound) SoundPlayer.getInstance().playMessageSound();
    }


    /**
     * 保存会话
     */
    @SuppressLint("CheckResult")
    public static void saveSession(SessionEntity entity) {
        //保存到数据库
        Observable.just(entity)
                .subscribeOn(Schedulers.single())
                .subscribe(new SessionInsertConsumer());
    }

    /**
     * 构建只含单个id的请求数据
     */
    public static ChatOptions buildDeleteRequest(String uid) {
        // With a null uid, the returned options carry no tags list at all rather than an empty
        // one.
        ChatOptions data = new ChatOptions();
        if (uid != null) {
            List<String> list = new ArrayList<>();
            list.add(uid);
            data.setTags(list);
        }
        return data;
    }

    /**
     * 构建消息本地数据
     */
    //接受到名片消息
    public static ContentMessage toCardMessage(AppMessage message, FriendEntity friendInfo, String sessionNo) {
        // Turns a received card command into a local chat record. The card JSON is built from
        // friendInfo, not from fields of the incoming message.
        ContentMessage messageEntity = new ContentMessage();
        //名片内容
        UserCardEntity cardEntity = new UserCardEntity();
        //名字
        cardEntity.setNickName(friendInfo.getNickName());
        //头像
        cardEntity.setProfilePic(friendInfo.getHeadpicImg());
        //用户编号
        cardEntity.setUserNo(friendInfo.getUserNo());

        //当前用户id
        messageEntity.setUid(CommonEntity.getInstance().getUser().getId());
        messageEntity.setSeq(message.getSeq());
        // Card command 110 is stored as a single-chat (101) message and any other command as group
        // chat (201), so the card sits in the ordinary chat stream with content type CARD.
        if (message.getCmd().intValue() == MessageType.CMD_SINGLE_SEND_CARD_110.getType()) {
            messageEntity.setCmd(MessageType.CMD_SINGLE_CHAT_101.getType());
            messageEntity.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
        } else {//群名片
            messageEntity.setCmd(MessageType.CMD_GROUP_CHAT_201.getType());
            messageEntity.setObjectType(MessageType.CMD_GROUP_CHAT_201.getObjectType());
        }
        //发送人
        messageEntity.setFromNo(message.getUserNo());
        messageEntity.setToNo(message.getObjectNo());
        //消息类型
        messageEntity.setContentType(MessageContentType.CARD.getMsgContentType());
        //消息体
        messageEntity.setContent(new Gson().toJson(cardEntity));
        //消息发送时间
        messageEntity.setSendDate(message.getSendDate());

        messageEntity.setStatusReport(MessageStatusEnum.sendingOrPushing.ordinal());
        messageEntity.setSessionNo(sessionNo);
        messageEntity.setSend(true);
        return messageEntity;
    }


    /**
     * 检测会话变化
     */
    @SuppressLint("CheckResult")
    public static ChatOptions applySessionChanges(SessionEntity session, ChatDetailsEntity details) {
        //非私聊或者群聊不需要检测聊天设置
        if (!(session.getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType()
                || session.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType())) {
            // Only single and group chat sessions are compared. Any other session returns null,
            // the same value that means no change.
            timber.log.Timber.d("非私聊或者群聊不需要检测聊天设置");
            return null;
        }
        // Each differing field is copied into session, mutating the caller's entity, and its new
        // value is recorded in ChatOptions. The mapping is title = avatar, enabled = top chat,
        // pinned = chat password, visible = mute notify, locked = show alias, subtitle = group
        // name, muted = to mail list, blocked = invitation approval, archived = mute all, hidden =
        // group top, and flagged = member contact forbid.
        boolean hasChanges = false;
        boolean isSingleChat = session.getObjectType() == MessageType.CMD_SINGLE_CHAT_101.getObjectType();
        ChatOptions options = new ChatOptions();
        // Name and type identify the session to whoever applies these options.
        options.setName(session.getSessionNo());
        options.setType(session.getObjectType());
        //头像
        if (!StringUtils.isEqual(session.getSessionImg(), details.getProfilePic())) {
            session.setSessionImg(details.getProfilePic());
            hasChanges = true;

            options.setTitle(details.getProfilePic());
        }
        if (session.isTopChat() != details.isTopChat()) {
            session.setTopChat(details.isTopChat());
            hasChanges = true;

            options.setEnabled(details.isTopChat());
        }
        if (session.isChatPwdSwitch() != details.isChatPwdSwitch()) {
            session.setChatPwdSwitch(details.isChatPwdSwitch());
            hasChanges = true;

            options.setPinned(details.isChatPwdSwitch());
        }
        //群聊更新
        if (!isSingleChat) {
            if (session.isMuteNotify() != details.isMuteNotify()) {
                session.setMuteNotify(details.isMuteNotify());
                hasChanges = true;

                options.setVisible(details.isMuteNotify());
            }
            //显示昵称
            if (session.isShowAlias() != details.isShowAlias()) {
                session.setShowAlias(details.isShowAlias());

                hasChanges = true;
                options.setLocked(details.isShowAlias());
            }
            //群名称
            if (details.getGroupName() != null) {
                if (!StringUtils.isEqual(session.getSessionName(), details.getGroupName())) {
                    hasChanges = true;
                    session.setSessionName(details.getGroupName());

                    options.setSubtitle(details.getGroupName());
                }
            }
            if (session.isToMailList() != details.isToMailList()) {
                session.setToMailList(details.isToMailList());
                hasChanges = true;

                options.setMuted(details.isToMailList());
            }
            //群邀请需要确认
            if (session.isInvitationApproval() != details.isInvitationApproval()) {
                session.setInvitationApproval(details.isInvitationApproval());
                hasChanges = true;

                options.setBlocked(details.isInvitationApproval());
            }
            //全群禁言
            if (session.isMuteAll() != details.isMuteAll()) {
                session.setMuteAll(details.isMuteAll());

                hasChanges = true;
                options.setArchived(details.isMuteAll());
            }
            //当前用户不在群成员中即视为已被移出群
            boolean flag = true;
            for (FriendEntity friendEntity : details.getGroupUserList()) {
                if (flag && StringUtils.isEqual(friendEntity.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                    flag = false;
                }
            }
            // A kick-out change counts toward hasChanges but sets no option field, so the returned
            // options do not carry it.
            if (session.isKickOut() != flag) {
                session.setKickOut(flag);

                hasChanges = true;
            }
            //群置顶
            if (session.isGroupTopChat() != details.isGroupTopChat()) {
                session.setGroupTopChat(details.isGroupTopChat());
                hasChanges = true;

                options.setHidden(details.isGroupTopChat());
            }
            //群成员禁用通讯录
            if (session.isMemberContactForbid() != details.isMemberContactForbid()) {
                session.setMemberContactForbid(details.isMemberContactForbid());
                hasChanges = true;

                options.setFlagged(details.isMemberContactForbid());
            }

            //群公告
            if (details.getGroupNotice() != null) {
                StringUtils.isEqual(session.getGroupNotice(), details.getGroupNotice());
            }
        }
        // null when nothing differed; otherwise the options returned describe changes already
        // applied to session.
        return hasChanges ? options : null;
    }

    /**
     * Writes each non-null ChatOptions field onto the entity when it differs, using the
     * applySessionChanges mapping plus label = alias, note = group notice and starred = kicked
     * out. Returns whether any field changed.
     */
    public static boolean applySessionUpdate(SessionEntity entity, ChatOptions options) {
        boolean hasChanges = false;
        // A null field means the setting is not part of this update; the null checks also keep the
        // Boolean comparisons below from unboxing null.
        if (options.getVisible() != null) {
            if (entity.isMuteNotify() != options.getVisible()) {
                entity.setMuteNotify(options.getVisible());
                hasChanges = true;
            }
        }

        if (options.getTitle() != null) {
            if (!StringUtils.isEqual(entity.getSessionImg(), options.getTitle())) {
                entity.setSessionImg(options.getTitle());
                hasChanges = true;
            }
        }

        if (options.getSubtitle() != null) {
            if (!StringUtils.isEqual(entity.getSessionName(), options.getSubtitle())) {
                entity.setSessionName(options.getSubtitle());
                hasChanges = true;
            }
        }

        //群别名
        if (options.getLabel() != null) {
            if (!StringUtils.isEqual(entity.getAlias(), options.getLabel())) {
                entity.setAlias(options.getLabel());
                hasChanges = true;
            }
        }

        //单聊置顶
        if (options.getEnabled() != null) {
            // Comparing a Boolean with a boolean unboxes it, so this compares values, not
            // references.
            if (options.getEnabled() != entity.isTopChat()) {
                entity.setTopChat(options.getEnabled());
                hasChanges = true;
            }
        }

        //聊天开启密码
        if (options.getPinned() != null) {
            if (options.getPinned() != entity.isChatPwdSwitch()) {
                entity.setChatPwdSwitch(options.getPinned());
                hasChanges = true;
            }
        }

        if (options.getLocked() != null) {
            if (options.getLocked() != entity.isShowAlias()) {
                entity.setShowAlias(options.getLocked());
                hasChanges = true;
            }
        }

        if (options.getMuted() != null) {
            if (options.getMuted() != entity.isToMailList()) {
                entity.setToMailList(options.getMuted());
                hasChanges = true;
            }
        }

        //群邀请需要确认
        if (options.getBlocked() != null) {
            if (options.getBlocked() != entity.isInvitationApproval()) {
                entity.setInvitationApproval(options.getBlocked());
                hasChanges = true;
            }
        }

        //全群禁言
        if (options.getArchived() != null) {
            if (options.getArchived() != entity.isMuteAll()) {
                entity.setMuteAll(options.getArchived());
                hasChanges = true;
            }
        }

        //是否已被移出群
        if (options.getStarred() != null) {
            if (options.getStarred() != entity.isKickOut()) {
                entity.setKickOut(options.getStarred());
                hasChanges = true;
            }
        }

        //群置顶
        if (options.getHidden() != null) {
            if (options.getHidden() != entity.isGroupTopChat()) {
                entity.setGroupTopChat(options.getHidden());
                hasChanges = true;
            }
        }

        // 别名
        if (options.getLabel() != null) {
            if (!StringUtils.isEqual(entity.getAlias(), options.getLabel())) {
                entity.setAlias(options.getLabel());
                hasChanges = true;
            }
        }

        //群公告
        if (options.getNote() != null) {
            if (!StringUtils.isEqual(entity.getGroupNotice(), options.getNote())) {
                entity.setGroupNotice(options.getNote());
                hasChanges = true;
            }
        }

        // 成员禁用通讯录
        if (options.getFlagged() != null) {
            if (options.getFlagged() != entity.isMemberContactForbid()) {
                entity.setMemberContactForbid(options.getFlagged());
                hasChanges = true;
            }
        }

        // readOnly set to true forces a true result even when no field differed.
        if (options.getReadOnly() != null && options.getReadOnly()) {
            hasChanges = true;
        }
        return hasChanges;
    }


    /**
     * 群成员-转为好友
     */
    public static List<FriendEntity> toFriendList(List<GroupUserDetailsEntity> groups) {
        // One FriendEntity per member, in list order. The member's show name becomes the nickname;
        // user number, avatar, role and alias are carried over.
        List<FriendEntity> friendList = new ArrayList<>();
        for (GroupUserDetailsEntity detailsEntity : groups) {
            FriendEntity friendEntity = new FriendEntity();
            friendEntity.setUserNo(detailsEntity.getUserNo());
            friendEntity.setNickName(detailsEntity.getShowName());
            friendEntity.setHeadpicImg(detailsEntity.getHeadpicImg());
            friendEntity.setRole(detailsEntity.getRole());
            friendEntity.setAlias(detailsEntity.getAlias());
            friendList.add(friendEntity);
        }
        return friendList;
    }

    /**
     * 两个时间相差多少个五分钟
     */
    public static int fiveMinuteSlotDiff(long time1, long time2) {
        // Integer division truncates toward zero: 599999 ms gives 1 slot, 600000 gives 2, and
        // time1 before time2 gives a negative count, for example -400000 ms gives -1.
        final int msInFiveMinutes = 5 * 60 * 1000;
        final long slots = (time1 - time2) / msInFiveMinutes;
        // Narrowing to int wraps only for differences beyond about 2^31 slots, roughly twenty
        // thousand years.
        return (int) slots;
    }


    /**
     * 上报推送通道配置
     */
    @NonNull
    public static AppMessage buildApnsConfigMessage(String clientId, String pushName) {
        // Builds command 7 and dispatches it immediately through MessageDispatcher with sandbox
        // false. The returned message has already been sent, and reportPushChannel ignores it.
        String seq = CommonUtils.randomUuid();
        AppMessage jsonMessage = new AppMessage();
        jsonMessage.setSeq(seq);
        jsonMessage.setCmd(MessageType.CMD_APNS_CONFIG_7.getType());
        jsonMessage.setSendDate(System.currentTimeMillis());
        jsonMessage.setUserNo(CommonEntity.getInstance().getUserNo());
        jsonMessage.setTypeCode(pushName);
        jsonMessage.setSandbox(false);
        jsonMessage.setClientId(clientId);
        MessageDispatcher.getInstance().sendMsg(jsonMessage);
        return jsonMessage;
    }

    /**
     * 发送消息
     *
     * @param type        消息类型
     * @param contentType 消息内容类型
     * @param messageCode 目标
     * @param messageBody 消息
     */
    public static ContentMessage buildMessage(int type, int contentType, String messageCode, String messageBody) {
        //随机唯一ID
        String messageId = CommonUtils.randomUuid();
        // A fresh outgoing record with a new random seq. Target and session number are both
        // messageCode, and the status starts as error.
        ContentMessage message = new ContentMessage();
        message.setSeq(messageId);
        message.setCmd(type);
        message.setContentType(contentType);
        message.setFromNo(CommonEntity.getInstance().getUserNo());
        message.setToNo(messageCode);
        message.setSessionNo(messageCode);
        message.setUid(CommonEntity.getInstance().getUser().getId());
        message.setSendDate(System.currentTimeMillis());
        message.setStatusReport(MessageStatusEnum.error.ordinal());
        message.setContent(messageBody);
        message.setSend(true);
        return message;
    }


    /**
     * 查询会话
     *
     * @param sessionNo 会话编号
     * @param img       头像
     * @param name      昵称
     */
    @SuppressLint("CheckResult")
    public static Observable<SessionEntity> loadSessionAsync(String sessionNo, String img, String name) {
        // Lazy: SessionCreateTask runs only on subscription, on the shared single scheduler after
        // any queued session work, and its result is delivered on the Android main thread.
        return Observable.fromCallable(new SessionCreateTask(sessionNo, img, name))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * A message of a session whose chat isn't in front: a notification in the channel of its kind,
     * under the id code.hashCode() that cancelNotification cancels; its tap opens MainActivity with
     * that hash as "requestCode", which drops the entry kept here.
     */
    public static void notifyMessage(SessionEntity session, ContentMessage message) {
        Context context = MyApplication.getInstance();
        String code = session.getSessionNo();
        // Group sessions use MESSAGE_CHANNELS[1]; every other object type uses
        // MESSAGE_CHANNELS[0].
        boolean group = session.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType();
        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity to the front with the new
        // intent instead of stacking another instance.
        Intent intent = new Intent(context, MainActivity.class).putExtra("requestCode", code.hashCode())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Preview text is shown only when the user's notify-detail setting is on; otherwise the
        // notification shows only the session name. The hash request code plus FLAG_UPDATE_CURRENT
        // gives each session its own PendingIntent and refreshes its extras.
        Notification notification = new NotificationCompat.Builder(context, MainActivity.MESSAGE_CHANNELS[group ? 1 : 0])
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(session.getSessionName())
                .setContentText(CommonEntity.getInstance().getUser().isNewsNotifyDetail() ? getMessagePreview(message) : null)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, code.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        // Posting with the same hash id replaces an earlier notification for this session instead
        // of adding another.
        MainActivity.notificationMessages.put(code, new NoticationMessagea());
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(code.hashCode(), notification);
    }

    /**
     * 关闭通知
     */
    public static void cancelNotification(Context context, String code) {
        // Cancels by the same hash id notifyMessage posts under, then drops the session's entry
        // from MainActivity's map.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(code.hashCode());
            if (code.hashCode() != 0) {
                if (MainActivity.notificationMessages != null) {
                    MainActivity.notificationMessages.remove(code);
                }
            }
        }
    }

    /**
     * The live tab is left out while the live module has not signed this user in (no live uid).
     */
    public static boolean isLiveHidden() {
        String uid = com.solsanix.chat.mvp.ui.live.AppConfig.getInstance().getUid();
        return uid == null || "-1".equals(uid);
    }

    /**
     * 当前用户是否是指定账号
     */
    public static boolean isAdminAccount() {
        // A null user is never the fixed account; otherwise the account must equal the literal
        // exactly.
        if (CommonEntity.getInstance().getUser() != null) {
            return "10000000000".equals(CommonEntity.getInstance().getUser().getAccount());
        } else {
            return false;
        }
    }

    /**
     * 打开谷歌商店详情页
     */
    public static void openMarket(Context context) {
        // startActivity throws when no activity handles the intent, for example when the store app
        // is absent; the exception is caught and its text shown in a toast.
        try {
            Uri uri = Uri.parse("market://details?id=com.example.chat");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage(GOOGLE_PLAY_PACKAGE);
            // NEW_TASK lets a non-Activity context, such as the application, start the activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.show("打不开谷歌商店_原因:%s", e.toString());
        }
    }



}
