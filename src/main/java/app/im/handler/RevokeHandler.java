/*
 * Copies a revoke message (103, 403 or 203) into a MessageRecord and posts it on EventBus.
 * Subscribers must read the fields by where this method puts them, not by their names.
 */
package app.im.handler;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.th_im_lib.bean.AppMessage;

import app.im.message.MessageRecord;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * 消息撤销处理
 */
public class RevokeHandler extends MessageHandler {


    @Override
    public void handle(AppMessage message) {
        Timber.i("[撤销消息]");
        MessageRecord record = new MessageRecord();
        record.setToNo(record.getToNo());
        record.setGroupNo(record.getGroupNo());
        // fromNickName receives the group number when present, else the sender number.
        record.setFromNickName(message.getGroupNo() != null ? message.getGroupNo() : message.getFromNo());
        record.setMsgType(message.getCmd());
        record.setContentJson(message.getContent());
        record.setContentType(message.getContentType());
        // The record's text holds the sender number, fromNo holds the msgId, msgId holds the seq,
        // and ext holds the message's toNo.
        record.setText(message.getFromNo());
        record.setFromNo(message.getMsgId());
        // Status is copied only when objectType is non-null, so the record's default stays
        // otherwise.
        if (message.getObjectType() != null) {
            record.setStatus(message.getObjectType());
        }
        record.setSendDate(message.getSendDate());
        record.setMsgId(message.getSeq());
        record.setExt(message.getToNo());

        if (message.getContentType() == MessageContentType.GSON.getMsgContentType()) {
            record.getContentMessage();
        }
        EventBus.getDefault().post(record);
    }
}
