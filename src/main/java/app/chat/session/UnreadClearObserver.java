package app.chat.session;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class UnreadClearObserver implements SingleObserver<SessionEntity> {

    public final ChatPresenter presenter;


    public UnreadClearObserver(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(SessionEntity sessionEntity) {
        // Unread is zeroed on the entity before the DAO call so the row written carries 0. Errors
        // are ignored, leaving the stored count as it was.
        sessionEntity.setUnread(0);
        int exeRow = UserDatabase.getInstance().getConditionActionDao().clearUnread(sessionEntity);
        Timber.d("该会话未读消息清除 %s",exeRow);
    }

    @Override
    public void onError(Throwable e) {

    }
}
