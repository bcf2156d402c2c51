/*
 * Settings and membership for one chat: group number, name and notice, approval and mute flags,
 * alias display, pinning, a chat password switch, admin and member lists, and the viewer's role.
 * getAliasOrName searches groupUserList for the current user, as reported by the CommonEntity
 * singleton, to find the name the group shows for that user.
 */
package com.nordelor.common.entity;

import androidx.room.Ignore;

import app.util2.StringUtils;

import java.util.List;

public class ChatDetailsEntity {
    public String groupNo;
    public String groupName;
    public String groupNotice;
    public boolean invitationApproval;
    public boolean muteAll;
    public boolean toMailList;
    public boolean groupTopChat;
    public boolean memberContactForbid;
    public String alias;
    public boolean chatPwdSwitch;
    public String profilePic;
    public boolean showAlias;
    public boolean muteNotify;
    public boolean topChat;
    @Ignore
    public List<FriendEntity> adminList;
    @Ignore
    public int role;
    @Ignore
    public List<FriendEntity> groupUserList;
    @Ignore
    public int count;
    @Ignore
    public int objectType;

    public int getObjectType() {
        return objectType;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getGroupNo() {
        return groupNo;
    }

    public void setGroupNo(String groupNo) {
        this.groupNo = groupNo;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupNotice() {
        return groupNotice;
    }

    public void setGroupNotice(String groupNotice) {
        this.groupNotice = groupNotice;
    }

    public boolean isInvitationApproval() {
        return invitationApproval;
    }

    public void setInvitationApproval(boolean invitationApproval) {
        this.invitationApproval = invitationApproval;
    }

    public boolean isMuteAll() {
        return muteAll;
    }

    public void setMuteAll(boolean muteAll) {
        this.muteAll = muteAll;
    }

    public boolean isToMailList() {
        return toMailList;
    }

    public void setToMailList(boolean toMailList) {
        this.toMailList = toMailList;
    }

    public boolean isGroupTopChat() {
        return groupTopChat;
    }

    public void setGroupTopChat(boolean groupTopChat) {
        this.groupTopChat = groupTopChat;
    }

    public boolean isMemberContactForbid() {
        return memberContactForbid;
    }

    public void setMemberContactForbid(boolean memberContactForbid) {
        this.memberContactForbid = memberContactForbid;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
    public boolean isChatPwdSwitch() {
        return chatPwdSwitch;
    }

    public void setChatPwdSwitch(boolean chatPwdSwitch) {
        this.chatPwdSwitch = chatPwdSwitch;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public boolean isShowAlias() {
        return showAlias;
    }

    public void setShowAlias(boolean showAlias) {
        this.showAlias = showAlias;
    }

    public boolean isMuteNotify() {
        return muteNotify;
    }

    public void setMuteNotify(boolean muteNotify) {
        this.muteNotify = muteNotify;
    }

    public boolean isTopChat() {
        return topChat;
    }

    public void setTopChat(boolean topChat) {
        this.topChat = topChat;
    }

    public List<FriendEntity> getAdminList() {
        return adminList;
    }

    public void setAdminList(List<FriendEntity> adminList) {
        this.adminList = adminList;
    }

    public List<FriendEntity> getGroupUserList() {
        return groupUserList;
    }

    public void setGroupUserList(List<FriendEntity> groupUserList) {
        this.groupUserList = groupUserList;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    // The current user's name as shown in this group, or the account name if not listed
    public String getAliasOrName(){
        // A null groupUserList skips the search and goes straight to the fallback.
        if(groupUserList != null)
            for(FriendEntity friendEntity : groupUserList){
                // Matching is by user number against CommonEntity.getUserNo(), which prefers the
                // number of the User held there; the first matching member wins, so any later
                // duplicate in the list is never reached.
                if(StringUtils.isEqual(CommonEntity.getInstance().getUserNo(),friendEntity.getUserNo())){
                    // For example, with members u1 and u2 and u2 as the current user, this returns
                    // the second member's getShowName().
                    return friendEntity.getShowName();
                }
            }
        // Reached only when no member matches; as a precondition, CommonEntity must hold a User
        // here, because getName is called on the result of getUser().
        return CommonEntity.getInstance().getUser().getName();
    }
}
