/*
 * Builds a new, unsaved session for the given session number and records it as the current read
 * session in the shared CommonEntity. The chat type comes from the local friend record: a missing
 * record or status 0 gives a stranger chat, and any other status gives a single chat. Image and
 * name are taken as passed in, and the last-message text is preset from a string resource.
 */
package app.chat.sync;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.utils.WordUtil;
import com.solsanix.th_im_lib.bean.MessageType;

import java.util.concurrent.Callable;

public final class SessionCreateTask implements Callable<SessionEntity> {
    public final String sessionNo;
    public final String sessionImg;
    public final String sessionName;

    public SessionCreateTask(String sessionNo,String sessionImg,String sessionName){
        this.sessionNo=sessionNo;
        this.sessionImg=sessionImg;
        this.sessionName=sessionName;
    }

    @Override
    public SessionEntity call() throws Exception {
        //查询对方的好友信息
        FriendEntity fet = UserDatabase.getInstance().getUserDao().getFriend(CommonEntity.getInstance().getUser().getId(), sessionNo);
        // Defaults to 0 when no friend record exists, so unknown users always get the stranger
        // type.
        int status = 0;
        if (fet != null) {
            status = fet.getStatus();
        }
        SessionEntity session = new SessionEntity();
        session.setUid(CommonEntity.getInstance().getUser().getId());
        session.setSessionNo(sessionNo);
        session.setLastMessageTime(System.currentTimeMillis());
        // Any non-zero status, not just one particular value, selects single chat.
        if (status == 0) {
            session.setObjectType(MessageType.CMD_STRANGER_CHAT_401.getObjectType());
        } else {
            session.setObjectType(MessageType.CMD_SINGLE_CHAT_101.getObjectType());
        }
        session.setSessionImg(sessionImg);
        session.setSessionName(sessionName);
        session.setLastMessage(WordUtil.getString(R.string.im_live_anchor_msg));
        // Sets the timestamp a second time, overwriting the earlier value with a slightly later
        // time.
        session.setLastMessageTime(System.currentTimeMillis());

        // Side effect on shared state: this session is marked as the read session even though it
        // has not been saved yet.
        CommonEntity.getInstance().setReadSessionNO(session.getSessionNo());
        return session;
    }

}
