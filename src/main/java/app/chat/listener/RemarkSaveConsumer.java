/*
 * Saves a group alias for the logged-in user and logs the DAO's return value. On each emission it
 * calls updateGroupAlias on the friend-details DAO with the user's id, the activity's chat number,
 * the user number and the remark.
 */
package app.chat.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

public class RemarkSaveConsumer implements Consumer<String> {
    public final ChatDetailsActivity chatActivity;
    public final String remark;

    public RemarkSaveConsumer(ChatDetailsActivity activity, String remark) {
        this.chatActivity = activity;
        this.remark = remark;
    }

    @Override
    public void accept(String value) throws Exception {
        Timber.d("保存新修改群别名%s", UserDatabase.getInstance().getFriendDetailsDao()
                .updateGroupAlias(CommonEntity.getInstance().getUser().getId(), ChatDetailsActivity.getChatNo(chatActivity), CommonEntity.getInstance()
                        .getUserNo(), remark));
    }
}
