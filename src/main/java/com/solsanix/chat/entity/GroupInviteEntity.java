/*
 * Bundles a list of FriendEntity members, one inviting FriendEntity and an int status into a
 * mutable holder with public fields and matching accessors.
 */
package com.solsanix.chat.entity;

import com.nordelor.common.entity.FriendEntity;

import java.util.List;

public class GroupInviteEntity {
    public List<FriendEntity> groupUserList;
    public FriendEntity inviteUser;
    public int status;

    public List<FriendEntity> getGroupUserList() {
        return groupUserList;
    }

    public FriendEntity getInviteUser() {
        return inviteUser;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores the given list reference as is, with no copy and no replacement of null.
     */
    public void setGroupUserList(List<FriendEntity> groupUserList) {
        this.groupUserList = groupUserList;
    }

    public void setInviteUser(FriendEntity inviteUser) {
        this.inviteUser = inviteUser;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
