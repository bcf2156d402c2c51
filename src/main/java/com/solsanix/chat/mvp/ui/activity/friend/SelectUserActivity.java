/*
 * Lets the user pick friends or group members for one operation, chosen by an int extra: adding or
 * removing chat members, granting group admin, blacklisting, transferring ownership, sending a
 * card, or marking appointed friends. initData reads the group number and the type, sets the
 * toolbar, and calls setupViews. It then fills the shared friends list from a server request
 * handled by SelectUserDataHandler, or from the local user database on a background thread. The
 * confirm actions read selectedFriends and either post comma-joined user numbers through
 * ApiClient, bound to the lifecycle, or update roles in the local database and then finish.
 * Listener classes reach back into the activity through the static pass-throughs at the end.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.adapter.GroupCreateHeadAdapter;
import com.solsanix.chat.mvp.ui.adapter.GroupSelectFriendAdapter;
import com.solsanix.chat.utils.view.IndexBar;

import app.dialog.LoadingDialog;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.decoration.GroupItemDecoration;
import app.friend.listener.FinishActivityAction;
import app.friend.listener.GroupUserDeleteConsumer;
import app.friend.listener.SelectUserAddCallback;
import app.friend.listener.SelectUserBlackListHandler;
import app.friend.listener.SelectUserClickListener;
import app.friend.listener.SelectUserDataHandler;
import app.friend.listener.SelectUserDeleteCallback;
import app.friend.listener.SelectUserItemClickListener;
import app.friend.listener.SelectUserResultHandler;
import app.friend.listener.SelectUserSaveHandler;
import app.friend.listener.SelectUserSearchCallback;
import app.friend.listener.SelectUserSessionConsumer;
import app.friend.listener.SessionLoader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class SelectUserActivity extends BaseActivity {
    @BindView(R.id.rv_head_content)
    public RecyclerView mRvHeadContent;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.indexBar)
    public IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;

    /**
     * One list instance shared by friendAdapter, sectionDecoration and mIndexBar once setupViews
     * runs. loadFriends appends to this same instance so all three see the rows. The appoint
     * branches replace it before setupViews, so they never hold a stale reference.
     */
    public List<FriendEntity> friends;
    /**
     * Created afresh in setupViews, and headAdapter wraps this same instance. Every confirm method
     * reads it, so setupViews must have run first or these calls fail on null.
     */
    public List<FriendEntity> selectedFriends;
    public GroupItemDecoration sectionDecoration;
    public GroupCreateHeadAdapter headAdapter;
    public GroupSelectFriendAdapter friendAdapter;
    public LinearLayoutManager layoutManager;

    /**
     * KEY_SESSION carries the group number, KEY_TYPE the ordinal of a SelectType, and KEY_DATA a
     * parcelable list of friends to preselect in the appoint modes.
     */
    public static final String KEY_SESSION = "keySession";
    public static final String KEY_TYPE = "keyType";
    public static final String KEY_DATA = "keyData";
    public String groupNo;
    public SelectType selectType;
    public String rightButtonText;
    public SessionEntity session;

    /**
     * Built at field initialisation with this activity, and attached to friendAdapter in
     * setupViews.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = new SelectUserItemClickListener(this);

    /**
     * 选择用户类型
     */
    public enum SelectType {
        /**
         * Constant order matters: fromOrdinal decodes KEY_TYPE by position, and
         * requestFriendsByType sends the ordinal to the server as "type". Here temp is 0,
         * addChatUser is 1 and deleteChatUser is 2, so inserting or reordering constants changes
         * both meanings.
         */
        temp, addChatUser, deleteChatUser, addGroupAdmin, addGroupBlackList, changGroupOwn, sendCard,
        appoint_friend_unable,
        appoint_friend_able;

        /**
         * Linear scan over values(). An out-of-range ordinal such as -1 or 42 falls back to temp,
         * and initData has no branch for temp, so nothing is set up.
         */
        public static SelectType fromOrdinal(int ordinal) {
            for (SelectType type : SelectType.values()) {
                if (type.ordinal() == ordinal) {
                    return type;
                }
            }
            return temp;
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_chat_add_delete;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle savedInstanceState) {
        groupNo = getIntent().getStringExtra(KEY_SESSION);
        // When the extra is absent the default 1 decodes to addChatUser.
        selectType = SelectType.fromOrdinal(getIntent().getIntExtra(KEY_TYPE, 1));
        // Default label; branches that need another one overwrite it before setupViews, which
        // reads it when installing the toolbar button.
        rightButtonText = getString(R.string.complete);
        // Each branch gives friends an empty list before setupViews, so the adapters start with a
        // non-null list that the later response fills in.
        if (selectType == SelectType.addChatUser) {
            // 增加聊天用户
            friends = new ArrayList<>();
            setupViews();
            requestFriendsByType(groupNo, selectType);
        } else if (selectType == SelectType.deleteChatUser) {
            // 删除聊天用户
            friends = new ArrayList<>();
            mCustomToolBar.setCenterText(getString(R.string.delete_user));
            rightButtonText = getString(R.string.delete);
            setupViews();
            requestFriendsByType(groupNo, selectType);
        } else if (selectType == SelectType.addGroupAdmin) {
            // 增加群管理员
            friends = new ArrayList<>();
            mCustomToolBar.setCenterText(getString(R.string.group_user));
            rightButtonText = getString(R.string.complete);
            setupViews();
            requestFriendsByType(groupNo, selectType);
        } else if (selectType == SelectType.addGroupBlackList) {
            // 增加黑名单成员
            friends = new ArrayList<>();
            mCustomToolBar.setCenterText(getString(R.string.add_group_black_list));
            rightButtonText = getString(R.string.complete);
            setupViews();
            requestFriendsByType(groupNo, selectType);
        } else if (selectType == SelectType.changGroupOwn) {
            // 转让群拥有者
            friends = new ArrayList<>();
            mCustomToolBar.setCenterText(getString(R.string.select_new_group_owner));
            // Single-pick modes hide the right toolbar text. setShowCheckBox is called after
            // setupViews because friendAdapter is only created there.
            rightButtonText = "";
            setupViews();
            mCustomToolBar.getTvRight().setVisibility(View.INVISIBLE);
            friendAdapter.setShowCheckBox(true);
            requestFriendsByType(groupNo, selectType);
        } else if (selectType == SelectType.sendCard) {
            // 发送名片
            friends = new ArrayList<>();
            mCustomToolBar.setCenterText(getString(R.string.select_linkman));
            rightButtonText = "";
            setupViews();
            mCustomToolBar.getTvRight().setVisibility(View.INVISIBLE);
            friendAdapter.setShowCheckBox(true);
            loadFriends();
        } else if (selectType == SelectType.appoint_friend_unable || selectType == SelectType.appoint_friend_able) {
            // Both appoint modes query local friends on the single scheduler. setupViews runs only
            // in the main-thread callback, so the lists and toolbar button exist only after the
            // query returns.
            Observable.fromCallable(() -> UserDatabase.getInstance().getUserDao().queryFriends(
                    CommonEntity.getInstance().getUser().getId(),
                    CommonEntity.getInstance().getUserNo(),
                    FriendStatusEnum.friend.getStatus())).subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                friends = data;
                // Marks each friend whose user number matches an appointed entity. The break stops
                // at the first match for each appointed entity: with appointed [A, C] and friends
                // [A, B, C], A and C are checked and B is not.
                List<FriendEntity> appointed = getIntent().getParcelableArrayListExtra(KEY_DATA);
                if (appointed != null) {
                    for (FriendEntity entity : appointed) {
                        for (FriendEntity friend : friends) {
                            if (StringUtils.isEqual(friend.getUserNo(), entity.getUserNo())) {
                                friend.setCheck(true); // 设置选中状态
                                break;
                            }
                        }
                    }
                }
                mCustomToolBar.setCenterText(getString(R.string.group_user));
                rightButtonText = getString(R.string.complete);
                setupViews();
            });
        }
    }

    /**
     * A null group number only shows a toast. Otherwise groupNo and masterNo are posted under code
     * "010507". The handler receives masterNo, and the subscription is tied to the activity
     * lifecycle.
     */
    public void transferGroupOwnerRequest(String masterNo) {
        if (groupNo == null) {
            ToastUtils.show(getString(R.string.group_num_is_no_empty));
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("groupNo", groupNo);
        map.put("masterNo", masterNo);
        ApiClient
                .getInstance().request(map, "010507", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new SelectUserResultHandler(this, masterNo).setContext(mActivity));
    }

    /**
     * When no session is cached yet, SessionLoader runs on the single scheduler and
     * SelectUserSessionConsumer gets the result on the main thread. Otherwise approval is checked
     * straight away.
     */
    @SuppressLint("CheckResult")
    public void startInvite() {
        if (session == null) {
            Observable.fromCallable(new SessionLoader(this)).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SelectUserSessionConsumer(this));
        } else {
            checkInviteApproval();
        }
    }

    /**
     * Without a session, or when the group does not need invitation approval, the invite goes out
     * with no message. With approval on, a text-entry dialog opens and SelectUserSearchCallback
     * handles what the user enters.
     */
    public void checkInviteApproval() {
        if (session == null) {
            sendInvite((String)null);
        } else {
            if (session.isInvitationApproval()) {
                SmsCodeDialog.showEditTextDialog(mActivity, null, new SelectUserSearchCallback(this), getResources().getString(R.string.group_invite_sure));
            } else {
                sendInvite((String)null);
            }
        }
    }

    @SuppressLint("CheckResult")
    public void grantGroupAdmins() {
        // Local-only update: each selected friend's role in the friend-details table is set to
        // groupManager on the single scheduler. doFinally finishes the activity after completion
        // or error.
        Observable.fromIterable(selectedFriends).subscribeOn(Schedulers.single()).doFinally(() -> {
            finish();
        }).subscribe(friendEntity -> {
            int status = UserDatabase.getInstance().getFriendDetailsDao()
                    .updateRole(CommonEntity.getInstance().getUser().getId(),
                            groupNo, friendEntity.getUserNo(), ChatDetailsActivity.GroupRole.groupManager.getCode());
            // status is the value updateRole returns, logged together with the nickname.
            Timber.d("增加群管理员%s 状态%s", friendEntity.getNickName(), status);
        });
    }

    @SuppressLint("CheckResult")
    public void revokeGroupAdmins() {
        // Same pattern as grantGroupAdmins: GroupUserDeleteConsumer does the per-friend work and
        // FinishActivityAction closes the activity afterwards.
        Observable.fromIterable(selectedFriends).subscribeOn(Schedulers.single()).doFinally(new FinishActivityAction(this)).subscribe(new GroupUserDeleteConsumer(this));
    }

    /**
     * Needs friends and rightButtonText already assigned. The head list is horizontal and the
     * friend list vertical, with section headers and dividers. Each call creates a new
     * selectedFriends and adds the item decorations again.
     */
    private void setupViews() {
        selectedFriends = new ArrayList<>();
        mCustomToolBar.setRightText(rightButtonText, new SelectUserClickListener(this));
        headAdapter = new GroupCreateHeadAdapter(selectedFriends);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        headAdapter.bindToRecyclerView(mRvHeadContent);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHeadContent.setLayoutManager(linearLayoutManager);
        friendAdapter = new GroupSelectFriendAdapter(friends);
        friendAdapter.setOnItemClickListener(itemClickListener);
        layoutManager = new LinearLayoutManager(this);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setAdapter(friendAdapter);
        sectionDecoration = new GroupItemDecoration(mActivity, friends);
        mRvContent.addItemDecoration(sectionDecoration);
        mRvContent.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // The index bar shows its hint in mTvSideBarHint and uses layoutManager to reach the list.
        mIndexBar.setHintTextView(mTvSideBarHint).setNeedRealIndex(false).setLayoutManager(layoutManager);
        mIndexBar.setSourceData(friends).invalidate();
        sectionDecoration.setData(friends);
    }

    /**
     * Call after mutating friends: the adapter gets the same list again and is notified, then the
     * section decoration and index bar re-read it.
     */
    public void refreshFriendList() {
        friendAdapter.setNewData(friends);
        friendAdapter.notifyDataSetChanged();
        sectionDecoration.setData(friends);
        mIndexBar.setSourceData(friends).invalidate();
        sectionDecoration.setData(friends);
    }

    /**
     * Blacklists the selected users in groupNo with type "1" under code "010517". It needs a group
     * number and at least one selection, and shows a toast otherwise. The handler is configured
     * with FriendEntity as its result class.
     */
    public void addGroupBlackList() {
        if (groupNo == null) {
            ToastUtils.show(getString(R.string.group_num_is_no_empty));
            return;
        }
        if (selectedFriends.size() <= 0) {
            ToastUtils.show(getString(R.string.please_add_one_or_more));
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("blackUserNo", joinUserNos(selectedFriends));
        map.put("groupNo", groupNo);
        map.put("type", "1");
        ApiClient
                .getInstance().request(map, "010517", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new SelectUserBlackListHandler(this).setContext(this)
                        .setClass(FriendEntity.class, true));
    }

    /**
     * Adds the selected users to the group under code "010506". It has the same guards as the
     * blacklist request.
     */
    public void addGroupMembers() {
        if (groupNo == null) {
            ToastUtils.show(getString(R.string.group_num_is_no_empty));
            return;
        }
        if (selectedFriends.size() <= 0) {
            ToastUtils.show(getString(R.string.please_add_one_or_more));
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("groupNo", groupNo);
        map.put("addUserNo", joinUserNos(selectedFriends));
        map.put("type", "" + 1);
        ApiClient
                .getInstance().request(map, "010506", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new SelectUserSaveHandler(this).setContext(mActivity));
    }

    public void removeGroupMembers() {
        if (groupNo == null) {
            ToastUtils.show(getString(R.string.group_num_is_no_empty));
            return;
        }
        if (selectedFriends.size() <= 0) {
            ToastUtils.show(getString(R.string.please_delete_one_or_more));
            return;
        }
        // Counts the members left after removal, which must be at least 2. With 5 friends,
        // removing 3 leaves 2 and is sent; removing 4 leaves 1 and is refused.
        int finalCount = friends.size() - selectedFriends.size();
        if (finalCount <= 1) {
            ToastUtils.show(getString(R.string.group_users_is_no_less_three));
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("groupNo", groupNo);
        map.put("delUserNo", joinUserNos(selectedFriends));
        ApiClient
                .getInstance().request(map, "010514", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new SelectUserDeleteCallback(this).setContext(mActivity));
    }

    /**
     * Joins user numbers with commas, then deletes the trailing comma: [u1, u2] builds "u1,u2,"
     * and returns "u1,u2". An empty list gives "" because lastIndexOf returns -1.
     */
    private String joinUserNos(List<FriendEntity> selectedFriends) {
        StringBuilder builder = new StringBuilder();
        for (FriendEntity friend : selectedFriends) {
            builder.append(friend.getUserNo()).append(",");
        }
        if (builder.lastIndexOf(",") > 0) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        return builder.toString();
    }

    /**
     * 清空所有选中状态
     *
     * @param friends 需要清除模型选中状态集合
     */
    public void clearCheckStates(List<FriendEntity> friends) {
        // Unchecks each entity and makes it checkable again.
        for (FriendEntity entity : friends) {
            entity.setCheck(false);
            entity.setCheckAble(true);
        }
    }

    /**
     * "msg" is added only for a non-null inviteMsg. The same LoadingDialog goes to both the
     * request and SelectUserAddCallback, so the callback can reach it. Code "010512".
     */
    public void sendInvite(String inviteMsg) {
        if (groupNo == null) {
            ToastUtils.show(getString(R.string.group_num_is_no_empty));
            return;
        }
        if (selectedFriends.size() <= 0) {
            ToastUtils.show(getString(R.string.please_invite_one_or_more));
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("groupNo", groupNo);
        map.put("invitedUserNo", joinUserNos(selectedFriends));
        if (inviteMsg != null) {
            map.put("msg", inviteMsg);
        }
        LoadingDialog dialog = new LoadingDialog(this);
        ApiClient
                .getInstance().request(map, "010512", CommonEntity.getInstance().getUser().getToken(), dialog)
                .compose(bindToLifecycle())
                .subscribe(new SelectUserAddCallback(this, dialog).setContext(mActivity));
    }

    /**
     * 更换群拥有者
     */
    @SuppressLint("CheckResult")
    public void changeGroupOwner(String newOwner) {
        // Local-only: the current user is first demoted to groupUser, then newOwnerNo is promoted
        // to groupOwner, and the activity finishes afterwards, even on error.
        Observable.just(newOwner).subscribeOn(Schedulers.single()).doFinally(() -> {
            finish();
        }).subscribe(newOwnerNo -> {
            UserDatabase.getInstance().getFriendDetailsDao()
                    .updateRole(CommonEntity.getInstance().getUser().getId(),
                            groupNo, CommonEntity.getInstance().getUserNo(), ChatDetailsActivity.GroupRole.groupUser.getCode());
            UserDatabase.getInstance().getFriendDetailsDao()
                    .updateRole(CommonEntity.getInstance().getUser().getId(),
                            groupNo, newOwnerNo, ChatDetailsActivity.GroupRole.groupOwner.getCode());
            Timber.d("群拥有者改变");
        });
    }

    /**
     * Posts groupNo and the type ordinal as a string under code "010515", for example "2" for
     * deleteChatUser. SelectUserDataHandler parses the response as FriendDataEntity.DataBean.
     */
    private void requestFriendsByType(String groupNo, SelectType selectType) {
        Map map = ApiClient.getInstance().createRequestMap();
        map.put("groupNo", groupNo);
        map.put("type", selectType.ordinal() + "");
        ApiClient
                .getInstance().request(map, "010515",
                        CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new SelectUserDataHandler(this).setContext(this)
                        .setClass(FriendDataEntity.DataBean.class, true));
    }

    @SuppressLint("CheckResult")
    private void loadFriends() {

        // Reads accepted friends on the single scheduler, and a null result becomes an empty list.
        Observable.fromCallable(() -> {
            List<FriendEntity> friendList = UserDatabase.getInstance().getUserDao().queryFriends(
                    CommonEntity.getInstance().getUser().getId(),
                    CommonEntity.getInstance().getUserNo(),
                    FriendStatusEnum.friend.getStatus());
            friendList = friendList == null ? new ArrayList<>() : friendList;
            // The rows are returned and appended to the shared list on the main thread, right
            // before refreshFriendList runs.
            return friendList;
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(rows -> {
            friends.addAll(rows);
            refreshFriendList();
        });
    }

    /**
     * Static pass-throughs for this activity's listeners and callbacks.
     */
    public static android.app.Activity getActivity(SelectUserActivity activity) {
        return activity.mActivity;
    }

    public static SelectType getSelectType(SelectUserActivity activity) {
        return activity.selectType;
    }

    /**
     * Returns the live selectedFriends list as a raw List, so callers change the activity's
     * selection directly.
     */
    public static List getSelectedFriends(SelectUserActivity activity) {
        return activity.selectedFriends;
    }

    public static String getGroupNo(SelectUserActivity activity) {
        return activity.groupNo;
    }

    public static GroupSelectFriendAdapter getFriendAdapter(SelectUserActivity activity) {
        return activity.friendAdapter;
    }

    public static GroupCreateHeadAdapter getHeadAdapter(SelectUserActivity activity) {
        return activity.headAdapter;
    }

    /**
     * Delegates to the instance method for callers that hold only the activity.
     */
    public static void clearCheckStates(SelectUserActivity activity, List friends) {
        activity.clearCheckStates(friends);
    }

    public static void revokeGroupAdmins(SelectUserActivity activity) {
        activity.revokeGroupAdmins();
    }

    public static void transferGroupOwner(SelectUserActivity activity, String masterNo) {
        activity.transferGroupOwnerRequest(masterNo);
    }
}
