/*
 * Loads, as a Callable, the users that UserListActivity lists from the local database, choosing
 * the query by the activity's listType and then dropping the signed-in user's own entry from the
 * result.
 */
package app.friend.listener;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.mvp.ui.activity.friend.UserListActivity;

import app.util2.StringUtils;

import java.util.List;
import java.util.concurrent.Callable;

public class FriendListLoader implements Callable<List<FriendEntity>> {

    public final UserListActivity activity;

    public FriendListLoader(UserListActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<FriendEntity> call() throws Exception {
        List<FriendEntity> list;
        // For group_ait the friend-details DAO is queried with the activity's aitData; every other
        // list type gets the signed-in user's contacts whose status equals
        // FriendStatusEnum.friend.
        if (activity.listType == UserListActivity.UserListType.group_ait) {
            list = UserDatabase.getInstance().getFriendDetailsDao().queryFriendList(CommonEntity.getInstance().getUser().getId(),
                    activity.aitData);
        } else {
            list = UserDatabase.getInstance().getUserDao().queryFriendsByStatus(CommonEntity.getInstance().getUser().getId(),
                    CommonEntity.getInstance().getUserNo(),
                    FriendStatusEnum.friend.getStatus());
        }
        // leave the current user out of the list
        for (int i = 0; i < list.size(); i++) {
            if (StringUtils.isEqual(list.get(i).getUserNo(), CommonEntity.getInstance().getUserNo())) {
                list.remove(i);
                // The loop stops after the first match, so at most one entry for the current user
                // is removed, and breaking right after remove(i) avoids reading past the shifted
                // indexes.
                break;
            }
        }
        return list;
    }
}
