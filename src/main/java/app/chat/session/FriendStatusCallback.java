/*
 * Decides what to do with a friend-details reply for one user number. A non-friend gets the
 * add-friend form opened for that user, while an existing friend only gets a toast.
 */
package app.chat.session;

import android.content.Context;
import android.content.Intent;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.SetDataEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;
import com.solsanix.chat.mvp.ui.live.utils.WordUtil;

import app.network.ResponseObserver;
import app.util2.ToastUtils;

public class FriendStatusCallback extends ResponseObserver {

    public final String friendNo;
    public final Context context;
    public final ChatPresenter publisher;

    public FriendStatusCallback (ChatPresenter publisher, String friendNo, Context context) {
        this.publisher = publisher;
        this.friendNo = friendNo;
        this.context = context;
    }

    @Override
    public void onHandleSuccess (Object o) {
        BaseEntity baseEntity = (BaseEntity) o;
        // Null data stops here, with no screen and no toast.
        if (baseEntity.getData() == null) {
            return;
        }

        switch (FriendStatusEnum.getFriendStatus(((FriendDetailsEntity)
                baseEntity.getData()).getStatus())) {
            // no_friend and single_friend fall through to the same add-friend path.
            case no_friend:
            case single_friend:
                // The form is prefilled with a title, a greeting made of a fixed prefix followed
                // by the current user's name, and a hint, and it is typed as add_friend.
                SetDataEntity setDataEntity = new SetDataEntity(
                        WordUtil.getString(R.string.add_friend),
                        WordUtil.getString(R.string.me_is) + CommonEntity.getInstance().getUser().getName(),
                        WordUtil.getString(R.string.send_verification_code_please_wait), SetDataActivity.SetDataType.add_friend);
                // The user number given at construction becomes the target of the request.
                setDataEntity.setUserNo(friendNo);
                Intent intent = new Intent(context, SetDataActivity.class);
                intent.putExtra("keyData", setDataEntity);
                context.startActivity(intent);
                break;
            case friend:
                ToastUtils.show(WordUtil.getString(R.string.is_friend));
                break;
            // Any other status does nothing.
            default:
        }
    }
}
