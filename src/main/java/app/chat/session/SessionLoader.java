package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;

import java.util.concurrent.Callable;

public class SessionLoader implements Callable<SessionEntity> {

    public final ChatPresenter presenter;
    public final String sessionNo;

    public SessionLoader(ChatPresenter presenter, String sessionNo) {
        this.presenter = presenter;
        this.sessionNo = sessionNo;
    }

    @Override
    public SessionEntity call() throws Exception {
        // The query is keyed by both the current user's id and the session number, so it returns
        // only that user's session.
        SessionEntity session = UserDatabase.getInstance().getConditionActionDao()
                .querySession(CommonEntity.getInstance().getUser().getId(), sessionNo);
        return session;
    }
}
