/*
 * Runs the group management screen: four settings switches, owner transfer, the black-list screen
 * and an admin list. initData binds an empty adapter. loadGroupDetails then reads the group, its
 * admins and the current user's role from the local database off the main thread, and fills in the
 * switches, role and list on the main thread. Row taps send a setting change, open
 * SelectUserActivity or open GroupBlackSetActivity. Results from SelectUserActivity add admins or
 * close the screen. Listener and callback classes built with this activity reach its members
 * through the public static helpers.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.ChatDetailsEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.entity.GroupUserDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.adapter.GroupAdminSetAdapter;
import com.google.gson.Gson;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.chat.listener.GroupManageChildClickListener;
import app.chat.listener.GroupManageMemberTypeToken;
import app.chat.listener.GroupManageRemoveAdminCallback;
import app.chat.listener.GroupManageRemoveUserConsumer;
import app.chat.listener.GroupManageSwitchCallback;
import app.chat.sync.ChatUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GroupManageActivity extends BaseActivity {
    public static final String KEY_DATA = "KeyData";

    @BindView(R.id.stv_group_no_talk)
    public SuperTextView mStvGroupNoTalk;
    @BindView(R.id.stv_group_invite_sure)
    public SuperTextView mStvGroupInviteSure;
    @BindView(R.id.stv_member_contact)
    public SuperTextView mStvMemberContact;
    @BindView(R.id.stv_group_owner_change)
    public SuperTextView mStvGroupOwnerChange;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.stv_group_black_list)
    public SuperTextView mStvGroupBlackList;
    @BindView(R.id.stv_group_top_chat)
    public SuperTextView mStvGroupTopChat;

    public String groupNo;
    public GroupAdminSetAdapter adapter;
    public ChatDetailsEntity chatDetails;
    public ChatDetailsActivity.GroupRole role;
    public List<FriendEntity> adminList;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        groupNo = getIntent().getStringExtra(KEY_DATA);

        adminList = new ArrayList<>();
        // role is still null here, so fillAdminList adds no placeholder and the list starts empty.
        // It is filled once loadGroupDetails finishes.
        adapter = new GroupAdminSetAdapter(fillAdminList(adminList), role);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRvContent);

        loadGroupDetails();
    }

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new GroupManageChildClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This matches on the result code. The returned admins arrive as JSON under keyData, are
        // parsed with the type from GroupManageMemberTypeToken, and each gets the group-manager
        // role code. A null Intent returns before result 3 is set.
        if (resultCode == SelectUserActivity.SelectType.addGroupAdmin.ordinal()) {
            if (data == null) return;
            String adminStr = data.getStringExtra("keyData");
            Gson gson = new Gson();
            List<FriendEntity> list = gson.fromJson(adminStr, new GroupManageMemberTypeToken(this).getType());
            for (FriendEntity entity : list) {
                entity.setRole(ChatDetailsActivity.GroupRole.groupManager.getCode());
            }
            setResult(3);
            // For the owner, the last row is the empty placeholder, so new admins go just before
            // it. E.g. 2 admins plus the placeholder give size 3, and insertion is at index 2. For
            // any other role they are appended.
            if (role == ChatDetailsActivity.GroupRole.groupOwner) {
                adapter.addData(adapter.getData().size() - 1, list);
            } else {
                adapter.addData(list);
            }
        } else if (resultCode == SelectUserActivity.SelectType.changGroupOwn.ordinal()) {
            // After an owner transfer this screen reports result 5 and closes.
            setResult(5);
            finish();
        }
    }


    @OnClick({R.id.stv_group_no_talk, R.id.stv_group_black_list, R.id.stv_group_owner_change, R.id.stv_group_invite_sure, R.id.stv_group_top_chat, R.id.stv_member_contact})
    public void onViewClicked(View view) {
        // Every action needs chatDetails, so taps made before loadGroupDetails delivers are
        // ignored.
        if (chatDetails == null) return;
        switch (view.getId()) {
            case R.id.stv_group_owner_change:
                Timber.d("点击群主转让");
                Intent intent = new Intent(mActivity, SelectUserActivity.class);
                // The select ordinal serves as both the keyType extra and the request code.
                intent.putExtra("keyType", SelectUserActivity.SelectType.changGroupOwn.ordinal());
                intent.putExtra("keySession", chatDetails.getGroupNo());
                startActivityForResult(intent, SelectUserActivity.SelectType.changGroupOwn.ordinal());
                break;
            case R.id.stv_group_black_list:
                //跳转到群主黑名单管理页面
                Intent it = new Intent(mActivity, GroupBlackSetActivity.class);
                it.putExtra(GroupBlackSetActivity.KEY_DATA, chatDetails.getGroupNo());
                startActivity(it);
                // Result 6 is set right after the black-list screen is opened, without waiting for
                // it to close.
                setResult(6);
                break;
            case R.id.stv_group_top_chat:
                // Each switch row sends the opposite of the switch's shown state as the string
                // "true" or "false", e.g. a checked top-chat switch sends groupTopChat="false".
                // The switch itself is not changed here.
                updateGroupSetting(chatDetails.getGroupNo(), !mStvGroupTopChat.getSwitchIsChecked() ? "true" : "false", "groupTopChat");
                break;
            case R.id.stv_group_no_talk:
                updateGroupSetting(chatDetails.getGroupNo(), !mStvGroupNoTalk.getSwitchIsChecked() ? "true" : "false", "muteAll");
                break;
            case R.id.stv_group_invite_sure:
                updateGroupSetting(chatDetails.getGroupNo(), !mStvGroupInviteSure.getSwitchIsChecked() ? "true" : "false", "invitationApproval");
                break;
            case R.id.stv_member_contact:
                updateGroupSetting(chatDetails.getGroupNo(), !mStvMemberContact.getSwitchIsChecked() ? "true" : "false", "memberContactForbid");
                break;
        }
    }

    private List<FriendEntity> fillAdminList(List<FriendEntity> entityList) {
        // Always builds a fresh copy into adminList, so the given list is not changed. An empty
        // FriendEntity is appended as the last row only when the role is group owner.
        adminList = new ArrayList<>();
        adminList.addAll(entityList);
        if (role == ChatDetailsActivity.GroupRole.groupOwner) {
            FriendEntity addUser = new FriendEntity();
            adminList.add(addUser);
        }
        return adminList;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @SuppressLint("CheckResult")
    private void loadGroupDetails() {
        Observable.
                fromCallable(() -> {
                    // Runs on the single scheduler thread. It loads the chat details for the
                    // current user id and groupNo, and attaches the admins converted from the
                    // manager rows. It takes the role from the group member whose userNo equals
                    // the current user's; if none matches, the role stays as stored.
                    ChatDetailsEntity details = UserDatabase.getInstance().getConditionActionDao().getChatDetails(CommonEntity.getInstance().getUser().getId(), groupNo);
                    List<GroupUserDetailsEntity> groupUserDetailsEntities = UserDatabase.getInstance().getFriendDetailsDao().
                            getGroupUserDetails(CommonEntity.getInstance().getUser().getId(), groupNo);
                    details.setAdminList(ChatUtils.toFriendList(UserDatabase.getInstance().getFriendDetailsDao().
                            findManagerDetails(CommonEntity.getInstance().getUser().getId(), groupNo)));
                    for (GroupUserDetailsEntity entity : groupUserDetailsEntities) {
                        if (StringUtils.isEqual(entity.getUserNo(), CommonEntity.getInstance().getUserNo())) {
                            details.setRole(entity.getRole());
                            break;
                        }
                    }
                    return details;
                })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(details -> {
                    this.chatDetails = details;
                    applySwitchStates();
                    // role must be set in the field before fillAdminList runs, because
                    // fillAdminList checks it to decide whether to add the placeholder.
                    role = ChatDetailsActivity.GroupRole.fromCode(chatDetails.getRole());
                    adapter.setRole(role);
                    adapter.setNewData(
                            fillAdminList(chatDetails.getAdminList())
                    );
                });
    }

    private void applySwitchStates() {
        // Each switch shows the stored value but is not clickable, so taps reach the row and only
        // onViewClicked sends a change.
        mStvGroupNoTalk.setSwitchIsChecked(chatDetails.isMuteAll());
        mStvGroupNoTalk.setSwitchClickable(false);
        mStvGroupInviteSure.setSwitchIsChecked(chatDetails.isInvitationApproval());
        mStvGroupInviteSure.setSwitchClickable(false);
        mStvMemberContact.setSwitchIsChecked(chatDetails.isMemberContactForbid());
        mStvMemberContact.setSwitchClickable(false);
        mStvGroupTopChat.setSwitchIsChecked(chatDetails.isGroupTopChat());
        mStvGroupTopChat.setSwitchClickable(false);

    }

    /**
     * Static accessors for the listener and callback classes; getActivity and getActivityRef
     * return the same mActivity.
     */
    public static GroupAdminSetAdapter getAdapter(GroupManageActivity instance) {
        return instance.adapter;
    }

    public static Activity getActivity(GroupManageActivity instance) {
        return instance.mActivity;
    }

    public static void addGroupMemberOf(GroupManageActivity instance, String userNo, int postion) {
        instance.addGroupMember(userNo,postion);
    }

    /**
     * Takes the group number from chatDetails, so it needs loadGroupDetails to have finished. It
     * sends groupNo, addUserNo and type "0", and hands the position and userNo to
     * GroupManageRemoveAdminCallback.
     */
    private void addGroupMember(String userNo, int postion) {
        Map<String,Object> params = ApiClient.getInstance().createRequestMap();
        params.put("groupNo", chatDetails.getGroupNo());
        params.put("addUserNo", userNo);
        params.put("type", "0");
        ApiClient.getInstance()
                .request(params, "010506", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(this.bindToLifecycle())
                .subscribe(new GroupManageRemoveAdminCallback(this,postion,userNo)
                        .setContext(mActivity));
    }

    public static String getGroupNo(GroupManageActivity instance) {
        return instance.groupNo;
    }

    public static void submitGroupNoOf(GroupManageActivity instance, String str) {
        instance.submitGroupNo(str);
    }

    @SuppressLint("CheckResult")
    private void submitGroupNo(String str) {
        // The string is emitted on the single scheduler thread. With no observeOn,
        // GroupManageRemoveUserConsumer receives it on that thread, not on the main thread.
        Observable.just(str)
                .subscribeOn(Schedulers.single())
                .subscribe(new GroupManageRemoveUserConsumer(this));
    }

    /**
     * netWorkParams names the setting key and remindSet is its value, so one endpoint serves all
     * four switches. GroupManageSwitchCallback receives the key.
     */
    private void updateGroupSetting(String groupNo, Object remindSet, String netWorkParams) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("groupNo", groupNo);
        params.put(netWorkParams, remindSet);
        ApiClient.getInstance()
                .request(params, "010503", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(this.bindToLifecycle())
                .subscribe(new GroupManageSwitchCallback(this, netWorkParams)
                        .setContext(mActivity));
    }

    public static Activity getActivityRef(GroupManageActivity instance) {
        return instance.mActivity;
    }

    /**
     * Returns null until loadGroupDetails has delivered.
     */
    public static ChatDetailsEntity getChatDetails(GroupManageActivity instance) {
        return instance.chatDetails;
    }

}
