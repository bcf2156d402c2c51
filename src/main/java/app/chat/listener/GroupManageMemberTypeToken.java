/*
 * A Gson type token for List<FriendEntity>, letting Gson turn a JSON array into a typed member
 * list despite generic type erasure.
 */
package app.chat.listener;

import com.nordelor.common.entity.FriendEntity;
import com.solsanix.chat.mvp.ui.activity.chat.GroupManageActivity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GroupManageMemberTypeToken extends TypeToken<List<FriendEntity>> {
    public final GroupManageActivity activity;

    public GroupManageMemberTypeToken(GroupManageActivity activity) {
        this.activity = activity;
    }
}
