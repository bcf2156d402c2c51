package app.chat.session;

import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageStatusEnum;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;

import java.util.Collections;

import app.util2.StringUtils;

/**
 * Hears the publish of a video message (its path, content type, duration and seq): once uploaded,
 * the message gets the video's and the cover's addresses and goes out; a failed upload marks it
 * failed.
 */
public class SessionRefreshListener implements TXUGCPublishTypeDef.ITXVideoPublishListener {
    public final ChatSessionPresenter panel;
    public final String path;
    public final int contentType;
    public final Long duration;
    public final String seq;

    public SessionRefreshListener(ChatSessionPresenter panel, String path, int contentType, Long duration, String seq) {
        this.panel = panel;
        this.path = path;
        this.contentType = contentType;
        this.duration = duration;
        this.seq = seq;
    }

    @Override
    public void onPublishProgress(long uploadBytes, long totalBytes) {
    }

    @Override
    public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result) {
        if (result.retCode == TXUGCPublishTypeDef.PUBLISH_RESULT_OK) {
            ChatSessionPresenter.getSessionLifecycle(panel).updateFileAddresses(panel.messages,
                    Collections.singletonList(new FileEntity(duration, result.videoURL, result.coverURL, path)),
                    contentType, duration, Collections.singletonList(seq));
            return;
        }
        for (int i = panel.messages.size() - 1; i >= 0; i--) {
            ContentMessage message = panel.messages.get(i);
            if (StringUtils.isEqual(message.getSeq(), seq)) {
                message.setStatusReport(MessageStatusEnum.error.ordinal());
                ChatSessionPresenter.getChatView(panel).onRefreshNotifyItemChanged(i);
                break;
            }
        }
    }
}
