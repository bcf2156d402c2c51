/*
 * Decides which chat to open for a saved group from a single-session lookup. A found session is
 * opened as it is. On any error it builds a new group-chat session for the current user from the
 * group's number, picture and name. It posts that session on EventBus and opens the chat with it.
 */
package app.friend.listener;

import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.entity.SaveGroupEntity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SessionQueryObserver implements SingleObserver<SessionEntity> {

    public final GroupSaveActivity activity;
    public final SaveGroupEntity group;

    public SessionQueryObserver(GroupSaveActivity activity, SaveGroupEntity group) {
        this.activity = activity;
        this.group = group;
    }

    /**
     * The Disposable is not kept, so the subscription cannot be disposed from here.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(SessionEntity t) {
        // 该会话存在，则跳转到聊天界面
        Timber.d("该会话存在%s,跳转会话", t);
        GroupSaveActivity.openChat(activity, t);
    }

    @Override
    public void onError(Throwable e) {
        // Any error that reaches this method leads to a new session. The throwable is not
        // inspected.
        Timber.d("该会话不存在,并发送会话消息,且跳转会话");
        // 会话不存在，创建会话
        SessionEntity sessionEntity = new SessionEntity();
        sessionEntity.setUid(CommonEntity.getInstance().getUser().getId());
        sessionEntity.setSessionNo(group.getGroupNo());
        sessionEntity.setObjectType(MessageType.CMD_GROUP_CHAT_201.getObjectType());
        sessionEntity.setSessionImg(group.getProfilePic());
        sessionEntity.setSessionName(group.getGroupName());
        // The same object is posted on EventBus and then passed to openChat.
        EventBus.getDefault().post(sessionEntity);
        GroupSaveActivity.openChat(activity, sessionEntity);
    }
}
