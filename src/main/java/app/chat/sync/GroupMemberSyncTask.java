/*
 * Reconciles the stored member list of a group chat with the list in freshly fetched chat details,
 * then applies session-level changes, and returns whether anything changed. For group sessions,
 * members are matched by user number. A member whose display name or role differs is updated. A
 * new member is inserted into the group table, and also into friend details when unknown locally.
 * Changed avatars are written to friend details, and stored members missing from the new list are
 * deleted. Afterwards ChatUtils.applySessionChanges runs for every session type, and a non-null
 * result is tagged and posted on the EventBus. All database work happens synchronously on
 * whichever thread invokes call.
 */
package app.chat.sync;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.GroupUserTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.GroupUserDetailsEntity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.th_im_lib.bean.MessageType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;

import app.im.message.ChatOptions;
import timber.log.Timber;
import app.util2.StringUtils;

public final class GroupMemberSyncTask implements Callable<Boolean> {
    public final SessionEntity session;
    public final ChatDetailsEntity chatDetails;
    public GroupMemberSyncTask(SessionEntity sessionEntity,ChatDetailsEntity chatDetailsEntity){
        this.session=sessionEntity;
        this.chatDetails=chatDetailsEntity;
    }

    @Override
    public Boolean call() throws Exception {
        // Accumulates across both passes and the session step; any single change makes the task
        // return true.
        boolean needUpdate=false;
        //群成员列表
        if (session.getObjectType() == MessageType.CMD_GROUP_CHAT_201.getObjectType()) {
            // The stored list is read once before any writes, so both passes compare against this
            // pre-sync snapshot rather than the rows being changed.
            List<GroupUserDetailsEntity> dbList = UserDatabase.getInstance().getFriendDetailsDao().getGroupMembers(CommonEntity.getInstance().getUser().getId(), session.getSessionNo());
            // A null result is treated as an empty group, so every incoming member becomes an
            // insert and nothing is deleted.
            if (dbList == null) {
                dbList = new ArrayList<>();
            }
            //先新增/修改
            for (FriendEntity gf : chatDetails.getGroupUserList()) {
                //判断群成员昵称或是角色有变化
                boolean findFlag = false;
                for (GroupUserDetailsEntity gd : dbList) {
                    if (gf.getUserNo().equals(gd.getUserNo())) {
                        findFlag = true;
                        // Only display name and role trigger an update here; avatar differences
                        // are handled separately below.
                        if (!StringUtils.isEqual(gf.getShowName(), gd.getShowName()) || gf.getRole() != gd.getRole()) {
                            UserDatabase.getInstance().getFriendDetailsDao().updateGroupMember(CommonEntity.getInstance().getUser().getId(),session.getSessionNo(), gf.getUserNo(), gf.getShowName(), gf.getRole());
                            needUpdate = true;
                        }
                        break;
                    }
                }
                //判断头像信息是否有变化
                FriendDetailsTable dataFriendDetailsTable = UserDatabase.getInstance().getUserDao().getFriendDetails(CommonEntity.getInstance().getUser().getId(), gf.getUserNo());
                //如果是新增群成员
                if (!findFlag) {
                    GroupUserTable groupUserTable = new GroupUserTable();
                    groupUserTable.setUid(CommonEntity.getInstance().getUser().getId());
                    groupUserTable.setGroupNo(session.getSessionNo());
                    groupUserTable.setUserNo(gf.getUserNo());
                    groupUserTable.setRole(gf.getRole());
                    groupUserTable.setGroupNickName(gf.getShowName());
                    UserDatabase.getInstance().getFriendDetailsDao().insertGroupUser(groupUserTable);
                    //如果本地没有此用户需要新增
                    if (dataFriendDetailsTable == null) {
                        // Friend details are created only for users with no local row; existing
                        // rows are left for the avatar check.
                        dataFriendDetailsTable = new FriendDetailsTable();
                        dataFriendDetailsTable.setUid(CommonEntity.getInstance().getUser().getId());
                        dataFriendDetailsTable.setUserNo(gf.getUserNo());
                        dataFriendDetailsTable.setNickName(gf.getNickName());
                        dataFriendDetailsTable.setHeadpicImg(gf.getHeadpicImg());
                        // Storing the id returned by the insert lets the avatar update below
                        // target this new row, though its avatar already matches, so no update
                        // follows.
                        dataFriendDetailsTable.setId(UserDatabase.getInstance().getUserDao().insertFriendDetails(dataFriendDetailsTable));
                    }
                    needUpdate = true;
                }

                //头像有变化
                if (dataFriendDetailsTable != null && !StringUtils.isEqual(dataFriendDetailsTable.getHeadpicImg(), gf.getHeadpicImg())) {
                    // Avatar changes are written for both existing and new members but do not set
                    // needUpdate.
                    dataFriendDetailsTable.setHeadpicImg(gf.getHeadpicImg());
                    UserDatabase.getInstance().getUserDao().updateFriendDetails(dataFriendDetailsTable);
                }
            }
            //删除本地存在、新列表中不存在的群成员
            for (GroupUserDetailsEntity gd : dbList) {
                // Second pass: a stored member with no matching user number in the incoming list
                // is removed.
                boolean findFlag = false;
                for (FriendEntity gf : chatDetails.getGroupUserList()) {
                    if (StringUtils.isEqual(gd.getUserNo(), gf.getUserNo())) {
                        findFlag = true;
                        break;
                    }
                }
                if (!findFlag) {
                    Timber.d("删除多余的群成员");
                    // Uses the group number stored on the member row rather than the session
                    // number used elsewhere.
                    UserDatabase.getInstance().getFriendDetailsDao().deleteGroupMember(CommonEntity.getInstance().getUser().getId(),gd.getGroupNo(), gd.getUserNo());
                    needUpdate = true;
                }
            }
        }
        // Runs for all session types, not only groups; null means no session change to announce.
        ChatOptions op = ChatUtils.applySessionChanges(session, chatDetails);
        if (op != null) {
            List<String> tags = new ArrayList<>();
            // The option is tagged with the simple class name of MessageActivity before posting.
            tags.add(MessageActivity.class.getSimpleName());
            op.setTags(tags);
            EventBus.getDefault().post(op);
            needUpdate=true;
        }
        return needUpdate;
    }
}
